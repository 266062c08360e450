package com.xxlib.utils;

import android.view.View;

/**
 * Stand-in for the outside xxlib view measuring utility: a view's size, measured unbounded when not laid out.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    private static void measure(View v) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
    }

    public static int measureWidth(View v) {
        measure(v);
        return v.getMeasuredWidth();
    }

    public static int getViewWidth(View v) {
        if (v.getVisibility() == View.GONE) {
            return 0;
        }
        return v.getWidth() > 0 ? v.getWidth() : measureWidth(v);
    }

    public static int getViewHeight(View v) {
        if (v.getHeight() > 0) {
            return v.getHeight();
        }
        measure(v);
        return v.getMeasuredHeight();
    }

    /** Measures a view built in code so its size is known before it is added. */
    public static void setupView(View v) {
        measure(v);
    }
}
