/*
 * Wraps an existing game row view and exposes its CommonGameListItemView, failing at construction
 * if that child is absent.
 */
package com.ll.llgame.binding;

import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

/** Views of R.layout.game_board_game_item: the game row inside a board entry (included as game_item). */
public final class GameBoardGameItemBinding {
    private final View rootView;
    public final CommonGameListItemView gameListItem;

    /**
     * Does the lookup in the constructor, so a missing game_list_item fails as soon as bind is
     * called.
     */
    private GameBoardGameItemBinding(View rootView) {
        this.rootView = rootView;
        this.gameListItem = rootView.findViewById(R.id.game_list_item);
        if (gameListItem == null) {
            throw new NullPointerException("Missing required view with ID: game_list_item");
        }
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The only way to build an instance; there is no inflate, so the root must already exist.
     */
    public static GameBoardGameItemBinding bind(View root) {
        return new GameBoardGameItemBinding(root);
    }
}
