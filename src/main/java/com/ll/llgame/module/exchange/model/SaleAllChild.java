/*
 * Holds one game and a list of its account items, which callers fill through getAccountList().add
 * since the class has no add method; getCount is that list's size. SaleAccountPresenterImpl builds
 * one for each game holding the requested account.
 */
package com.ll.llgame.module.exchange.model;

import com.game.proto.GameProto2;

import java.util.ArrayList;

/** A game with all its accounts shown at once (type 3), used when one account was asked for. */
public final class SaleAllChild extends com.chad.library.a.a.c.c_2 {
    private final GameProto2.FuzzyData mSoftData;
    private final ArrayList<SaleAccountItem> accountList = new ArrayList<>();
    private long targetMoney;
    private long currentMoney;

    public SaleAllChild(GameProto2.FuzzyData softData) {
        this.mSoftData = softData;
    }

    public GameProto2.FuzzyData getMSoftData() {
        return mSoftData;
    }

    /**
     * Returns the live list, not a copy, so additions show in getCount at once.
     */
    public ArrayList<SaleAccountItem> getAccountList() {
        return accountList;
    }

    public int getCount() {
        return accountList.size();
    }

    public long getTargetMoney() {
        return targetMoney;
    }

    public long getCurrentMoney() {
        return currentMoney;
    }

    @Override
    public int g() {
        return 3;
    }
}
