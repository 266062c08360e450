package com.xxlib.utils;

import android.text.TextUtils;

/**
 * Stand-in for the outside xxlib string utility: String.format and an emptiness check.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String format(String fmt, Object... args) {
        return StringUtils2.format(fmt, args);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }
}
