package com.xxlib.utils;

import android.content.Context;

/**
 * Stand-in for the outside xxlib app-context holder: the Application hands its context in at start.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}
