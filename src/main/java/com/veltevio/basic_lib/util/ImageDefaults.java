/*
 * These two factories, one for pictures and one for icons, back every alias class in this package.
 */
package com.veltevio.basic_lib.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The drawables shown while an image loads or when it fails: plain light-grey fills (a darker grey
 * for game icons, so icons and pictures can be told apart).
 */
public final class ImageDefaults {
    private ImageDefaults() {
    }

    /** For pictures, banners and screenshots. */
    public static Drawable getPlaceholder() {
        // Built anew on each call, so views never share one drawable instance or its bounds.
        return new ColorDrawable(0xFFEEEEEE);
    }

    /** For game icons and avatars. */
    public static Drawable getGameIconDefault() {
        return new ColorDrawable(0xFFDDDDDD);
    }
}
