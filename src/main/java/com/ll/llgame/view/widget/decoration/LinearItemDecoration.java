/*
 * A gap configured through its Builder, by default 10dp, unpainted and below each row; Position
 * chooses between the top and bottom edges only.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A gap above or below (the position) every row of a linear list. */
public class LinearItemDecoration extends BaseSpaceDecoration {

    public enum Position { TOP, BOTTOM }

    LinearItemDecoration(Context context, float spaceDp, int color, Position position) {
        // BOTTOM and a null position both map to EDGE_BOTTOM.
        super(context, spaceDp, color, position == Position.TOP ? EDGE_TOP : EDGE_BOTTOM);
    }

    public static class Builder {
        private final Context context;
        private float space = 10f;
        /**
         * 0 by default, so no Paint exists unless setColor passes a non-zero colour.
         */
        private int color;
        private Position position = Position.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSpace(float spaceDp) {
            this.space = spaceDp;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public LinearItemDecoration build() {
            return new LinearItemDecoration(context, space, color, position);
        }
    }
}
