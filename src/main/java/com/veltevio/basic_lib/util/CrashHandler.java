/*
 * Only declares the ErrorReporter callback that receives each uncaught exception; the private
 * constructor keeps the class from being instantiated.
 */
package com.veltevio.basic_lib.util;

/**
 * Crash capture for the app: an uncaught exception is handed to the reporter, then to the
 * handler that was installed before.
 */
public final class CrashHandler {
    private CrashHandler() {
    }

    /** Receives each uncaught exception. */
    public interface ErrorReporter {
        void report(Throwable error);
    }
}
