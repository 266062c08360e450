/*
 * getDrawable returns ImageDefaults' picture placeholder, building a new drawable on every call.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class PlaceholderUtil {
    private PlaceholderUtil() {
    }

    public static Drawable getDrawable() {
        return ImageDefaults.getPlaceholder();
    }
}
