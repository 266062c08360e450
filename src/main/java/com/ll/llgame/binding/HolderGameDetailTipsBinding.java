/*
 * Holds the single tips text view of a tips layout, found by bind either after inflate creates the
 * view or when the caller supplies one. A root without that view is rejected with a
 * NullPointerException naming the id, and a root that is not a LinearLayout fails the cast in
 * bind.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_tips.xml. */
public final class HolderGameDetailTipsBinding {
    private final LinearLayout rootView;

    public final TextView tvHolderGameDetailTips;

    private HolderGameDetailTipsBinding(LinearLayout rootView, TextView tvHolderGameDetailTips) {
        this.rootView = rootView;
        this.tvHolderGameDetailTips = tvHolderGameDetailTips;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static HolderGameDetailTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderGameDetailTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_tips, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true; the one-argument inflate passes
            // null with false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailTipsBinding bind(View rootView) {
        TextView tvHolderGameDetailTips = rootView.findViewById(R.id.tv_holder_game_detail_tips);
        String missing = tvHolderGameDetailTips == null ? "tv_holder_game_detail_tips" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new HolderGameDetailTipsBinding((LinearLayout) rootView, tvHolderGameDetailTips);
    }
}
