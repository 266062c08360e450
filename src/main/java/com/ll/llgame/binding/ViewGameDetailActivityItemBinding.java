/*
 * Binds a title TextView and a time TextView under a LinearLayout root. inflate, with or without a
 * parent, creates the layout and calls bind. bind looks up both ids and then picks the first
 * missing name for a NullPointerException, so a returned binding has both views.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of view_game_detail_activity_item.xml. */
public final class ViewGameDetailActivityItemBinding {
    private final LinearLayout rootView;

    public final TextView gameDetailActivityTitle;
    public final TextView gameDetailActivityTime;

    private ViewGameDetailActivityItemBinding(LinearLayout rootView, TextView gameDetailActivityTitle, TextView gameDetailActivityTime) {
        this.rootView = rootView;
        this.gameDetailActivityTitle = gameDetailActivityTitle;
        this.gameDetailActivityTime = gameDetailActivityTime;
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

    public static ViewGameDetailActivityItemBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent must be false, as it is here.
        return inflate(inflater, null, false);
    }

    public static ViewGameDetailActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGameDetailActivityItemBinding bind(View rootView) {
        TextView gameDetailActivityTitle = rootView.findViewById(R.id.game_detail_activity_title);
        TextView gameDetailActivityTime = rootView.findViewById(R.id.game_detail_activity_time);
        // The name comes from the first null in order, so if both views are missing,
        // game_detail_activity_title is reported. The literal is the short id name, not the full
        // resource name.
        String missing = gameDetailActivityTitle == null ? "game_detail_activity_title" : gameDetailActivityTime == null ? "game_detail_activity_time" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ViewGameDetailActivityItemBinding((LinearLayout) rootView, gameDetailActivityTitle, gameDetailActivityTime);
    }
}
