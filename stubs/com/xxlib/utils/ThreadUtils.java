package com.xxlib.utils;

/**
 * Stand-in for the outside xxlib thread utility: sleep that swallows interruption (keeping the flag).
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
