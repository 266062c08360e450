/*
 * Wraps holder_game_detail_no_comment. inflate creates the view, and bind finds its single tips
 * TextView and returns it with the LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_no_comment.xml. */
public final class HolderGameDetailNoCommentBinding {
    private final LinearLayout rootView;

    public final TextView tvNoDataTips;

    private HolderGameDetailNoCommentBinding(LinearLayout rootView, TextView tvNoDataTips) {
        this.rootView = rootView;
        this.tvNoDataTips = tvNoDataTips;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is not attached and gets no layout params from a container.
     */
    public static HolderGameDetailNoCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailNoCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_no_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailNoCommentBinding bind(View rootView) {
        TextView tvNoDataTips = rootView.findViewById(R.id.tv_no_data_tips);
        // With one view the chain has a single test. A null result means the tips view was found.
        String missing = tvNoDataTips == null ? "tv_no_data_tips" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new HolderGameDetailNoCommentBinding((LinearLayout) rootView, tvNoDataTips);
    }
}
