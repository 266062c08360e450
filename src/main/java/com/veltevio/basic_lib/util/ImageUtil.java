/*
 * getDefaultIcon and getDefaultAvatar both return ImageDefaults' game-icon fill, so icons and
 * avatars get the same default, a new drawable per call.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static Drawable getDefaultIcon() {
        return ImageDefaults.getGameIconDefault();
    }

    public static Drawable getDefaultAvatar() {
        return ImageDefaults.getGameIconDefault();
    }
}
