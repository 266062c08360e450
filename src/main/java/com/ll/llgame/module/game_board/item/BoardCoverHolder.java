/*
 * Holds one board cover for a list row. The caller stores it with setCover and reads it back
 * through getGame, which returns null until setCover has run.
 */
package com.ll.llgame.module.game_board.item;

import com.chad.library.a.a.c.c_2;
import com.game.proto.BoardProto;

/**
 * The cover row at the top of a past board's detail list (view type 1006, HistoryTopHolder):
 * the board's cover as the server sent it.
 */
public final class BoardCoverHolder extends c_2 {
    private BoardProto.BoardCover cover;

    public void setCover(BoardProto.BoardCover cover) {
        this.cover = cover;
    }

    /** The board's cover (title, picture, dates). */
    public BoardProto.BoardCover getGame() {
        return cover;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return 1006;
    }
}
