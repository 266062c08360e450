/*
 * Puts a fixed 0.5dp 0xFFEEEEEE line under each eligible row; it is never thinner than one pixel.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A thin grey line under every row. */
public class ListDividerDecoration extends BaseSpaceDecoration {

    public ListDividerDecoration(Context context) {
        super(context, 0.5f, 0xFFEEEEEE, EDGE_BOTTOM);
    }
}
