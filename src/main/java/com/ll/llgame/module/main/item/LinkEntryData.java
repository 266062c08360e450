package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

/** The logged-out mine tab's login prompt (type 3009): tapping it starts the login. */
public class LinkEntryData extends c_2 {
    @Override
    public int g() {
        return 3009;
    }
}
