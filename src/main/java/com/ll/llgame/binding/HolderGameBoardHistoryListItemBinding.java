/*
 * Binds an inflated history list row. The constructor, reached only through bind, finds the row's
 * title, date, comment detail and game icon container.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of R.layout.holder_game_board_history_list_item: one past board (title, dates, figures, game icons). */
public final class HolderGameBoardHistoryListItemBinding {
    private final View rootView;
    public final TextView titleGameBoardHistory;
    public final TextView dateGameBoardHistory;
    public final TextView commentDetailGameBoardHistory;
    public final LinearLayout gameIconLayout;

    /**
     * All four lookups run before a single combined null check. The exception therefore says that
     * some view is missing but not which one.
     */
    private HolderGameBoardHistoryListItemBinding(View rootView) {
        this.rootView = rootView;
        this.titleGameBoardHistory = rootView.findViewById(R.id.title_game_board_history);
        this.dateGameBoardHistory = rootView.findViewById(R.id.date_game_board_history);
        this.commentDetailGameBoardHistory = rootView.findViewById(R.id.comment_detail_game_board_history);
        this.gameIconLayout = rootView.findViewById(R.id.game_icon_layout);
        if (titleGameBoardHistory == null || dateGameBoardHistory == null
                || commentDetailGameBoardHistory == null || gameIconLayout == null) {
            throw new NullPointerException("Missing required view in holder_game_board_history_list_item");
        }
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any root View without a cast. The view must already be inflated, since this class
     * never inflates.
     */
    public static HolderGameBoardHistoryListItemBinding bind(View root) {
        return new HolderGameBoardHistoryListItemBinding(root);
    }
}
