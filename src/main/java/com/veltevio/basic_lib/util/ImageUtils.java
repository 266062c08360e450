/*
 * getDefaultIcon returns ImageDefaults' game-icon fill, while getDefaultOptions, getDefaultImage
 * and defaultImageOption all return its picture placeholder. None of them holds state, and each
 * call creates a fresh drawable.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static Drawable getDefaultIcon() {
        return ImageDefaults.getGameIconDefault();
    }

    public static Drawable getDefaultOptions() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getDefaultImage() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable defaultImageOption() {
        return ImageDefaults.getPlaceholder();
    }
}
