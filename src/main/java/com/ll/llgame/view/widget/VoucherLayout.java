/*
 * A horizontal LinearLayout that falls back to the voucher background. When showDivider is on, it
 * draws a vertical dashed line at the right edge of its first child, running between the top and
 * bottom padding.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.ll.llgame.R;

/**
 * The ticket-shaped frame of a voucher row: the amount on the left, the terms on the right and,
 * when {@link #setShowDivider(boolean)} is on, a dashed line between them.
 */
public class VoucherLayout extends LinearLayout {
    private boolean showDivider;
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoucherLayout(Context context) {
        this(context, null);
    }

    public VoucherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups are created with drawing skipped; clearing that flag makes onDraw run so the
        // dashed line can appear.
        setWillNotDraw(false);
        // One dp in pixels; the stroke width and the dash pattern scale from it.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        dividerPaint.setColor(getResources().getColor(R.color.widgets_divider));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dp);
        // Example at density 2: 8px dashes with 6px gaps, 2px thick.
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{4 * dp, 3 * dp}, 0));
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.widgets_voucher_bg);
        }
    }

    public void setShowDivider(boolean show) {
        this.showDivider = show;
        // Asks for a redraw at once, because the line is painted in onDraw and not by a child
        // view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showDivider && getChildCount() > 0) {
            // onDraw runs before the children are drawn, so a child that overlaps this x covers
            // the line; with no children nothing is drawn.
            float x = getChildAt(0).getRight();
            canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), dividerPaint);
        }
    }
}
