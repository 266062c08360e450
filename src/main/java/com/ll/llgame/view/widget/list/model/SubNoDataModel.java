/*
 * A row model carrying a no-data tip string; setNoDataTips chains, f returns true and g returns
 * the fixed TYPE.
 */
package com.ll.llgame.view.widget.list.model;

import com.chad.library.a.a.c.c_2;

/**
 * A row inside a list that says it has nothing to show, with its tip text.
 */
public class SubNoDataModel extends c_2 {

    /** The item type of this row. */
    public static final int TYPE = 10086;

    private String noDataTips;

    /**
     * Returns this so the row can be built and filled in one expression.
     */
    public SubNoDataModel setNoDataTips(String tips) {
        this.noDataTips = tips;
        return this;
    }

    public String getNoDataTips() {
        return noDataTips;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
