/*
 * getDefault gives ImageDefaults' picture placeholder and defaultIcon its game-icon fill; both
 * delegate on each call, so each result is a new drawable.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageConfig {
    private ImageConfig() {
    }

    public static Drawable getDefault() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable defaultIcon() {
        return ImageDefaults.getGameIconDefault();
    }
}
