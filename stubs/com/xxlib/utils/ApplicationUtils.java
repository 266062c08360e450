package com.xxlib.utils;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the outside xxlib application accessor: the context AppContext holds.
 */
public final class ApplicationUtils {
    private ApplicationUtils() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }
}
