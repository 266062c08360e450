/*
 * A bottom-edge line whose size and colour default to 0.5dp and 0xFFEEEEEE. The public constructor
 * takes the defaults; the Builder collects other values and hands them to the package-private
 * constructor in build().
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A divider line under every row: 0.5dp light grey unless the builder says otherwise. */
public class DividerDecoration extends BaseSpaceDecoration {

    public DividerDecoration(Context context) {
        this(context, 0.5f, 0xFFEEEEEE);
    }

    /**
     * Package-private, so outside code goes through the Builder or the default constructor.
     */
    DividerDecoration(Context context, float sizeDp, int color) {
        super(context, sizeDp, color, EDGE_BOTTOM);
    }

    public static class Builder {
        private final Context context;
        private float size = 0.5f;
        private int color = 0xFFEEEEEE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Any size above zero draws at least a 1px line; zero or below removes both the offset and
         * the line.
         */
        public Builder setSize(float sizeDp) {
            this.size = sizeDp;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(context, size, color);
        }
    }
}
