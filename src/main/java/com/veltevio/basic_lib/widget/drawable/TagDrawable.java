/*
 * Draws a tag shape into its bounds, with optional text on top. Every setter returns this so calls
 * can be chained, and all of them except setStyle call invalidateSelf so the host redraws. draw
 * rebuilds the shape paint from the current fields on every call. The shape is a circle sized by
 * the shorter side of the bounds when circle is set, and a rounded rectangle otherwise. The fill
 * is either color or a horizontal gradient from startColor to endColor, and text is centred over
 * the shape when it is not empty.
 */
package com.veltevio.basic_lib.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A small label drawn in text (e.g. an activity's tag before its title) or a dot: a rounded
 * rectangle (or a circle) filled with one colour or a left-to-right gradient, or only outlined,
 * with the text centred in white.
 */
public class TagDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Never null, because setText turns null into the empty string, and draw treats an empty
     * string as having no text.
     */
    private String text = "";
    private int color = Color.parseColor("#377DFF");
    private int startColor;
    private int endColor;
    /**
     * Set by whichever colour setter ran last: setColor clears it, while setStartColor and
     * setEndColor set it. Setting only one end leaves the other at its field default of 0.
     */
    private boolean gradient;
    private float radius;
    private boolean circle;
    private boolean fill = true;
    private int style;

    public TagDrawable(Context context) {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 10 sp to pixels with this display's metrics, so the text size follows the
        // user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    public TagDrawable setText(String text) {
        this.text = text == null ? "" : text;
        invalidateSelf();
        return this;
    }

    public TagDrawable setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidateSelf();
        return this;
    }

    public TagDrawable setColor(int color) {
        this.color = color;
        this.gradient = false;
        invalidateSelf();
        return this;
    }

    public TagDrawable setStartColor(int startColor) {
        this.startColor = startColor;
        this.gradient = true;
        invalidateSelf();
        return this;
    }

    public TagDrawable setEndColor(int endColor) {
        this.endColor = endColor;
        this.gradient = true;
        invalidateSelf();
        return this;
    }

    public TagDrawable setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
        return this;
    }

    public TagDrawable setCircle(boolean circle) {
        this.circle = circle;
        invalidateSelf();
        return this;
    }

    public TagDrawable setFill(boolean fill) {
        this.fill = fill;
        invalidateSelf();
        return this;
    }

    /** A style number kept for callers (3: a tag before a title). */
    public TagDrawable setStyle(int style) {
        // No invalidateSelf here, because draw reads nothing that style changes.
        this.style = style;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        rect.set(b);
        // Makes a new gradient on each draw that runs from the left edge to the right edge of the
        // current bounds, so it follows any change of bounds.
        paint.setShader(gradient ? new LinearGradient(b.left, 0, b.right, 0, startColor, endColor, Shader.TileMode.CLAMP) : null);
        // When a shader is set it supplies the colour and the paint only contributes its alpha, so
        // opaque black keeps the gradient at full strength.
        paint.setColor(gradient ? Color.BLACK : color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        if (circle) {
            // Uses half the shorter side as the radius: bounds of 40 by 20 give a circle of radius
            // 10 centred in them.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (!text.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative and descent is positive, so subtracting their mean from the
            // centre centres the glyphs vertically: with ascent -12 and descent 4, the baseline
            // sits 4 px below the centre.
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, rect.centerX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the shape paint gets the filter; the text paint keeps its white.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
