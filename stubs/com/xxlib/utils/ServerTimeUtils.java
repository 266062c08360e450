package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib server clock: the device clock in milliseconds.
 */
public final class ServerTimeUtils {
    private ServerTimeUtils() {
    }

    public static long getServerTime() { return System.currentTimeMillis(); }
    public static long now() { return getServerTime(); }
    public static long getCurrentTime() { return getServerTime(); }
    public static long currentTime() { return getServerTime(); }
}
