/*
 * Holds the title and content of one notice row; both start as empty strings, so a row built
 * without setters never returns null.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** The pay page's notice row (item type 202). */
public class PayTipData extends c_2 {
    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    /**
     * Setters store whatever they get, so passing null undoes the empty default.
     */
    public PayTipData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PayTipData setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int g() {
        return 202;
    }
}
