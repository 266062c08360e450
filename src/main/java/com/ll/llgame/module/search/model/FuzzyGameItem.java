/*
 * Wraps one fuzzy-match game record for FuzzyGameHolder. The record is null until set, and the
 * holder throws on a null record. Returns true from d and e, false from f and 5004 from g.
 */
package com.ll.llgame.module.search.model;

import com.game.proto.GameProto2;

public final class FuzzyGameItem extends com.chad.library.a.a.c.c_2 {

    private GameProto2.FuzzyData gameData;

    public final GameProto2.FuzzyData getGameData() {
        return gameData;
    }

    public final void setGameData(GameProto2.FuzzyData gameFuzzyBaseData) {
        gameData = gameFuzzyBaseData;
    }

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
        return 5004;
    }

}
