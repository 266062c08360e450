/*
 * Drives an ImageView's matrix from touch. baseMatrix fits the drawable into the view, suppMatrix
 * holds the user's zoom and pan, and apply() draws their product and reports where the image sits.
 * Every touch goes to both a scale detector and a gesture detector; pinch, double tap and drag all
 * end in scaleBy or a translate, followed by apply.
 */
package com.veltevio.basic_lib.view.widget.slidepic;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image starts fitted to the view, pinch zooms (1x to 3x), a
 * double tap toggles 1x / 2x, dragging pans a zoomed image, and a single tap is reported.
 */
public class PhotoAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnMatrixChangedListener matrixListener;
    private OnViewTapListener tapListener;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX is needed for setImageMatrix to take effect; the attacher also replaces any touch
        // listener the view already had.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At any zoom above 1 the tap returns to 1, otherwise it goes to 2. The factor is
                // target over current, so at a zoom of 2.5 it is 1/2.5.
                float target = getScale() > MIN_SCALE ? MIN_SCALE : 2f;
                scaleBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance since the last scroll event, measured as old minus
                // new, so they are negated to move the image with the finger; at 1x nothing pans.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        // Refits on every layout change because the view may have no size yet at construction;
        // suppMatrix is kept, so the zoom survives the refit.
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> fit());
        fit();
    }

    public void setOnMatrixChangedListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    /** The current zoom relative to the fitted image. */
    public float getScale() {
        // Reads only suppMatrix, so 1 means the fitted size whatever scale baseMatrix applies.
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float x, float y) {
        // Clamps the factor so the result stays within 1 to 3. At a zoom of 2.5, a factor of 1.5
        // would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
        float scale = getScale() * factor;
        if (scale < MIN_SCALE) {
            factor = MIN_SCALE / getScale();
        } else if (scale > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        suppMatrix.postScale(factor, factor, x, y);
        // Resetting at 1x also drops any leftover pan, so a fully zoomed-out image always returns
        // to the fitted, centred position.
        if (getScale() <= MIN_SCALE) {
            suppMatrix.reset();
        }
        apply();
    }

    /** Fits the drawable inside the view, centred. */
    private void fit() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth();
        int vh = imageView.getHeight();
        baseMatrix.reset();
        // Without a drawable, a view size or an intrinsic size (drawables without one report -1),
        // baseMatrix stays the identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user's zoom after the fit, so suppMatrix works in view
        // coordinates and touch focus points need no conversion.
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
        if (matrixListener != null) {
            Drawable d = imageView.getDrawable();
            RectF rect = new RectF();
            if (d != null) {
                // The drawable's own bounds, mapped through drawMatrix, give where it now sits in
                // the view; with no drawable the listener gets an empty rect.
                rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                drawMatrix.mapRect(rect);
            }
            matrixListener.onMatrixChanged(rect);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The non-short-circuit |= makes the gesture detector see every event even when the scale
        // detector handles it, so taps and scrolls keep their state.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }
}
