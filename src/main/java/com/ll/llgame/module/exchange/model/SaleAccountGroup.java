/*
 * Holds one game and the child rows added under it, plus a target and a current money amount and
 * an open flag. Children are appended with addChild and counted by getCount; b returns the same
 * live list, so anything added through it also changes the count. a() reads and a(boolean) writes
 * the open flag, which starts false.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.ExpandableItem;
import com.game.proto.GameProto2;

import java.util.ArrayList;
import java.util.List;

/**
 * A game row (type 0) of the "choose an account to sell" list; opening it shows its accounts.
 * Money is in yuan: an account of the game sells once currentMoney reaches targetMoney.
 */
public final class SaleAccountGroup<T> extends com.chad.library.a.a.c.c_2 implements ExpandableItem<T> {
    private final GameProto2.FuzzyData softData;
    /**
     * Keeps insertion order, and duplicates are allowed since addChild does no check.
     */
    private final List<T> children = new ArrayList<>();
    /**
     * Both money values start at 0 and change only through their setters; nothing in this class
     * compares them.
     */
    private long targetMoney;
    private long currentMoney;
    private boolean expanded;

    public SaleAccountGroup(GameProto2.FuzzyData softData) {
        this.softData = softData;
    }

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    public void addChild(T child) {
        children.add(child);
    }

    public int getCount() {
        return children.size();
    }

    public long getTargetMoney() {
        return targetMoney;
    }

    public void setTargetMoney(long targetMoney) {
        this.targetMoney = targetMoney;
    }

    public long getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(long currentMoney) {
        this.currentMoney = currentMoney;
    }

    @Override
    public boolean a() {
        return expanded;
    }

    @Override
    public void a(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> b() {
        return children;
    }

    @Override
    public int g() {
        return 0;
    }
}
