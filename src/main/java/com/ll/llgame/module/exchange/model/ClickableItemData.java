/*
 * Carries only the title of a clickable row; the title is null until setTitle, which returns this.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** A row whose click asks for the VIP privileges sheet (item type 106). */
public class ClickableItemData extends c_2 {
    private String title;

    public String getTitle() {
        return title;
    }

    public ClickableItemData setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int g() {
        return 106;
    }
}
