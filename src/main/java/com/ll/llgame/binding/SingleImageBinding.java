/*
 * Wraps a layout that is a single ImageView. bind throws NullPointerException for a null root and
 * casts it to ImageView, and getRoot returns that same view.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;

public final class SingleImageBinding {
    private final ImageView rootView;

    private SingleImageBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    public ImageView getRoot() {
        return rootView;
    }

    public static SingleImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleImageBinding((ImageView) rootView);
    }
}
