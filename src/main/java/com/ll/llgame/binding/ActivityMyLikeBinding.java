/*
 * Inflates activity_my_like and passes the detached root to bind. bind looks up the title bar and
 * list and builds the holder only when both are present.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Views of R.layout.activity_my_like: a title bar over the list of likes. */
public final class ActivityMyLikeBinding {
    private final LinearLayout rootView;
    public final GPGameTitleBar titleBar;
    public final RecyclerView list;

    private ActivityMyLikeBinding(LinearLayout rootView, GPGameTitleBar titleBar, RecyclerView list) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.list = list;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyLikeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_my_like, null, false));
    }

    public static ActivityMyLikeBinding bind(View root) {
        GPGameTitleBar titleBar = root.findViewById(R.id.title_bar);
        RecyclerView list = root.findViewById(R.id.list);
        // One check covers both views, so the message names the layout, not the absent view.
        if (titleBar == null || list == null) {
            throw new NullPointerException("Missing required view in activity_my_like");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityMyLikeBinding((LinearLayout) root, titleBar, list);
    }
}
