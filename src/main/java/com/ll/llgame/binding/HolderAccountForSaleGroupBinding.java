/*
 * Binds the holder_account_for_sale_group layout, a RelativeLayout row with an arrow, icon, name,
 * count and required-money text. inflate creates the row under a parent and optionally attaches
 * it, then hands the root to bind, which checks the five children one by one and throws on the
 * first one absent. The content layout is not looked up separately; it is the root itself.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding of holder_account_for_sale_group. */
public final class HolderAccountForSaleGroupBinding {
    private final RelativeLayout rootView;

    /** The whole row, which opens and closes the group. */
    public final RelativeLayout contentLayout;

    /**
     * Field names are shorter than their ids here, so arrow maps to holder_account_for_sale_arrow
     * and icon to holder_account_for_sale_icon.
     */
    public final ImageView arrow;

    public final CommonImageView icon;

    public final TextView holderAccountForSaleName;

    public final TextView holderAccountForSaleCount;

    public final TextView holderAccountForSaleRequireMoney;

    private HolderAccountForSaleGroupBinding(RelativeLayout rootView, ImageView arrow, CommonImageView icon, TextView holderAccountForSaleName, TextView holderAccountForSaleCount, TextView holderAccountForSaleRequireMoney) {
        this.rootView = rootView;
        // contentLayout and rootView are the same object, so a listener or state change set
        // through either one affects the whole row.
        this.contentLayout = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.holderAccountForSaleName = holderAccountForSaleName;
        this.holderAccountForSaleCount = holderAccountForSaleCount;
        this.holderAccountForSaleRequireMoney = holderAccountForSaleRequireMoney;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot stays false so bind receives the row root; attaching is then a separate
     * addView, which throws if parent is null while attachToParent is true.
     */
    public static HolderAccountForSaleGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_account_for_sale_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the five lookups is followed at once by its own check, so a layout missing the arrow
     * fails before the icon is even searched for.
     */
    public static HolderAccountForSaleGroupBinding bind(View rootView) {
        ImageView arrow = rootView.findViewById(R.id.holder_account_for_sale_arrow);
        if (arrow == null) {
            throw missing(rootView, R.id.holder_account_for_sale_arrow);
        }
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
        // The cast requires a RelativeLayout root; the same reference later fills both rootView
        // and contentLayout in the constructor.
        return new HolderAccountForSaleGroupBinding((RelativeLayout) rootView, arrow, icon, holderAccountForSaleName, holderAccountForSaleCount, holderAccountForSaleRequireMoney);
    }

    /**
     * getResourceName returns the fully qualified form, package:id/entry, so the message differs
     * from binders that print only the short name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
