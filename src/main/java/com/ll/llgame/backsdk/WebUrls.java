/*
 * Holds the welfare page address, copied from UrlConfig.welfareUrl when the class loads.
 */
package com.ll.llgame.backsdk;

import app.config.UrlConfig;

/** Web pages ViewJumpManager opens: the welfare web page (the web tab's page). */
final class WebUrls {
    static String pageUrl = UrlConfig.welfareUrl;

    private WebUrls() {
    }
}
