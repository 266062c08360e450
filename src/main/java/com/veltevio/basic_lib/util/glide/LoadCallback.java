/*
 * Callback for bitmap loads: onFinish takes the result, or null when the load failed.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap on the main thread; null when the load failed.
 */
public interface LoadCallback {
    void onFinish(Bitmap bitmap);
}
