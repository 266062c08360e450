/*
 * Builds a SaleAccountItem from the game data, account info and sell flag, and answers each getter
 * by reading that item, so the values are fixed at construction. getSoftData reads getAccount,
 * getGameUin reads getGameUinInfo and isCanSell reads isSellable; g always returns 1.
 */
package com.ll.llgame.module.exchange.model;

import com.game.proto.GameProto2;
import com.proto.model.AccountProto;

/**
 * A child row (type 1) of a game group: one account of that game, the same values as a
 * SaleAccountItem under the names SaleChildHolder reads.
 */
public final class SaleAccount extends com.chad.library.a.a.c.c_2 {
    private final SaleAccountItem item;

    /**
     * SaleAccountPresenterImpl passes the game's data for every account of that game, with canSell
     * always true.
     */
    public SaleAccount(GameProto2.FuzzyData softData, AccountProto.GameUinInfo gameUin, boolean canSell) {
        this.item = new SaleAccountItem(softData, gameUin, canSell);
    }

    public GameProto2.FuzzyData getSoftData() {
        return item.getAccount();
    }

    public AccountProto.GameUinInfo getGameUin() {
        return item.getGameUinInfo();
    }

    public boolean isCanSell() {
        return item.isSellable();
    }

    @Override
    public int g() {
        return 1;
    }
}
