package com.veltevio.log.core;

/**
 * Stand-in for the outside veltevio log library's settings: the debug flag.
 */
public final class LogConfig {
    private static boolean debug;

    private LogConfig() {
    }

    public static void setDebug(boolean isDebug) { debug = isDebug; }
}
