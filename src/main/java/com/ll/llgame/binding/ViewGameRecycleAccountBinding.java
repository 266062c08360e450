package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Typed views of view_game_recycle_account: one recyclable small account. */
public final class ViewGameRecycleAccountBinding {
    private final LinearLayout rootView;
    public final TextView recycleAccountName;
    public final TextView recycleRealCharge;
    public final TextView recycleValue;

    private ViewGameRecycleAccountBinding(LinearLayout rootView, TextView recycleAccountName, TextView recycleRealCharge, TextView recycleValue) {
        this.rootView = rootView;
        this.recycleAccountName = recycleAccountName;
        this.recycleRealCharge = recycleRealCharge;
        this.recycleValue = recycleValue;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ViewGameRecycleAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGameRecycleAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_recycle_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id missing under rootView. */
    public static ViewGameRecycleAccountBinding bind(View rootView) {
        TextView recycleAccountName = rootView.findViewById(R.id.recycle_account_name);
        if (recycleAccountName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_account_name));
        }
        TextView recycleRealCharge = rootView.findViewById(R.id.recycle_account_real_charge);
        if (recycleRealCharge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_account_real_charge));
        }
        TextView recycleValue = rootView.findViewById(R.id.recycle_account_value);
        if (recycleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_account_value));
        }
        return new ViewGameRecycleAccountBinding((LinearLayout) rootView, recycleAccountName, recycleRealCharge, recycleValue);
    }
}
