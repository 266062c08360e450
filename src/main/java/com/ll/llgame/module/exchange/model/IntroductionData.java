/*
 * Holds a title and a content string for one text row; each setter returns the same object, so a
 * row is built in one chain such as setTitle(...).setContent(...). Both fields stay null until
 * set.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** The account detail's text block: a title and its content (item type 102). */
public class IntroductionData extends c_2 {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public IntroductionData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public IntroductionData setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int g() {
        return 102;
    }
}
