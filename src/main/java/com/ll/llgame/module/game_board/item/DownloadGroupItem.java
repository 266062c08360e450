/*
 * Row model for a group that holds one board cover and the board items listed under it. It
 * overrides the four base-class hooks with fixed values.
 */
package com.ll.llgame.module.game_board.item;

import com.app.proto.BoardInfo;
import com.game.proto.BoardProto;
import com.chad.library.a.a.c.c_2;

import java.util.ArrayList;

public final class DownloadGroupItem extends c_2 {
    private BoardProto.BoardCover game;

    private ArrayList<BoardInfo.BoardItem> subItems;

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        // The 1003 returned here differs from the 1001 of DownloadItem and the 1002 of
        // PlaceholderItem.
        return 1003;
    }

    public final BoardProto.BoardCover getGame() {
        return game;
    }

    public final void setGame(BoardProto.BoardCover game) {
        this.game = game;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getSubItems.
     */
    public final void setSubItems(ArrayList<BoardInfo.BoardItem> subItems) {
        this.subItems = subItems;
    }

    public final ArrayList<BoardInfo.BoardItem> getSubItems() {
        return subItems;
    }
}
