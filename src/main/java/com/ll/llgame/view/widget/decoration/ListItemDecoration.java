/*
 * Adds a fixed 10dp bottom gap painted 0xFFF5F5F5 under every eligible row; status and footer rows
 * get neither gap nor paint.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A light grey gap of 10dp under every row. */
public class ListItemDecoration extends BaseSpaceDecoration {

    public ListItemDecoration(Context context) {
        super(context, 10f, 0xFFF5F5F5, EDGE_BOTTOM);
    }
}
