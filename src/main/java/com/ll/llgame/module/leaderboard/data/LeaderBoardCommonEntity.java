/*
 * List item for the common leader board, carrying a game's FuzzyData together with its list
 * position and tab type. The item reports view type 9901, which LeaderBoardCommonAdapter maps to
 * LeaderBoardItemHolder.
 */
package com.ll.llgame.module.leaderboard.data;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

public final class LeaderBoardCommonEntity extends c_2 {
    public GameProto2.FuzzyData softData;

    public GameProto2.FuzzyData getSoftData() {
        GameProto2.FuzzyData returnFuzzyData = softData;
        return returnFuzzyData;
    }

    public void setSoftData(GameProto2.FuzzyData fuzzyData) {
        softData = fuzzyData;
    }

    /**
     * Holds -1 until setPosition is called.
     */
    private int position = -1;

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int value) {
        position = value;
    }

    /**
     * 9901 is the value LeaderBoardCommonAdapter turns into a LeaderBoardItemHolder; any other
     * value would make that adapter throw.
     */
    @Override
    public int g() {
        return 9901;
    }

    /**
     * Starts at 1 until setTabType changes it.
     */
    private int tabType = 1;

    public void setTabType(int value) {
        tabType = value;
    }

    public int getTabType() {
        return this.tabType;
    }

    /**
     * Every instance returns true from d and e and false from f.
     */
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

}
