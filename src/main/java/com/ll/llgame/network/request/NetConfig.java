/*
 * Gives the app.config UrlConfig and RankConfig classes names in this package: the empty
 * subclasses make their static members reachable as, for example,
 * NetConfig.RankConfig.defaultChannel.
 */
package com.ll.llgame.network.request;

/**
 * The request classes' names for the app's configuration: app/config/UrlConfig and RankConfig.
 */
public final class NetConfig {
    private NetConfig() {
    }

    public static class UrlConfig extends app.config.UrlConfig {
    }

    public static class RankConfig extends app.config.RankConfig {
    }
}
