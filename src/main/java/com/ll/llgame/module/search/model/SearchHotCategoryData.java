/*
 * Holds the SoftDataCategory list for one search-page row. The list is stored and returned as
 * given, with no copy. It stays null until setCategories is called, so readers must allow for
 * null.
 */
package com.ll.llgame.module.search.model;

import com.proto.game.GameBase;

import java.util.List;

/** Row of hot categories on the search page (item type 5007). */
public final class SearchHotCategoryData extends com.chad.library.a.a.c.c_2 {
    private List<GameBase.SoftDataCategory> categories;

    public List<GameBase.SoftDataCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<GameBase.SoftDataCategory> categories) {
        this.categories = categories;
    }

    @Override
    public int g() {
        return 5007;
    }
}
