/*
 * Adds a bottom-edge gap of 10dp by default, unpainted unless the Builder sets a colour. The
 * no-argument constructor passes a null Context, so BaseSpaceDecoration converts dp with the
 * system display density.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A gap under every row: 10dp and clear unless the builder says otherwise. */
public class SpaceItemDecoration extends BaseSpaceDecoration {

    public SpaceItemDecoration() {
        this(null);
    }

    public SpaceItemDecoration(Context context) {
        this(context, 10f, 0);
    }

    SpaceItemDecoration(Context context, float spaceDp, int color) {
        super(context, spaceDp, color, EDGE_BOTTOM);
    }

    public static class Builder {
        private final Context context;
        private float space = 10f;
        /**
         * Stays 0 unless set, so the gap is left unpainted.
         */
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSpace(float spaceDp) {
            this.space = spaceDp;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(context, space, color);
        }
    }
}
