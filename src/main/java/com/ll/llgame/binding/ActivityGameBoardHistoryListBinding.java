/*
 * Inflates activity_game_board_history_list and finds its title bar and recycler view in the
 * constructor, which only inflate reaches. If either is absent, one NullPointerException naming
 * the layout is thrown.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Views of R.layout.activity_game_board_history_list: a title bar over a list (past boards, 我的举报, 官方推荐). */
public final class ActivityGameBoardHistoryListBinding {
    private final LinearLayout rootView;
    public final GPGameTitleBar titleBar;
    public final RecyclerView recyclerView;

    private ActivityGameBoardHistoryListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        if (titleBar == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in activity_game_board_history_list");
        }
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGameBoardHistoryListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no container layout params until attached.
        // A non-LinearLayout root fails at the cast.
        return new ActivityGameBoardHistoryListBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_game_board_history_list, null, false));
    }
}
