/*
 * Immutable spacer row: the height is fixed at construction and read back through getData, from a
 * field named data.
 */
package com.ll.llgame.module.heavy_recommend.data;

/** An empty row of the welfare list (item type 7), at least data pixels tall. */
public final class RecommendSpaceItem extends com.chad.library.a.a.c.c_2 {
    private final int data;

    public RecommendSpaceItem(int height) {
        this.data = height;
    }

    public int getData() {
        return data;
    }

    @Override
    public int g() {
        return 7;
    }
}
