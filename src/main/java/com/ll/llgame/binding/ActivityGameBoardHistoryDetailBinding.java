/*
 * Inflates activity_game_board_history_detail and resolves its four views inside the constructor.
 * inflate is the only entry point; there is no bind for an existing view.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Views of R.layout.activity_game_board_history_detail: the title bar, the board's games and the
 * bar (with its title) that leads to the board now being voted on.
 */
public final class ActivityGameBoardHistoryDetailBinding {
    private final LinearLayout rootView;
    public final GPGameTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final LinearLayout rootGameBoardPrevious;
    public final TextView titleGameBoardPrevious;

    /**
     * All four lookups run before one combined null check. When it fails, the exception names the
     * layout, not the absent view.
     */
    private ActivityGameBoardHistoryDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.rootGameBoardPrevious = rootView.findViewById(R.id.root_game_board_previous);
        this.titleGameBoardPrevious = rootView.findViewById(R.id.title_game_board_previous);
        if (titleBar == null || recyclerView == null || rootGameBoardPrevious == null
                || titleGameBoardPrevious == null) {
            throw new NullPointerException("Missing required view in activity_game_board_history_detail");
        }
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGameBoardHistoryDetailBinding inflate(LayoutInflater inflater) {
        // The cast to LinearLayout happens here, before the constructor runs; a layout with
        // another root type fails with ClassCastException.
        return new ActivityGameBoardHistoryDetailBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_game_board_history_detail, null, false));
    }
}
