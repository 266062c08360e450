/*
 * Wraps a layout whose root is a FlowLayout and exposes that same root as flowLayout. bind throws
 * NullPointerException for a null root and ClassCastException if the root is not a FlowLayout.
 */
package com.ll.llgame.binding;

import android.view.View;

import com.veltevio.basic_lib.widget.FlowLayout;

public final class FlowLayoutBinding {
    private final FlowLayout rootView;

    public final FlowLayout flowLayout;

    private FlowLayoutBinding(FlowLayout rootView, FlowLayout flowLayout) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
    }

    public static FlowLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FlowLayout flowLayout = (FlowLayout) rootView;

        return new FlowLayoutBinding((FlowLayout) rootView, flowLayout);
    }
}
