/*
 * Binds the bottom panel, a close TextView and a game list TextView under a LinearLayout root.
 * inflate, with or without a parent, produces the view and passes it to bind. bind checks the
 * close button first and then the list, throwing for the first absent id, so a returned binding
 * holds two non-null views.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Binding of recycle_unsuport_game_bottom. */
public final class RecycleUnsuportGameBottomBinding {
    private final LinearLayout rootView;

    public final TextView closeButton;

    /**
     * Assigned from the local named list in bind.
     */
    public final TextView recycleCommonVoucherNotSupportGameList;

    private RecycleUnsuportGameBottomBinding(LinearLayout rootView, TextView closeButton,
            TextView recycleCommonVoucherNotSupportGameList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recycleCommonVoucherNotSupportGameList = recycleCommonVoucherNotSupportGameList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecycleUnsuportGameBottomBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root carries no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    public static RecycleUnsuportGameBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_unsuport_game_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecycleUnsuportGameBottomBinding bind(View rootView) {
        TextView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            // If both views are missing, only close_button is reported, because this check throws
            // first.
            throw missing(rootView, R.id.close_button);
        }
        TextView list = rootView.findViewById(R.id.recycle_common_voucher_not_support_game_list);
        if (list == null) {
            throw missing(rootView, R.id.recycle_common_voucher_not_support_game_list);
        }
        return new RecycleUnsuportGameBottomBinding((LinearLayout) rootView, closeButton, list);
    }

    /**
     * Returns the exception for the caller to throw, so each throw site stays one line and the
     * compiler sees bind end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
