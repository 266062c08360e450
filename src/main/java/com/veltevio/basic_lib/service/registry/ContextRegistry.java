/*
 * A single eagerly created instance holding one Context; each register call replaces the one
 * stored before.
 */
package com.veltevio.basic_lib.service.registry;

import android.content.Context;

/**
 * Holds the application context that the app's services are registered with.
 */
public final class ContextRegistry {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ContextRegistry INSTANCE = new ContextRegistry();
    private Context context;

    private ContextRegistry() {
    }

    public static ContextRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        this.context = context;
    }
}
