/*
 * List item holding a title string and a content string, both empty until set, with d, e and f all
 * returning false.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

public final class TextItem extends c_2 {

    private String title = "";
    private String content = "";

    public final String getTitle() {
        return this.title;
    }

    /**
     * Stores the argument exactly as given, so passing null replaces the empty default with null.
     */
    public final void setTitle(String title) {

        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {

        this.content = content;
    }

    public int g() {
        return 77002;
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
