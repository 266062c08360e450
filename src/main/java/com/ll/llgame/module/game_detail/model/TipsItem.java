/*
 * Holds one tips string fixed at construction, which TipsViewHolder shows; there is no setter, so
 * changing the text needs a new item.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;

public final class TipsItem extends c_2 {

    private String tips;

    public TipsItem(String tips) {
        super();
        this.tips = tips;
    }

    public final String getTips() {
        return this.tips;
    }

    @Override
    public boolean d() {
        return true;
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
        return 8;
    }
}
