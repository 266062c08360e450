/*
 * Paints a soft shadow as three concentric translucent circles in R.color.widgets_shadow, centred
 * in the view and sized from its shorter side. Where the circles overlap they darken toward the
 * middle.
 */
package com.veltevio.basic_lib.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ll.llgame.R;

/** A soft round shadow drawn behind a round picture (the user's avatar on the mine page). */
public class ShadowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.widgets_shadow));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Draws with alpha 40, 28 and then 16 at radii r, 7r/8 and 6r/8. The smaller circles
            // lie inside the larger ones, so the centre stacks all three layers.
            paint.setAlpha(40 - i * 12);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - i * radius / 8f, paint);
        }
    }
}
