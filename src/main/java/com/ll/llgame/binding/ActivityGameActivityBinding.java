/*
 * Holds the title bar and activity list of activity_game_activity. inflate calls the
 * three-argument form, which inflates detached, attaches if asked, and passes the root to bind.
 * bind validates both views before the private constructor runs.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ll.llgame.view.widget.GPGameTitleBar;

import com.ll.llgame.R;

/** Views of activity_game_activity.xml. */
public final class ActivityGameActivityBinding {
    private final LinearLayout rootView;

    public final GPGameTitleBar titleBar;
    public final RecyclerView gameActivityList;

    private ActivityGameActivityBinding(LinearLayout rootView, GPGameTitleBar titleBar, RecyclerView gameActivityList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.gameActivityList = gameActivityList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same field as getRoot; the two names are interchangeable.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public static ActivityGameActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGameActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGameActivityBinding bind(View rootView) {
        GPGameTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        RecyclerView gameActivityList = rootView.findViewById(R.id.game_activity_list);
        // The nested conditional picks the first missing view, title_bar before
        // game_activity_list, and gives null when both exist. For example, both missing yields
        // "title_bar". The message uses this literal name, not getResourceName.
        String missing = titleBar == null ? "title_bar" : gameActivityList == null ? "game_activity_list" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new ActivityGameActivityBinding((LinearLayout) rootView, titleBar, gameActivityList);
    }
}
