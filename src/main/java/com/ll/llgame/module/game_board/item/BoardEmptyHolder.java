/*
 * Carries one tip string for a board row. setText stores it and getTips returns it, and the tip is
 * null until setText is called.
 */
package com.ll.llgame.module.game_board.item;

import com.chad.library.a.a.c.c_2;

/**
 * The row shown when a board has no games (view type 1005, NoListHolder): a line of text.
 */
public final class BoardEmptyHolder extends c_2 {
    private String tips;

    public void setText(String text) {
        this.tips = text;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return 1005;
    }
}
