/*
 * Section title settings filled by chained setters. The title starts empty, showMore starts false
 * and both paddings start at 0, so a bare instance shows only an empty title with no more link and
 * no extra padding.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

/** A section title of the mine tab (e.g. 任务), type 3007, with optional "more" and side padding. */
public class SectionTitleItem extends c_2 {
    private String title = "";
    private boolean showMore;
    /**
     * Paddings are stored as given; this class neither states nor converts their unit.
     */
    private int paddingLeft;
    private int paddingRight;

    @Override
    public int g() {
        return 3007;
    }

    public String getTitle() {
        return title;
    }

    public SectionTitleItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public SectionTitleItem setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public SectionTitleItem setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public SectionTitleItem setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }
}
