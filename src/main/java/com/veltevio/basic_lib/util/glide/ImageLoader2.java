/*
 * Eager singleton created when the class loads. It owns one GlideImageLoader and forwards every
 * call to it unchanged, so it adds no state or threading of its own.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The app-wide image loader: one shared instance that hands every load to GlideImageLoader.
 */
public final class ImageLoader2 implements ImageLoader {
    private static final ImageLoader2 INSTANCE = new ImageLoader2();
    /**
     * Created once along with the singleton, so every caller's loads share this one delegate.
     */
    private final ImageLoader delegate = new GlideImageLoader();

    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    /** Loads url as a bitmap; callback gets it on the main thread, or null when the load failed. */
    @Override
    public void load(String url, LoadCallback callback) {
        delegate.load(url, callback);
    }

    /**
     * Takes the same path as load(url, callback); only the name differs.
     */
    public void loadBitmap(String url, LoadCallback callback) {
        delegate.load(url, callback);
    }

    @Override
    public void load(View view, String url, Drawable errorDrawable, ImageCallback imageCallback, float round, boolean asCircle) {
        delegate.load(view, url, errorDrawable, imageCallback, round, asCircle);
    }
}
