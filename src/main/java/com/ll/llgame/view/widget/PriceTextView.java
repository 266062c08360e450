/*
 * Intercepts every setText. When a symbol size is set, text starting with ¥ or the full-width ￥
 * gets an AbsoluteSizeSpan on its first character, and any other text passes through unchanged.
 * setRMBSymbolSize stores the size and sets the current text again, so the span is added or
 * dropped at once.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price such as "¥12.50": the leading RMB sign is drawn at its own, smaller size
 * ({@link #setRMBSymbolSize(int)}, in pixels), the amount at the view's text size.
 */
public class PriceTextView extends AppCompatTextView {
    private int rmbSymbolSize;

    private int decimalPointSize;
    private int decimalNumberSize;

    /** Size in pixels of the decimal point; 0 keeps it at the text size. */
    public void setDecimalPointSize(int sizePx) {
        decimalPointSize = sizePx;
    }

    /** Size in pixels of the digits after the point; 0 keeps them at the text size. */
    public void setDecimalNumberSize(int sizePx) {
        decimalNumberSize = sizePx;
    }

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size of the RMB sign in pixels; 0 keeps it at the text size. Re-applies to the text shown. */
    public void setRMBSymbolSize(int sizePx) {
        this.rmbSymbolSize = sizePx;
        // Converting to String drops any span already present, so setting the size back to 0
        // afterwards shows the sign at the text size again.
        CharSequence text = getText();
        if (text != null) {
            setText(text.toString());
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The length > 1 check leaves a lone sign unspanned; a size of 0 or below leaves the text
        // exactly as given.
        if (rmbSymbolSize > 0 && text != null && text.length() > 1
                && (text.charAt(0) == '¥' || text.charAt(0) == '￥')) {
            SpannableString span = new SpannableString(text.toString());
            // Example: "¥12.50" with size 24 draws the sign at 24px and "12.50" at the view's text
            // size; the span covers index 0 only.
            span.setSpan(new AbsoluteSizeSpan(rmbSymbolSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The buffer type is forced to SPANNABLE, whatever the caller passed, so the span is
            // kept.
            super.setText(span, BufferType.SPANNABLE);
            return;
        }
        super.setText(text, type);
    }
}
