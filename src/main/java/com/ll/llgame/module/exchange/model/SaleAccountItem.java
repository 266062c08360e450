/*
 * Bundles a game, one game account's info and whether it may be sold into a value that cannot
 * change: all fields are final and set only by the constructor.
 */
package com.ll.llgame.module.exchange.model;

import com.game.proto.GameProto2;
import com.proto.model.AccountProto;

/** One of the user's accounts of a game, as a row of the "choose an account to sell" list. */
public final class SaleAccountItem {
    private final GameProto2.FuzzyData account;
    private final AccountProto.GameUinInfo gameUinInfo;
    private final boolean sellable;

    /**
     * Nulls are stored as given; the presenter builds these with the game's data for every account
     * of that game and sellable always true.
     */
    public SaleAccountItem(GameProto2.FuzzyData account, AccountProto.GameUinInfo gameUinInfo, boolean sellable) {
        this.account = account;
        this.gameUinInfo = gameUinInfo;
        this.sellable = sellable;
    }

    /** The game the account belongs to. */
    public GameProto2.FuzzyData getAccount() {
        return account;
    }

    public AccountProto.GameUinInfo getGameUinInfo() {
        return gameUinInfo;
    }

    public boolean isSellable() {
        return sellable;
    }
}
