/*
 * Joins the day-only forms of two epoch-second times with 至, converting each to milliseconds for
 * DateFormatter.formatDate, so both ends follow the device's time zone.
 */
package com.ll.llgame.utils;

import android.content.Context;

import com.ll.llgame.util.DateFormatter;

/**
 * A validity range from two epoch-second times, e.g. "2024-03-01至2024-03-31".
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static String formatDateRange(Context context, long beginSeconds, long endSeconds) {
        return DateFormatter.formatDate(beginSeconds * 1000L) + "至" + DateFormatter.formatDate(endSeconds * 1000L);
    }
}
