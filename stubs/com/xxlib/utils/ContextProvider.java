package com.xxlib.utils;

import android.content.Context;

/**
 * Stand-in for the outside xxlib context provider: the context that AppContext holds.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context getAppContext() {
        return AppContext.getAppContext();
    }
}
