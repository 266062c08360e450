package com.ll.llgame.module.exchange.model;

import com.game.proto.GameProto2;
import com.proto.model.AccountProto;

/** A child row (type 1) of a game group: one account of that game. */
public final class SaleAccount extends com.chad.library.a.a.c.c_2 {
    private final GameProto2.FuzzyData softData;
    private final AccountProto.GameUinInfo gameUin;
    private final boolean canSell;

    public SaleAccount(GameProto2.FuzzyData softData, AccountProto.GameUinInfo gameUin, boolean canSell) {
        this.softData = softData;
        this.gameUin = gameUin;
        this.canSell = canSell;
    }

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    public AccountProto.GameUinInfo getGameUin() {
        return gameUin;
    }

    public boolean isCanSell() {
        return canSell;
    }

    @Override
    public int g() {
        return 1;
    }
}
