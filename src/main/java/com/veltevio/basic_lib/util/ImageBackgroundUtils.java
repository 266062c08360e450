/*
 * Returns the platform darker_gray colour resource id, not a colour value, so pass it to
 * setBackgroundResource.
 */
package com.veltevio.basic_lib.util;

/**
 * The background shown behind an image while it loads: a plain grey colour resource.
 */
public final class ImageBackgroundUtils {
    private ImageBackgroundUtils() {
    }

    public static int getBackgroundResource() {
        return android.R.color.darker_gray;
    }
}
