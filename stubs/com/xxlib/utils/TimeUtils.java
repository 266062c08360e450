package com.xxlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the outside xxlib time utility: dates from seconds/millis and countdown text.
 */
public final class TimeUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DATE10 = "yyyy-MM-dd";

    private TimeUtils() {
    }

    public static String getTimeInMillisText(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** seconds since the epoch in the given pattern. */
    public static String formatTime(String pattern, int seconds) {
        return getTimeInMillisText(seconds * 1000L, pattern);
    }

    /** seconds since the epoch as yyyy-MM-dd HH:mm. */
    public static String formatTime(long seconds) {
        return getTimeInMillisText(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /** A countdown as HH:mm:ss, e.g. 3723000 ms gives "01:02:03". */
    public static String format(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A countdown as mm:ss below an hour, HH:mm:ss from an hour on. */
    public static String formatDuration(long millis) {
        long s = Math.max(0, millis) / 1000;
        if (s < 3600) {
            return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
        }
        return format(millis);
    }

    /** Whole days from one instant to a later one (0 within the first 24 h). */
    /** The same as daysBetween, under the name the goods list calls. */
    public static int getDaysBetween(long fromMillis, long toMillis) {
        return daysBetween(fromMillis, toMillis);
    }

    public static int daysBetween(long fromMillis, long toMillis) {
        return (int) TimeUnit.MILLISECONDS.toDays(Math.max(0, toMillis - fromMillis));
    }

    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
