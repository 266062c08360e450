/*
 * Gives typed access to the fourteen views of one holder_sale_record_item row: order time and
 * state, two icons, game and nick names, price, remark, counter-offer text and arrow, divider,
 * button row, and cancel and change-price buttons. Either inflate overload builds the layout and
 * passes its root to bind, and bind can also take an existing view. bind looks up each id in
 * declaration order and throws a NullPointerException naming the first one absent. The constructor
 * runs only after every lookup has passed, so each public field of a returned binding is non-null.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Typed views of holder_sale_record_item: one sale record. */
public final class HolderSaleRecordItemBinding {
    /**
     * Returned by both getRoot and getRootView, which give back the same instance.
     */
    private final ConstraintLayout rootView;
    public final TextView recordItemOrderTime;
    public final TextView recordItemOrderState;
    public final CommonImageView recordItemIcon;
    /**
     * A second CommonImageView kept separate from recordItemIcon. bind requires both to be
     * present.
     */
    public final CommonImageView recordItemGrayIcon;
    public final TextView recordItemGameName;
    public final TextView recordItemNickName;
    /**
     * Typed as PriceTextView, so a view of another class under record_item_price fails with
     * ClassCastException at the assignment in bind.
     */
    public final PriceTextView recordItemPrice;
    public final TextView recordItemTvRemark;
    public final TextView recordItemCounterOfferText;
    public final ImageView recordItemCounterOfferNext;
    /**
     * Held as a plain View, so any view class under record_item_divider is accepted.
     */
    public final View recordItemDivider;
    /**
     * The container for the two action buttons. The buttons are still looked up from rootView,
     * since findViewById searches the whole subtree.
     */
    public final LinearLayout recordItemBtnLayout;
    public final TextView recordItemBtnCancel;
    public final TextView recordItemBtnChangePrice;

    private HolderSaleRecordItemBinding(ConstraintLayout rootView, TextView recordItemOrderTime, TextView recordItemOrderState, CommonImageView recordItemIcon, CommonImageView recordItemGrayIcon, TextView recordItemGameName, TextView recordItemNickName, PriceTextView recordItemPrice, TextView recordItemTvRemark, TextView recordItemCounterOfferText, ImageView recordItemCounterOfferNext, View recordItemDivider, LinearLayout recordItemBtnLayout, TextView recordItemBtnCancel, TextView recordItemBtnChangePrice) {
        this.rootView = rootView;
        this.recordItemOrderTime = recordItemOrderTime;
        this.recordItemOrderState = recordItemOrderState;
        this.recordItemIcon = recordItemIcon;
        this.recordItemGrayIcon = recordItemGrayIcon;
        this.recordItemGameName = recordItemGameName;
        this.recordItemNickName = recordItemNickName;
        this.recordItemPrice = recordItemPrice;
        this.recordItemTvRemark = recordItemTvRemark;
        this.recordItemCounterOfferText = recordItemCounterOfferText;
        this.recordItemCounterOfferNext = recordItemCounterOfferNext;
        this.recordItemDivider = recordItemDivider;
        this.recordItemBtnLayout = recordItemBtnLayout;
        this.recordItemBtnCancel = recordItemBtnCancel;
        this.recordItemBtnChangePrice = recordItemBtnChangePrice;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout params until it is
     * placed in a container.
     */
    public static HolderSaleRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderSaleRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false here because with true the inflater returns the parent, and
        // bind needs the row's own root.
        View root = inflater.inflate(R.layout.holder_sale_record_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The one-argument overload
            // avoids this path by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id missing under rootView. */
    public static HolderSaleRecordItemBinding bind(View rootView) {
        // The lookup order matches the field order. With several ids absent, the error names the
        // earliest; for example, with both the remark and the divider missing, it names
        // record_item_tv_remark.
        TextView recordItemOrderTime = rootView.findViewById(R.id.record_item_order_time);
        if (recordItemOrderTime == null) {
            // getResourceName maps the numeric id back to its full resource name, so the message
            // shows the id as written in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_order_time));
        }
        TextView recordItemOrderState = rootView.findViewById(R.id.record_item_order_state);
        if (recordItemOrderState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_order_state));
        }
        CommonImageView recordItemIcon = rootView.findViewById(R.id.record_item_icon);
        if (recordItemIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_icon));
        }
        // The gray icon has its own id and check, so a layout with only record_item_icon still
        // fails here.
        CommonImageView recordItemGrayIcon = rootView.findViewById(R.id.record_item_gray_icon);
        if (recordItemGrayIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_gray_icon));
        }
        TextView recordItemGameName = rootView.findViewById(R.id.record_item_game_name);
        if (recordItemGameName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_game_name));
        }
        TextView recordItemNickName = rootView.findViewById(R.id.record_item_nick_name);
        if (recordItemNickName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_nick_name));
        }
        // A mismatch in view type here surfaces as ClassCastException, not as the missing-view
        // message, because the null check only catches absent ids.
        PriceTextView recordItemPrice = rootView.findViewById(R.id.record_item_price);
        if (recordItemPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_price));
        }
        TextView recordItemTvRemark = rootView.findViewById(R.id.record_item_tv_remark);
        if (recordItemTvRemark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_tv_remark));
        }
        TextView recordItemCounterOfferText = rootView.findViewById(R.id.record_item_counter_offer_text);
        if (recordItemCounterOfferText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_counter_offer_text));
        }
        // Typed as ImageView, so any ImageView subclass under this id is accepted.
        ImageView recordItemCounterOfferNext = rootView.findViewById(R.id.record_item_counter_offer_next);
        if (recordItemCounterOfferNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_counter_offer_next));
        }
        // Needs no cast beyond View, so only absence can fail this lookup.
        View recordItemDivider = rootView.findViewById(R.id.record_item_divider);
        if (recordItemDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_divider));
        }
        LinearLayout recordItemBtnLayout = rootView.findViewById(R.id.record_item_btn_layout);
        if (recordItemBtnLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_btn_layout));
        }
        TextView recordItemBtnCancel = rootView.findViewById(R.id.record_item_btn_cancel);
        if (recordItemBtnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_btn_cancel));
        }
        // The last lookup. Passing it means all fourteen views were found.
        TextView recordItemBtnChangePrice = rootView.findViewById(R.id.record_item_btn_change_price);
        if (recordItemBtnChangePrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_item_btn_change_price));
        }
        // The root is cast only after all children are found, and throws ClassCastException if it
        // is not a ConstraintLayout.
        return new HolderSaleRecordItemBinding((ConstraintLayout) rootView, recordItemOrderTime, recordItemOrderState, recordItemIcon, recordItemGrayIcon, recordItemGameName, recordItemNickName, recordItemPrice, recordItemTvRemark, recordItemCounterOfferText, recordItemCounterOfferNext, recordItemDivider, recordItemBtnLayout, recordItemBtnCancel, recordItemBtnChangePrice);
    }
}
