package com.xxlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Stand-in for the outside xxlib density utility: dp/sp to pixels and screen size from DisplayMetrics.
 * The int results round to the nearest pixel.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Resources res) {
        if (res == null) {
            Context c = AppContext.getContext();
            res = c != null ? c.getResources() : Resources.getSystem();
        }
        return res.getDisplayMetrics();
    }

    private static Resources res(Context c) {
        return c != null ? c.getResources() : null;
    }

    public static float dp2pxFloat(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(res));
    }

    private static int round(float px) {
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static float dp2pxFloat(Context c, float dp) { return dp2pxFloat(res(c), dp); }
    public static float dpToPxFloat(Context c, float dp) { return dp2pxFloat(res(c), dp); }
    public static float dpToPxFloat(Resources r, float dp) { return dp2pxFloat(r, dp); }
    public static float dp2Float(Context c, float dp) { return dp2pxFloat(res(c), dp); }

    public static int dp2px(Context c, float dp) { return round(dp2pxFloat(res(c), dp)); }
    public static int dp2px(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dp2Px(Context c, float dp) { return dp2px(c, dp); }
    public static int dp2pxInt(Context c, float dp) { return dp2px(c, dp); }
    public static int dp2pxInt(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dpToPx(Context c, float dp) { return dp2px(c, dp); }
    public static int dpToPx(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dpToPx(Resources r, float dp) { return round(dp2pxFloat(r, dp)); }
    public static int dpToPx(Resources r, int dp) { return dpToPx(r, (float) dp); }
    public static int dpToPxInt(Context c, float dp) { return dp2px(c, dp); }
    public static int dpToPxInt(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dip2px(Context c, float dp) { return dp2px(c, dp); }
    public static int dip2px(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dipToPx(Context c, float dp) { return dp2px(c, dp); }
    public static int dipToPx(Context c, int dp) { return dp2px(c, (float) dp); }
    public static int dipToPixel(Context c, float dp) { return dp2px(c, dp); }

    public static int spToPx(Resources r, float sp) {
        return round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(r)));
    }

    public static int sp2px(Context c, float sp) { return spToPx(res(c), sp); }

    public static int getScreenWidth() { return metrics(null).widthPixels; }
    public static int screenWidth() { return getScreenWidth(); }
    public static int getScreenHeight() { return metrics(null).heightPixels; }
    /** The shorter screen side, in pixels. */
    public static int getScreenSize() { return Math.min(getScreenWidth(), getScreenHeight()); }
    public static float getDensity() { return metrics(null).density; }
    public static float screenDensity() { return getDensity(); }
}
