/*
 * Formats epoch milliseconds into fixed patterns with Locale.CHINA in the device's default time
 * zone, building a new formatter on every call.
 */
package com.ll.llgame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Open-server times from epoch milliseconds, in the short Chinese forms the game lists show.
 */
public final class AppCommonTimeUtils {
    private AppCommonTimeUtils() {
    }

    private static String fmt(String pattern, long millis) {
        // The 月 and 日 in the patterns are not pattern letters, so SimpleDateFormat prints them as
        // they are: 5 March at 14:00 gives 03月05日 14:00.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 03月05日 */
    public static String formatDate(long millis) { return fmt("MM月dd日", millis); }

    /** e.g. 03月05日 14:00 */
    public static String formatDateTime(long millis) { return fmt("MM月dd日 HH:mm", millis); }

    /** e.g. 2024-03-05 14:00 */
    public static String formatTime(long millis) { return fmt("yyyy-MM-dd HH:mm", millis); }

    /** With the hour, e.g. 03-05 14:00 */
    public static String formatShortDateTime(long millis) { return fmt("MM-dd HH:mm", millis); }

    /** Day only, e.g. 03-05 */
    public static String formatShortDate(long millis) { return fmt("MM-dd", millis); }
}
