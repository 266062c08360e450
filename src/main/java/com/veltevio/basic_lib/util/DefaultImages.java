/*
 * Both itemIcon and listIcon return ImageDefaults' game-icon fill, a fresh drawable on every call,
 * so list rows never share one instance.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.Drawable;

/**
 * Default image drawables under the names some callers use; see ImageDefaults.
 */
public final class DefaultImages {
    private DefaultImages() {
    }

    public static Drawable itemIcon() {
        return ImageDefaults.getGameIconDefault();
    }

    public static Drawable listIcon() {
        return ImageDefaults.getGameIconDefault();
    }
}
