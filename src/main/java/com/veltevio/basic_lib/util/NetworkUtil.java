/*
 * Reports whether the device has a connected network by asking the system connectivity service
 * through the context from ContextHolder.
 */
package com.veltevio.basic_lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    private static NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) ContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getNetworkInfo();
        // A null active network means there is no connection, so the result is false.
        return info != null && info.isConnected();
    }
}
