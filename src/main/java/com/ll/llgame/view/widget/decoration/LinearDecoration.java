/*
 * A gap configured through its Builder, by default 10dp, unpainted and below each row. Direction
 * maps one-to-one onto BaseSpaceDecoration's four edges, so LEFT and RIGHT serve horizontal lists.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A gap on one side (the direction) of every row of a linear list. */
public class LinearDecoration extends BaseSpaceDecoration {

    public enum Direction { TOP, BOTTOM, LEFT, RIGHT }

    LinearDecoration(Context context, float spaceDp, int color, Direction direction) {
        // The nested conditional maps TOP, LEFT and RIGHT to their edges; BOTTOM, and also a null
        // direction, fall through to EDGE_BOTTOM.
        super(context, spaceDp, color, direction == Direction.TOP ? EDGE_TOP
                : direction == Direction.LEFT ? EDGE_LEFT : direction == Direction.RIGHT ? EDGE_RIGHT : EDGE_BOTTOM);
    }

    public static class Builder {
        private final Context context;
        private float space = 10f;
        /**
         * Stays 0 unless set, which leaves the gap unpainted.
         */
        private int color;
        private Direction direction = Direction.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSpace(float spaceDp) {
            this.space = spaceDp;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public LinearDecoration build() {
            return new LinearDecoration(context, space, color, direction);
        }
    }
}
