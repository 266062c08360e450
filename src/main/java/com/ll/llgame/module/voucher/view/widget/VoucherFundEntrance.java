package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.binding.VoucherFundBinding;

/** The voucher-fund entrance card: icon, title, subtitle, amount or time, and an arrow. */
public class VoucherFundEntrance extends FrameLayout {
    private final VoucherFundBinding binding;

    public VoucherFundEntrance(Context context) {
        this(context, null);
    }

    public VoucherFundEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VoucherFundBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
