/*
 * Maps two caller-facing names onto ImageDefaults: getCommonDrawable gives the picture placeholder
 * and getIconDrawable the game-icon fill, each a new drawable.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class DefaultDrawables {
    private DefaultDrawables() {
    }

    public static Drawable getCommonDrawable() {
        return ImageDefaults.getPlaceholder();
    }

    public static Drawable getIconDrawable() {
        return ImageDefaults.getGameIconDefault();
    }
}
