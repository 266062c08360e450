package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Binding of view_game_recycle_voucher. */
public final class ViewGameRecycleVoucherBinding {
    private final LinearLayout rootView;

    public final TextView voucherValue;

    public final TextView voucherMinOrder;

    public final TextView voucherCount;

    private ViewGameRecycleVoucherBinding(LinearLayout rootView, TextView voucherValue, TextView voucherMinOrder, TextView voucherCount) {
        this.rootView = rootView;
        this.voucherValue = voucherValue;
        this.voucherMinOrder = voucherMinOrder;
        this.voucherCount = voucherCount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGameRecycleVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_recycle_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGameRecycleVoucherBinding bind(View rootView) {
        TextView voucherValue = rootView.findViewById(R.id.voucher_value);
        if (voucherValue == null) {
            throw missing(rootView, R.id.voucher_value);
        }
        TextView voucherMinOrder = rootView.findViewById(R.id.voucher_min_order);
        if (voucherMinOrder == null) {
            throw missing(rootView, R.id.voucher_min_order);
        }
        TextView voucherCount = rootView.findViewById(R.id.voucher_count);
        if (voucherCount == null) {
            throw missing(rootView, R.id.voucher_count);
        }
        return new ViewGameRecycleVoucherBinding((LinearLayout) rootView, voucherValue, voucherMinOrder, voucherCount);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
