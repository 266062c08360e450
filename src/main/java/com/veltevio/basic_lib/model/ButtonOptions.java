/*
 * Holds the label text and click listener for one button; each setter returns the same instance so
 * calls can be chained, and both values stay null until set.
 */
package com.veltevio.basic_lib.model;

import android.view.View;

public class ButtonOptions {
    private String text;
    private View.OnClickListener listener;

    public ButtonOptions() {
    }

    public String getText() {
        return text;
    }

    public ButtonOptions setText(String text) {
        this.text = text;
        return this;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public ButtonOptions setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
