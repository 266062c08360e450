/*
 * Wraps strings in SpannableString, bolding all of them or a range.
 */
package com.ll.llgame.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Styled text helpers: whole text or a range in bold.
 */
public final class SpanUtil {
    private SpanUtil() {
    }

    public static SpannableString getBoldString(String text) {
        return createSpan(text, 0, text.length());
    }

    /** The text with characters start (inclusive) to end (exclusive) in bold. */
    public static SpannableString createSpan(String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within 0 to text.length(), or setSpan throws; EXCLUSIVE_EXCLUSIVE
        // keeps text inserted later at either edge unbolded, e.g. createSpan("原价12元", 2, 4) bolds
        // only 12.
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Plain text as a spannable, so callers can add spans to it. */
    public static SpannableString toSpan(String text) {
        return new SpannableString(text);
    }
}
