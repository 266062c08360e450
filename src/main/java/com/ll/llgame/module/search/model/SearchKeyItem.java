/*
 * Holds a row of keywords that SearchKeyHolder lays out as clickable tags, plus a type code that
 * picks the statistics id a tag click is reported under. Returns true from d and e, false from f
 * and 5003 from g.
 */
package com.ll.llgame.module.search.model;

import java.util.ArrayList;

public final class SearchKeyItem extends com.chad.library.a.a.c.c_2 {

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    /**
     * Null until set; SearchKeyHolder throws when it binds an item whose list is still null.
     */
    private ArrayList<String> keywords;
    /**
     * Defaults to 0, which matches none of the codes SearchKeyHolder checks. Clicks on such tags
     * still post the keyword but report no statistic.
     */
    private int type;

    public final ArrayList<String> getKeywords() {
        return keywords;
    }

    public final void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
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
        return 5003;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
