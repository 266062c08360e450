/*
 * getPreviewImageConfig, getDefaultOption and getDefaultImage return ImageDefaults' picture
 * placeholder, and only getIconImageConfig returns the game-icon fill. Each call builds a new
 * drawable.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageLoadUtil {
    private ImageLoadUtil() {
    }

    public static Drawable getPreviewImageConfig() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getDefaultOption() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getIconImageConfig() {
        return ImageDefaults.getGameIconDefault();
    }

    public static Drawable getDefaultImage() {
        return ImageDefaults.getPlaceholder();
    }
}
