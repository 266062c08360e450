/*
 * A field-less item: f() always returns true and g() always returns 14, so every instance is
 * alike.
 */
package com.ll.llgame.module.my_game.data;

import com.chad.library.a.a.c.c_2;

/**
 * The entrance row at the top of the my-games list (view type 14, MyRightsGameTopTabHolder):
 * account exchange records and my reports.
 */
public class MyRightsGameTopTabData extends c_2 {
    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return 14;
    }
}
