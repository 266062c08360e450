package com.xxlib.utils;

import android.text.Spanned;

/**
 * Stand-in for the outside xxlib format utility: String.format, HTML text, file sizes and counts.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String format(String fmt, Object... args) {
        return StringUtils2.format(fmt, args);
    }

    /** A file size in bytes as B/KB/MB/GB with at most the given decimals: 1572864 gives "1.5MB". */
    public static String format(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double v = bytes;
        int u = 0;
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        return NumberUtils.trim(v, decimals) + units[u];
    }

    /** A count, in 万 from 10000 on. */
    public static String format(int count, int decimals) {
        return CountFormatUtils.formatCount(count, decimals);
    }

    public static String formatFloat(float value) {
        return NumberUtils.format(value);
    }

    public static Spanned fromHtml(String html) {
        return StringUtils2.fromHtml(html);
    }
}
