/*
 * Row data carrying only the tip text; text starts empty, so getText returns null only if setText
 * was given null.
 */
package com.ll.llgame.module.heavy_recommend.data;

/** The tip row at the end of the welfare list (item type 1), e.g. where to find more welfare. */
public final class RecommendMoreItem extends com.chad.library.a.a.c.c_2 {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int g() {
        return 1;
    }
}
