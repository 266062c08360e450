/*
 * List item holding a title string, a count, and width, height and background ints, all 0 until
 * set. There are two setTitle overloads: a String is stored as given, while a CharSequence is
 * converted with toString.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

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

    private int width;
    private int height;
    private int background;

    /** Title text from a span (kept as its text). */
    public final void setTitle(CharSequence str) {
        // Only this overload turns null into an empty string; a literal null argument resolves to
        // the more specific String overload, which stores null as given.
        title = str == null ? "" : str.toString();
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getBackground() {
        return background;
    }

    public final void setBackground(int background) {
        this.background = background;
    }
}
