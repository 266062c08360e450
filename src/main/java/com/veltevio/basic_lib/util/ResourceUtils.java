/*
 * Returns the platform darker_gray colour resource id, for use where a background resource id is
 * expected.
 */
package com.veltevio.basic_lib.util;

/**
 * The default background resource for picture areas: a plain grey colour resource.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDefaultBgResId() {
        return android.R.color.darker_gray;
    }
}
