/*
 * Describes the header row of the search history list: a title that starts as a fixed default
 * text, and a flag SearchHistoryTitleHolder reads to hide or show the delete icon. Returns true
 * from d and e, false from f and 5002 from g.
 */
package com.ll.llgame.module.search.model;

public final class SearchHistoryTitleItem extends com.chad.library.a.a.c.c_2 {

    private String title = "搜索历史";

    /**
     * False by default, so the delete icon shows unless setHideDelete(true) is called.
     */
    private boolean hideDelete;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    public final boolean isHideDelete() {
        return hideDelete;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 5002;
    }

}
