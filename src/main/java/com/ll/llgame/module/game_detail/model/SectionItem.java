/*
 * Holds one section row: an optional board title and an optional list of ItemInfo entries, both
 * null until set. setItems keeps the list reference it is given, so later changes to that list
 * show through getItems.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;
import com.ll.llgame.module.main.item.RecommendModuleTitleData;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class SectionItem extends c_2 {
    @Nullable
    private RecommendModuleTitleData board;

    @Nullable
    private ArrayList<ItemInfo> items;

    @Nullable
    public final RecommendModuleTitleData getBoard() {
        return board;
    }

    public final void setBoard(@Nullable RecommendModuleTitleData board) {
        this.board = board;
    }

    public final void setItems(@Nullable ArrayList<ItemInfo> items) {
        this.items = items;
    }

    @Nullable
    public final ArrayList<ItemInfo> getItems() {
        return items;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        // Returns 21, the same value as DetailDataItem's g.
        return 21;
    }
}
