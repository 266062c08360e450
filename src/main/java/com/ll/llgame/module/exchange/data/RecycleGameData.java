/*
 * Wraps one MyRecycleGame for the recycle list. getProto and getMyRecycleGame return the same
 * field, which is null until setProto.
 */
package com.ll.llgame.module.exchange.data;

import com.chad.library.a.a.c.c_2;
import com.net.proto.AccountProto2;

/** A game with the user's recyclable small accounts (item type 20001). */
public class RecycleGameData extends c_2 {
    private AccountProto2.MyRecycleGame proto;

    public AccountProto2.MyRecycleGame getProto() {
        return proto;
    }

    public void setProto(AccountProto2.MyRecycleGame proto) {
        this.proto = proto;
    }

    public AccountProto2.MyRecycleGame getMyRecycleGame() {
        return proto;
    }

    @Override
    public int g() {
        return 20001;
    }
}
