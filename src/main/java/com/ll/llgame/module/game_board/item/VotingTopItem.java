/*
 * Carries the cover of the board under vote for the list's head row. setGame returns this, so
 * creating and filling the item fit in one expression, and getGame stays null until it is set.
 */
package com.ll.llgame.module.game_board.item;

import com.chad.library.a.a.c.c_2;
import com.game.proto.BoardProto;

/**
 * The head row of the board being voted on (view type 1004, VotingTopHolder): its cover (title,
 * start and end time).
 */
public final class VotingTopItem extends c_2 {
    private BoardProto.BoardCover cover;

    public VotingTopItem setGame(BoardProto.BoardCover cover) {
        this.cover = cover;
        return this;
    }

    public BoardProto.BoardCover getGame() {
        return cover;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return 1004;
    }
}
