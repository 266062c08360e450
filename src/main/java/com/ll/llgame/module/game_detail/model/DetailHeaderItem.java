/*
 * Holds a title that starts as an empty string rather than null, and overrides four inherited
 * members with fixed results: d returns true, e and f return false, and g returns 30.
 */
package com.ll.llgame.module.game_detail.model;

public final class DetailHeaderItem extends com.chad.library.a.a.c.c_2 {
    private String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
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
        return 30;
    }
}
