/*
 * Wraps a layout whose root is itself a CommonImageView and exposes that same view as image. bind
 * rejects a null root with NullPointerException and casts it, so a root of any other type fails
 * with ClassCastException.
 */
package com.ll.llgame.binding;

import android.view.View;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class CommonImageViewBinding2 {
    private final CommonImageView rootView;

    public final CommonImageView image;

    private CommonImageViewBinding2(CommonImageView rootView, CommonImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static CommonImageViewBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CommonImageView image = (CommonImageView) rootView;

        return new CommonImageViewBinding2((CommonImageView) rootView, image);
    }
}
