package com.xxlib.utils.log;

import android.util.Log;

/**
 * Stand-in for the outside xxlib logging utility: writes each message to android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            sb.append(m);
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void debug(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void log(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void info(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void warning(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void error(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void logError(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }
}
