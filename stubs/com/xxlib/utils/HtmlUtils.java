package com.xxlib.utils;

import android.text.Spanned;

/**
 * Stand-in for the outside xxlib HTML utility: markup to styled text.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        return StringUtils2.fromHtml(html);
    }
}
