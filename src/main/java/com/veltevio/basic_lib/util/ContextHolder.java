/*
 * Gives package code the context that AppContext holds, asking it on every call without caching
 * it.
 */
package com.veltevio.basic_lib.util;

import android.content.Context;

import com.xxlib.utils.AppContext;

/**
 * The application context for basic_lib utilities, as AppContext holds it.
 */
final class ContextHolder {
    private ContextHolder() {
    }

    static Context getContext() {
        return AppContext.getContext();
    }
}
