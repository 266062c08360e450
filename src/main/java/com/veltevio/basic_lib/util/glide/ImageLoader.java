/*
 * Two load paths: a bitmap delivered to a LoadCallback, or a load into a view with an error
 * drawable, a corner radius and a circle flag.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Loads images by url, into a callback or into a view.
 */
public interface ImageLoader {
    void load(String url, LoadCallback callback);

    void load(View view, String url, Drawable errorDrawable, ImageCallback imageCallback, float round, boolean asCircle);
}
