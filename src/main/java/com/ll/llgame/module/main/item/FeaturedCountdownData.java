/*
 * Marker row with no fields; all it carries is the constant it returns, and WeekTipItem reuses it
 * by subclassing.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

/**
 * The countdown row of the 精选 page (type 77000). Its texts come from UserConfigManager, so the
 * row carries no data of its own.
 */
public class FeaturedCountdownData extends c_2 {

    @Override
    public int g() {
        return 77000;
    }
}
