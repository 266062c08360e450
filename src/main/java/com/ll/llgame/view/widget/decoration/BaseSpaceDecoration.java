/*
 * Holds the code shared by the list decorations. The constructor turns a dp size into pixels and a
 * non-zero colour into a Paint. getItemOffsets reserves that many pixels on the chosen edge of
 * each eligible row, and onDraw fills the same strip when a colour was given. hasGap decides
 * eligibility from the adapter's view type, so the spacing and the painting skip the same rows.
 * Subclasses only pick the size, colour and edge.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;

/**
 * A gap of a given size on one side of every row, filled with a colour (0 leaves it clear). The
 * status and footer rows of the list adapter get no gap. The named decorations of the app are
 * this with their own defaults and builders.
 */
public abstract class BaseSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any edge value other than TOP, LEFT or RIGHT is treated as BOTTOM by both switches below.
     */
    public static final int EDGE_TOP = 0;
    public static final int EDGE_BOTTOM = 1;
    public static final int EDGE_LEFT = 2;
    public static final int EDGE_RIGHT = 3;

    protected final int sizePx;
    protected final int edge;
    private final Paint paint;

    protected BaseSpaceDecoration(Context context, float sizeDp, int color, int edge) {
        // Without a Context the system display metrics supply the density, so a decoration built
        // with a null Context still scales.
        float density = (context != null ? context.getResources() : Resources.getSystem())
                .getDisplayMetrics().density;
        // Rounds to pixels but never below 1 for a positive size. Example: 0.5dp at density 1.5
        // rounds 0.75 to 1px, 0.3dp at density 1 rounds to 0 and is raised to 1, and a size of 0
        // or below gives 0.
        this.sizePx = Math.max(sizeDp > 0 ? 1 : 0, Math.round(sizeDp * density));
        this.edge = edge;
        // A colour of 0 is fully transparent, so no Paint is made and onDraw returns at once.
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    protected boolean hasGap(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position, such as ones being removed, get no gap.
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return false;
        int type = adapter.getItemViewType(position);
        // Rows whose view type is c_2's VIEW_TYPE_STATUS or VIEW_TYPE_FOOTER get neither offset
        // nor paint; every other type does.
        return type != c_2.VIEW_TYPE_STATUS && type != c_2.VIEW_TYPE_FOOTER;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Starts from zero, so rows that are not eligible end up with no offsets.
        outRect.set(0, 0, 0, 0);
        if (!hasGap(view, parent)) return;
        switch (edge) {
            case EDGE_TOP: outRect.top = sizePx; break;
            case EDGE_LEFT: outRect.left = sizePx; break;
            case EDGE_RIGHT: outRect.right = sizePx; break;
            default: outRect.bottom = sizePx;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(child, parent)) continue;
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            switch (edge) {
                // Each strip lies just outside the child's layout bounds, in the space
                // getItemOffsets reserved for the same edge.
                case EDGE_TOP: c.drawRect(l, t - sizePx, r, t, paint); break;
                case EDGE_LEFT: c.drawRect(l - sizePx, t, l, b, paint); break;
                case EDGE_RIGHT: c.drawRect(r, t, r + sizePx, b, paint); break;
                default: c.drawRect(l, b, r, b + sizePx, paint);
            }
        }
    }
}
