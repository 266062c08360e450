/*
 * Wraps holder_game_detail_sub_detail. inflate creates the view, and bind finds the title TextView
 * and the ExpandableTextView introduction and returns them with the LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.ExpandableTextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_sub_detail.xml. */
public final class HolderGameDetailSubDetailBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    /**
     * The view at game_detail_sub_introduction must be an ExpandableTextView or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    public final ExpandableTextView gameDetailSubIntroduction;

    private HolderGameDetailSubDetailBinding(LinearLayout rootView, TextView tvTitle, ExpandableTextView gameDetailSubIntroduction) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.gameDetailSubIntroduction = gameDetailSubIntroduction;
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
    public static HolderGameDetailSubDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailSubDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_sub_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailSubDetailBinding bind(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ExpandableTextView gameDetailSubIntroduction = rootView.findViewById(R.id.game_detail_sub_introduction);
        // tv_title is reported first when both views are absent. A null result means both exist.
        String missing = tvTitle == null ? "tv_title" : gameDetailSubIntroduction == null ? "game_detail_sub_introduction" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new HolderGameDetailSubDetailBinding((LinearLayout) rootView, tvTitle, gameDetailSubIntroduction);
    }
}
