/*
 * A line configured through its Builder, by default 1dp, 0xFFEEEEEE and below each row. Its
 * Alignment picks the row edge passed to BaseSpaceDecoration. TOP puts the line above each row,
 * while CENTER and BOTTOM both put it below, because only TOP maps to something other than
 * EDGE_BOTTOM.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;

/** A line between rows, of a height and colour; its alignment says on which side of a row it sits. */
public class LineDecoration extends BaseSpaceDecoration {

    public enum Alignment { TOP, CENTER, BOTTOM }

    LineDecoration(Context context, float heightDp, int color, Alignment alignment) {
        super(context, heightDp, color, alignment == Alignment.TOP ? EDGE_TOP : EDGE_BOTTOM);
    }

    public static class Builder {
        private final Context context;
        private float height = 1f;
        private int color = 0xFFEEEEEE;
        private Alignment alignment = Alignment.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAlignment(Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        /**
         * A colour of 0 makes the line reserve its space without painting anything.
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Example: the default 1dp at density 3 gives a 3px line.
         */
        public Builder setHeight(float heightDp) {
            this.height = heightDp;
            return this;
        }

        public LineDecoration build() {
            return new LineDecoration(context, height, color, alignment);
        }
    }
}
