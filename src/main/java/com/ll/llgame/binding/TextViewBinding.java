/*
 * Wraps a layout whose root is a TextView and exposes it as text. bind throws NullPointerException
 * for a null root and ClassCastException when the root is not a TextView.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinding {
    private final TextView rootView;

    public final TextView text;

    private TextViewBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static TextViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text = (TextView) rootView;

        return new TextViewBinding((TextView) rootView, text);
    }
}
