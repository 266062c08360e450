/*
 * Wraps holder_game_detail_select. inflate creates the view, and bind finds the title and
 * default-select TextViews and returns them with the LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of holder_game_detail_select.xml. */
public final class HolderGameDetailSelectBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final TextView tvDefaultSelect;

    private HolderGameDetailSelectBinding(LinearLayout rootView, TextView tvTitle, TextView tvDefaultSelect) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDefaultSelect = tvDefaultSelect;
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
    public static HolderGameDetailSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailSelectBinding bind(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvDefaultSelect = rootView.findViewById(R.id.tv_default_select);
        // Both lookups have already run. If both views are absent, the chain names tv_title; if
        // only one is, it names that one. A null result means both were found.
        String missing = tvTitle == null ? "tv_title" : tvDefaultSelect == null ? "tv_default_select" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new HolderGameDetailSelectBinding((LinearLayout) rootView, tvTitle, tvDefaultSelect);
    }
}
