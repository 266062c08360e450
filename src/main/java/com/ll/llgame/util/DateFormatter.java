/*
 * Formats epoch milliseconds in the device's default time zone with Locale.CHINA, one fixed
 * pattern per public method.
 */
package com.ll.llgame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds (callers multiply server seconds by 1000L) in local time:
 * format gives date and minute, formatDate the day only, formatTime month-day and minute.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    private static String fmt(String pattern, long millis) {
        // A new SimpleDateFormat per call, because that class keeps mutable state and must not be
        // shared between threads; HH is the 24-hour clock, so 2 PM prints as 14.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 2024-03-05 14:07 */
    public static String format(long millis) {
        return fmt("yyyy-MM-dd HH:mm", millis);
    }

    /** e.g. 2024-03-05 */
    public static String formatDate(long millis) {
        return fmt("yyyy-MM-dd", millis);
    }

    /** e.g. 03-05 14:07 */
    public static String formatTime(long millis) {
        return fmt("MM-dd HH:mm", millis);
    }
}
