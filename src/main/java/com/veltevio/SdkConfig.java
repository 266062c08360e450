/*
 * A holder of two optional listeners, set by chained setters and read back by getters. Either
 * getter returns null until its setter has run, and a later set replaces the earlier listener.
 */
package com.veltevio;

import android.widget.ImageView;

/**
 * The listeners the app hands to FlamingoManager.init: image loading and error reporting.
 */
public class SdkConfig {
    public interface ImageListener {
        void loadImage(ImageView view, String url);
    }

    public interface ErrorListener {
        void onError(Throwable t);
    }

    private ImageListener imageListener;
    private ErrorListener errorListener;

    public SdkConfig setImageListener(ImageListener l) {
        imageListener = l;
        return this;
    }

    public SdkConfig setErrorListener(ErrorListener l) {
        errorListener = l;
        return this;
    }

    public ImageListener getImageListener() {
        return imageListener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }
}
