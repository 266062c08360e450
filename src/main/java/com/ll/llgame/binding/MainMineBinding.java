/*
 * Binds fragment_main_mine, whose top view is a FrameLayout, to its background image, recycler
 * view and top bar. inflate creates the tree and calls bind. bind checks the three IDs in order
 * and throws a NullPointerException naming the first one not found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.MineTopBar;

public final class MainMineBinding {
    private final FrameLayout rootView;

    public final ImageView background;

    public final RecyclerView recyclerView;

    public final MineTopBar topBar;

    private MainMineBinding(
            FrameLayout rootView,
            ImageView background, RecyclerView recyclerView, MineTopBar topBar) {
        this.rootView = rootView;
        this.background = background;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static MainMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the root is added to it solely when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainMineBinding bind(View rootView) {
        int id;
        // id holds the ID of the lookup in progress, so a null result exits the block with the
        // name to report.
        missingId:
        {
            id = R.id.mine_iv_bg;
            ImageView background = rootView.findViewById(id);
            if (background != null) {
                id = R.id.mine_recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.mine_top_bar;
                    MineTopBar topBar = rootView.findViewById(id);
                    if (topBar != null) {
                        // A root that is not a FrameLayout makes this cast throw
                        // ClassCastException even after all three views are found.
                        return new MainMineBinding((FrameLayout) rootView, background, recyclerView, topBar);
                    }
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
