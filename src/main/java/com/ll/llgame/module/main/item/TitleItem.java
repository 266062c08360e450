package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

/**
 * title starts as "" and count as 0 until they are set. g() returns 1007.
 */
public final class TitleItem extends c_2 {

    private String title = "";
    private int count;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String str) {

        title = str;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public int g() {
        return 1007;
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }
}
