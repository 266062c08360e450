/*
 * Carries the text for the search page's empty row. The text starts as an empty string, and the
 * setter stores whatever it is given, null included.
 */
package com.ll.llgame.module.search.model;

/** The "nothing found" row of the search page (item type 5009). */
public final class NoDataItem extends com.chad.library.a.a.c.c_2 {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int g() {
        return 5009;
    }
}
