/*
 * Callback for loads into a view: onResult gets the drawable, or null when the load failed.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.drawable.Drawable;

/**
 * Receives the loaded drawable; null when the load failed.
 */
public interface ImageCallback {
    void onResult(Drawable drawable);
}
