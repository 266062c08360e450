package com.xxlib.utils;

import android.net.Uri;

/**
 * Stand-in for the outside xxlib URL utility: appends the login query parameters to a web page URL.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String appendLoginParams(String url, String uin, String loginKey, Object appId, Object channel, String extra) {
        Uri.Builder b = Uri.parse(url).buildUpon()
                .appendQueryParameter("uin", uin)
                .appendQueryParameter("loginKey", loginKey)
                .appendQueryParameter("appId", String.valueOf(appId))
                .appendQueryParameter("channel", String.valueOf(channel));
        if (extra != null && !extra.isEmpty()) {
            b.appendQueryParameter("extra", extra);
        }
        return b.build().toString();
    }
}
