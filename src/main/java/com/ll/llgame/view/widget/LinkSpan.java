/*
 * A ClickableSpan that paints its range in a fixed colour, with or without an underline, and
 * forwards taps to a listener; with a null listener the span is still styled but a tap does
 * nothing.
 */
package com.ll.llgame.view.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A tappable part of a text (an agreement's name): its own colour, underlined or not. */
public class LinkSpan extends ClickableSpan {
    private final int color;
    private final boolean underline;
    private final View.OnClickListener listener;

    public LinkSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets the colour directly instead of calling the default ClickableSpan styling, so the
        // paint's link colour plays no part.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
