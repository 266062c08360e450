/*
 * Binds the tips TextView of the empty-board row. bind is the only entry point, and it fails with
 * a NullPointerException when that view is absent.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

/** Views of R.layout.holder_game_board_no_list: the line shown when a board has no games. */
public final class HolderGameBoardNoListBinding {
    private final View rootView;
    public final TextView holderGameBoardNoListTips;

    /**
     * The missing-view message is a fixed string, not a name read from resources.
     */
    private HolderGameBoardNoListBinding(View rootView) {
        this.rootView = rootView;
        this.holderGameBoardNoListTips = rootView.findViewById(R.id.holder_game_board_no_list_tips);
        if (holderGameBoardNoListTips == null) {
            throw new NullPointerException("Missing required view with ID: holder_game_board_no_list_tips");
        }
    }

    public View getRoot() {
        return rootView;
    }

    public static HolderGameBoardNoListBinding bind(View root) {
        return new HolderGameBoardNoListBinding(root);
    }
}
