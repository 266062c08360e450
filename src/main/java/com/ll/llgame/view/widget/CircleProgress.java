/*
 * Draws a full grey track circle, then a blue arc over it whose sweep follows a stored percentage,
 * with optional text in the middle. There are two ways in: setValue(float) takes a percentage
 * directly, while setValue(int) and setValueWithText take a count out of maxValue and also set the
 * centre text. Both paths end in the clamped float setter, which redraws the view. onDraw fits the
 * ring into the padded area through getCenterPoint and getRadius.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ll.llgame.R;

/** A ring that fills clockwise from the top as its value goes from 0 to 100. */
public class CircleProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Point centerPoint = new Point();
    /**
     * Fixed at 3dp when the view is built and shared by both paints; for example, at density 2 it
     * is 6px.
     */
    private final float ringWidth;
    /**
     * Percentage in 0..100, always stored after clamping.
     */
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(getResources().getColor(R.color.widgets_divider));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.widgets_download_blue));
    }

    /** Percentage filled, clamped to 0..100. */
    public void setValue(float value) {
        // Values outside the range are clamped: 130 becomes 100 and -5 becomes 0. setValue(float)
        // leaves any earlier centre text in place.
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }


    /**
     * The default of 100 makes a count equal to a percentage until this is changed.
     */
    private int maxValue = 100;
    private String centreText;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The count that fills the whole ring (at least 1). */
    public void setMaxValue(int maxValue) {
        // Does not rescale the value already shown; only counts set afterwards use the new
        // maximum.
        this.maxValue = Math.max(1, maxValue);
    }

    /** A count out of the max value, with the count written in the centre. */
    public void setValue(int count) {
        // Java picks this overload for an int argument and setValue(float) for a float argument,
        // so the argument type decides whether centre text is written.
        setValueWithText(count, String.valueOf(count));
    }

    /** A count out of the max value, with text of its own in the centre (e.g. "2" for 2万). */
    public void setValueWithText(int count, String text) {
        centreText = text;
        // The multiplication by 100f makes the division floating point. For example, count 2 with
        // maxValue 5 gives 40, a 144 degree arc, and a count above the maximum is clamped to a
        // full ring.
        setValue(100f * count / maxValue);
    }

    public String getCentreText() {
        return centreText;
    }

    /** Centre of the ring inside the padding. */
    public Point getCenterPoint() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Integer halves round down: a width of 101 with no padding puts x at 50.
        centerPoint.set(getPaddingLeft() + w / 2, getPaddingTop() + h / 2);
        return centerPoint;
    }

    /** Outer radius of the ring. */
    public float getRadius() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w, h) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point c = getCenterPoint();
        // A stroke is centred on its path, so the path radius is pulled in by half the ring width
        // to keep the ring inside the view; a 100px view with a 6px ring gives r = 47.
        float r = getRadius() - ringWidth / 2f;
        arcRect.set(c.x - r, c.y - r, c.x + r, c.y + r);
        canvas.drawCircle(c.x, c.y, r, trackPaint);
        // -90 degrees starts the arc at the top, and a positive sweep runs clockwise on Android's
        // canvas; a value of 25 sweeps 90 degrees.
        canvas.drawArc(arcRect, -90f, 360f * value / 100f, false, progressPaint);
        if (centreText != null) {
            textPaint.setColor(progressPaint.getColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(r * 0.8f);
            // ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs; for ascent -30 and descent 8, the baseline lands at c.y + 11.
            canvas.drawText(centreText, c.x, c.y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
