/*
 * Wraps ImageLoader2's load into a view. setImage shows the default drawable, then hands the url,
 * corner radius and oval flag to the loader, and onDraw strokes a border over whatever is drawn.
 * The other setImage, load and loadImage(url, drawable) variants all lead to setImage(String,
 * Drawable).
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;

/**
 * An ImageView that loads its picture from a url through ImageLoader2, with a default drawable
 * (shown at once and kept when the load fails), rounded corners and an optional border.
 */
public class CommonImageView extends AppCompatImageView {
    private float cornerRadius;
    private int borderWidth;
    private int borderColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean oval;
    private boolean overrideScaleType;

    /** Keeps the scale type set on the view instead of the loader's. */
    public void setOverrideScaleType(boolean override) {
        this.overrideScaleType = override;
    }

    /** Shows the picture as a circle (avatars). */
    public void setOval(boolean oval) {
        this.oval = oval;
    }

    public void setImage(String url, int defaultResId) {
        // A resource id of 0 means no default, so the current drawable stays until the load
        // replaces it.
        setImage(url, defaultResId == 0 ? null : getResources().getDrawable(defaultResId));
    }

    public void setImage(String url) {
        setImage(url, null);
    }

    /** Shows defaultDrawable, then the picture at url; an empty url leaves the default. */
    /** Loads url, showing the given drawable until it arrives. */
    public void load(String url, Drawable defaultDrawable) {
        setImage(url, defaultDrawable);
    }

    public void setImage(String url, Drawable defaultDrawable) {
        if (defaultDrawable != null) {
            setImageDrawable(defaultDrawable);
        }
        // A null or empty url returns after the default is shown, so the view keeps the default
        // and no load starts.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Radius and oval are read at this moment; changing them later only redraws the border, so
        // set them before calling setImage.
        ImageLoader2.getInstance().load(this, url, defaultDrawable, null, cornerRadius, oval);
    }

    public void loadImage(String url, Drawable defaultDrawable) {
        setImage(url, defaultDrawable);
    }

    /** Loads url as a bitmap for the caller, who decides how to show it (null when it failed). */
    public void loadImage(String url, LoadCallback callback) {
        // Does not touch this view; the caller shows the bitmap itself.
        ImageLoader2.getInstance().load(url, callback);
    }

    public void setCornerRadius(float radiusPx) {
        cornerRadius = radiusPx;
        invalidate();
    }

    /** A dimension resource id (0x7f......) is read as that dimension; any other value is pixels. */
    public void setCornerRadius(int radius) {
        // The top byte decides: 12 >>> 24 is 0, so 12 stays 12 pixels, while a value whose top
        // byte is 0x7f is looked up as a dimension.
        setCornerRadius((radius >>> 24) == 0x7f ? getResources().getDimension(radius) : (float) radius);
    }

    public void setBorderWidth(int widthPx) {
        borderWidth = widthPx;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super, so the border sits on top of the picture.
        super.onDraw(canvas);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so an inset of half its width keeps it inside the
            // view: width 4 on a 100x100 view gives a rect from 2 to 98 and a circle radius of 48.
            float half = borderWidth / 2f;
            RectF r = new RectF(half, half, getWidth() - half, getHeight() - half);
            // The circle uses the shorter side, so a view that is not square gets a centred
            // circle, not an ellipse.
            if (oval) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                        Math.min(getWidth(), getHeight()) / 2f - half, borderPaint);
            } else {
                canvas.drawRoundRect(r, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
