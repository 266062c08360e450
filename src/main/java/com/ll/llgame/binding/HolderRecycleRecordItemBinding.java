/*
 * Gives typed access to the eight views of one holder_recycle_record_item row: time, state,
 * account block, icon, game name, account name, value and redeem button. Either inflate overload
 * builds the layout and passes its root to bind, and bind can also take a view inflated elsewhere.
 * bind looks up each id in a fixed order and stops with a NullPointerException at the first one
 * that is missing. Only when every lookup succeeds does it build the object, so a returned binding
 * never holds a null field.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Typed views of holder_recycle_record_item: one recycle record. */
public final class HolderRecycleRecordItemBinding {
    /**
     * Exposed through both getRoot and getRootView, which return the same instance.
     */
    private final LinearLayout rootView;
    public final TextView recycleRecordTime;
    public final TextView recycleRecordState;
    public final LinearLayout recordAccountInfo;
    public final CommonImageView recycleRecordIcon;
    public final TextView recycleRecordGameName;
    public final TextView recycleRecordAccountName;
    public final TextView recycleRecordValue;
    public final TextView recycleRecordRedeemButton;

    private HolderRecycleRecordItemBinding(LinearLayout rootView, TextView recycleRecordTime, TextView recycleRecordState, LinearLayout recordAccountInfo, CommonImageView recycleRecordIcon, TextView recycleRecordGameName, TextView recycleRecordAccountName, TextView recycleRecordValue, TextView recycleRecordRedeemButton) {
        this.rootView = rootView;
        this.recycleRecordTime = recycleRecordTime;
        this.recycleRecordState = recycleRecordState;
        this.recordAccountInfo = recordAccountInfo;
        this.recycleRecordIcon = recycleRecordIcon;
        this.recycleRecordGameName = recycleRecordGameName;
        this.recycleRecordAccountName = recycleRecordAccountName;
        this.recycleRecordValue = recycleRecordValue;
        this.recycleRecordRedeemButton = recycleRecordRedeemButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until it is added to one.
     */
    public static HolderRecycleRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderRecycleRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept false here because with true the inflater returns the parent
        // instead of the new row, and bind needs the row itself.
        View root = inflater.inflate(R.layout.holder_recycle_record_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id missing under rootView. */
    public static HolderRecycleRecordItemBinding bind(View rootView) {
        // Lookups run in declaration order, so when several ids are absent the error names the
        // earliest one. For example, if both the state and the value views are missing, the
        // message names recycle_record_state.
        TextView recycleRecordTime = rootView.findViewById(R.id.recycle_record_time);
        if (recycleRecordTime == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // shows the id as written in the layout rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_time));
        }
        TextView recycleRecordState = rootView.findViewById(R.id.recycle_record_state);
        if (recycleRecordState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_state));
        }
        // The row container is looked up like the leaf views. Its children are also found directly
        // through rootView, because findViewById searches the whole subtree.
        LinearLayout recordAccountInfo = rootView.findViewById(R.id.record_account_info);
        if (recordAccountInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.record_account_info));
        }
        // The icon must be a CommonImageView. The assignment casts whatever findViewById returns,
        // so a view of another type under this id fails with ClassCastException rather than the
        // missing-view error.
        CommonImageView recycleRecordIcon = rootView.findViewById(R.id.recycle_record_icon);
        if (recycleRecordIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_icon));
        }
        TextView recycleRecordGameName = rootView.findViewById(R.id.recycle_record_game_name);
        if (recycleRecordGameName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_game_name));
        }
        TextView recycleRecordAccountName = rootView.findViewById(R.id.recycle_record_account_name);
        if (recycleRecordAccountName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_account_name));
        }
        TextView recycleRecordValue = rootView.findViewById(R.id.recycle_record_value);
        if (recycleRecordValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_value));
        }
        TextView recycleRecordRedeemButton = rootView.findViewById(R.id.recycle_record_redeem_button);
        if (recycleRecordRedeemButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_record_redeem_button));
        }
        // The root is cast last, after every child has been found, so a root that is not a
        // LinearLayout fails only once all ids are present.
        return new HolderRecycleRecordItemBinding((LinearLayout) rootView, recycleRecordTime, recycleRecordState, recordAccountInfo, recycleRecordIcon, recycleRecordGameName, recycleRecordAccountName, recycleRecordValue, recycleRecordRedeemButton);
    }
}
