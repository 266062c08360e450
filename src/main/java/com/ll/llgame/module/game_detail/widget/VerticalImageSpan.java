/*
 * Image span that places its drawable vertically against the text line itself. draw starts from
 * bottom alignment, lifts the image by the font descent for baseline alignment, and for center
 * alignment centers it on the midpoint between ascent and descent around the baseline.
 */
package com.ll.llgame.module.game_detail.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(@NotNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Default case: the drawable's bottom sits on the line bottom.
        int translateY = bottom - drawable.getBounds().bottom;
        if (getVerticalAlignment() == ImageSpan.ALIGN_BASELINE) {
            translateY -= metricsInt.descent;
        } else if (getVerticalAlignment() == ImageSpan.ALIGN_CENTER) {
            // y is the baseline and ascent is negative: with y 40, ascent -30, descent 8 and a
            // 16px drawable, the midpoint is 29 and translateY is 21, so the image spans 21 to 37.
            translateY = (y + metricsInt.descent + y + metricsInt.ascent) / 2
                    - drawable.getBounds().bottom / 2;
        }

        // Save and restore keep the translation from shifting any text drawn after the span.
        canvas.save();
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
