package com.veltevio.app_ad_lib.core;

/**
 * Stand-in for the outside veltevio ad library: ads are not rebuilt, init only marks it started.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private boolean initialized;

    private AdManager() {
    }

    public static AdManager getInstance() { return INSTANCE; }

    public void init() { initialized = true; }

}
