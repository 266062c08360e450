/*
 * Wraps holder_game_detail_activity_with_title. inflate creates the layout, and bind finds the
 * RecommendModuleTitle and the content LinearLayout and returns them with the root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

import com.ll.llgame.R;

/** Views of holder_game_detail_activity_with_title.xml. */
public final class HolderGameDetailActivityTitleBinding {
    private final LinearLayout rootView;

    public final RecommendModuleTitle title;
    public final LinearLayout content;

    private HolderGameDetailActivityTitleBinding(LinearLayout rootView, RecommendModuleTitle title, LinearLayout content) {
        this.rootView = rootView;
        this.title = title;
        this.content = content;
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
     * Passes no parent, so the inflated root is not attached and gets no layout params from a
     * container.
     */
    public static HolderGameDetailActivityTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static HolderGameDetailActivityTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_detail_activity_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameDetailActivityTitleBinding bind(View rootView) {
        RecommendModuleTitle title = rootView.findViewById(R.id.title);
        LinearLayout content = rootView.findViewById(R.id.content);
        // Picks the first missing id, checking title before content. A null result means both
        // views were found.
        String missing = title == null ? "title" : content == null ? "content" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new HolderGameDetailActivityTitleBinding((LinearLayout) rootView, title, content);
    }
}
