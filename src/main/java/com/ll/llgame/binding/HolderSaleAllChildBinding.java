/*
 * Gives typed access to the views of one holder_sale_all_child row: icon, name, count, required
 * money and the content container. inflate builds the layout and passes its root to bind, and bind
 * can also take an existing view. bind checks the ids in order and throws at the first one
 * missing, with the message built by a shared helper. A binding is returned only when all five
 * views are found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding of holder_sale_all_child. */
public final class HolderSaleAllChildBinding {
    private final LinearLayout rootView;

    /**
     * Bound to the id holder_account_for_sale_icon; the field name drops the prefix the other
     * fields keep.
     */
    public final CommonImageView icon;

    public final TextView holderAccountForSaleName;

    public final TextView holderAccountForSaleCount;

    public final TextView holderAccountForSaleRequireMoney;

    /**
     * The container is required like the leaf views and is looked up from rootView, not from
     * within another child.
     */
    public final LinearLayout contentLayout;

    private HolderSaleAllChildBinding(LinearLayout rootView, CommonImageView icon, TextView holderAccountForSaleName, TextView holderAccountForSaleCount, TextView holderAccountForSaleRequireMoney, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.holderAccountForSaleName = holderAccountForSaleName;
        this.holderAccountForSaleCount = holderAccountForSaleCount;
        this.holderAccountForSaleRequireMoney = holderAccountForSaleRequireMoney;
        this.contentLayout = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The view is attached after inflating,
     * so that bind gets the new row rather than the parent.
     */
    public static HolderSaleAllChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_sale_all_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of checks decides the error. For example, with both the count and content_layout
     * missing, the message names holder_account_for_sale_count.
     */
    public static HolderSaleAllChildBinding bind(View rootView) {
        CommonImageView icon = rootView.findViewById(R.id.holder_account_for_sale_icon);
        if (icon == null) {
            throw missing(rootView, R.id.holder_account_for_sale_icon);
        }
        TextView holderAccountForSaleName = rootView.findViewById(R.id.holder_account_for_sale_name);
        if (holderAccountForSaleName == null) {
            throw missing(rootView, R.id.holder_account_for_sale_name);
        }
        TextView holderAccountForSaleCount = rootView.findViewById(R.id.holder_account_for_sale_count);
        if (holderAccountForSaleCount == null) {
            throw missing(rootView, R.id.holder_account_for_sale_count);
        }
        TextView holderAccountForSaleRequireMoney = rootView.findViewById(R.id.holder_account_for_sale_require_money);
        if (holderAccountForSaleRequireMoney == null) {
            throw missing(rootView, R.id.holder_account_for_sale_require_money);
        }
        LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
        if (contentLayout == null) {
            throw missing(rootView, R.id.content_layout);
        }
        // The cast runs only after every child is found, and throws ClassCastException if the root
        // is not a LinearLayout.
        return new HolderSaleAllChildBinding((LinearLayout) rootView, icon, holderAccountForSaleName, holderAccountForSaleCount, holderAccountForSaleRequireMoney, contentLayout);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that the branch ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
