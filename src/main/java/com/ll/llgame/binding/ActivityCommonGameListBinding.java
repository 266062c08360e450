/*
 * Wraps activity_common_game_list: inflate builds it with no parent, and bind finds the title bar
 * and game list, building a binding only when both exist.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding of activity_common_game_list: title bar and the game list. */
public final class ActivityCommonGameListBinding {
    private final LinearLayout rootView;

    public final GPGameTitleBar toolbar;
    public final RecyclerView commonGameListRecycleView;

    private ActivityCommonGameListBinding(LinearLayout rootView, GPGameTitleBar toolbar,
            RecyclerView commonGameListRecycleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.commonGameListRecycleView = commonGameListRecycleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no container layout params until it is attached.
     */
    public static ActivityCommonGameListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_common_game_list, null, false));
    }

    public static ActivityCommonGameListBinding bind(View rootView) {
        GPGameTitleBar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView list = rootView.findViewById(R.id.common_game_list_recycle_view);
        // Both lookups run before the check. When both are missing, the message names toolbar,
        // because it is tested first.
        if (toolbar == null || list == null) {
            int id = toolbar == null ? R.id.toolbar : R.id.common_game_list_recycle_view;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityCommonGameListBinding((LinearLayout) rootView, toolbar, list);
    }
}
