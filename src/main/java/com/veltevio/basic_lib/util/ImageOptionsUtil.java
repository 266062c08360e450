/*
 * getDefaultOptions and getDefault are interchangeable: both return ImageDefaults' picture
 * placeholder, a new drawable per call.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageOptionsUtil {
    private ImageOptionsUtil() {
    }

    public static Drawable getDefaultOptions() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getDefault() {
        return ImageDefaults.getPlaceholder();
    }
}
