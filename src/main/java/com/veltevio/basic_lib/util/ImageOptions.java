/*
 * getDefault and getPictureOptions return the picture placeholder and getIconOptions the game-icon
 * fill; all are drawables from ImageDefaults, new on every call.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static Drawable getIconOptions() {
        return ImageDefaults.getGameIconDefault();
    }

    public static Drawable getDefault() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getPictureOptions() {
        return ImageDefaults.getPlaceholder();
    }
}
