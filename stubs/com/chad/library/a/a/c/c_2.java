/*
 * Stand-in for the outside RecyclerView adapter library (BaseRecyclerViewAdapterHelper style) that
 * the app calls under shortened names (com.chad.library.a.a.*). Written from its callers; small
 * own code, not the library's source.
 */
package com.chad.library.a.a.c;

/**
 * One row of a list adapter. g() is the row's item type: the adapter hands it to its holder
 * factory (c_2.d(parent, viewType)). d(), e() and f() are row flags kept for the app's items;
 * the adapter reads f() as "spans the whole row" in a grid.
 */
public abstract class c_2 {

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    /** True when the row spans every column of a grid. */
    public boolean f() {
        return false;
    }

    /** The item type (view type) of this row. */
    public int g() {
        return 0;
    }
}
