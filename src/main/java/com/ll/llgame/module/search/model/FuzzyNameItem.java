/*
 * Carries one suggested keyword for FuzzyNameHolder, which shows it and posts it as a name record
 * when tapped. Returns false from d, true from e, false from f and 5005 from g.
 */
package com.ll.llgame.module.search.model;

public final class FuzzyNameItem extends com.chad.library.a.a.c.c_2 {

    private String keyword;

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean d() {
        return false;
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
        return 5005;
    }

}
