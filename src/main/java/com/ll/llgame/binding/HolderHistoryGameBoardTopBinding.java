/*
 * Binds the top of a history board item: a title, a description and a medal image, all looked up
 * in the constructor when bind is called.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of R.layout.holder_history_game_board_top: a past board's title, medal and rule link. */
public final class HolderHistoryGameBoardTopBinding {
    private final View rootView;
    public final TextView holderHistoryGameBoardTopTitle;
    public final TextView topDesc;
    public final ImageView topMedal;

    private HolderHistoryGameBoardTopBinding(View rootView) {
        this.rootView = rootView;
        this.holderHistoryGameBoardTopTitle = rootView.findViewById(R.id.holder_history_game_board_top_title);
        this.topDesc = rootView.findViewById(R.id.holder_history_game_board_top_desc);
        this.topMedal = rootView.findViewById(R.id.holder_history_game_board_top_medal);
        // Only the title and description are required; topMedal is left null when the layout lacks
        // it, so callers must check it. The message does not say which of the two is missing.
        if (holderHistoryGameBoardTopTitle == null || topDesc == null) {
            throw new NullPointerException("Missing required view in holder_history_game_board_top");
        }
    }

    public View getRoot() {
        return rootView;
    }

    public static HolderHistoryGameBoardTopBinding bind(View root) {
        return new HolderHistoryGameBoardTopBinding(root);
    }
}
