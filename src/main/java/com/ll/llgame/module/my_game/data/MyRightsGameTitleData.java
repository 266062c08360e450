/*
 * A title item with one flag, set through the chained setHasData and read through hasGame. The
 * flag defaults to false.
 */
package com.ll.llgame.module.my_game.data;

import com.chad.library.a.a.c.c_2;

/**
 * The "my games" title row of the my-games list (view type 15, MyRightsGameTitleHolder): whether
 * the user has rights games decides if the subtitle under it shows.
 */
public class MyRightsGameTitleData extends c_2 {
    private boolean hasData;

    /**
     * Returns this so creating the item and setting the flag fit in one expression.
     */
    public MyRightsGameTitleData setHasData(boolean hasData) {
        this.hasData = hasData;
        return this;
    }

    public boolean hasGame() {
        return hasData;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return 15;
    }
}
