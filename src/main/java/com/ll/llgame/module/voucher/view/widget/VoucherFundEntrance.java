/*
 * A card view that inflates its layout into itself and offers two fill modes. Each mode makes the
 * card visible. They differ in where the subtitle comes from and whether the price-or-time line
 * shows.
 */
package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
        // true attaches the inflated layout to this FrameLayout at once.
        binding = VoucherFundBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Compact form (both entrances shown): the title only; type 1 the monthly card, 2 the special coupon. */
    public void setData(String title, int type) {
        setVisibility(View.VISIBLE);
        binding.title.setText(title);
        // Any type other than 1 gets 特惠券.
        binding.subTitle.setText(type == 1 ? "月卡" : "特惠券");
        // Hidden here and shown again by setInfo, so a card can switch between modes.
        binding.priceOrTime.setVisibility(View.GONE);
    }

    /** Full form (the only entrance shown): title, subtitle and description. */
    public void setInfo(String title, String subTitle, String desc) {
        setVisibility(View.VISIBLE);
        binding.title.setText(title);
        binding.subTitle.setText(subTitle);
        binding.priceOrTime.setVisibility(View.VISIBLE);
        binding.priceOrTime.setText(desc);
    }
}
