package com.veltevio.log.core;

/**
 * Stand-in for the outside veltevio log library: nothing to set up, logs go to android.util.Log.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void init() {
    }
}
