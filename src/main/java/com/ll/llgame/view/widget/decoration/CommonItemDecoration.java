/*
 * Reserves a 10dp transparent gap under every eligible row; colour 0 means nothing is painted.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A clear gap of 10dp under every row. */
public class CommonItemDecoration extends BaseSpaceDecoration {

    public CommonItemDecoration(Context context) {
        super(context, 10f, 0, EDGE_BOTTOM);
    }
}
