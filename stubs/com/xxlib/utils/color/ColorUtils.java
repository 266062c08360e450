package com.xxlib.utils.color;

import android.graphics.Color;

/**
 * Stand-in for the outside xxlib colour utility: parses "#rrggbb" text, or gives the fallback.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int parseColor(String text, int fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
