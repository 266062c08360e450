/*
 * Holds a constant app id used in page URL login parameters.
 */
package com.ll.llgame.net.request;

/**
 * Request settings for web pages: the app's id that the login parameters of a page URL carry
 * (with uin, login key and channel).
 */
public final class RequestConfig {

    /** This app's id at the server (the game-store client). */
    public static final int appId = 1;

    /**
     * Private, so the class is never instantiated.
     */
    private RequestConfig() {
    }
}
