/*
 * Builds the account requests' client description anew on each call, with the platform SDK level
 * as text (API 30 gives "30") and the device model as the device id, an empty model when none is
 * reported.
 */
package com.ll.llgame.network.client;

import android.os.Build;

import com.protocol.message.XXPBBase;

/**
 * The client description sent with account requests.
 */
public final class ClientInfoHelper {
    private ClientInfoHelper() {
    }

    public static XXPBBase.ClientInfo getClientInfo() {
        return XXPBBase.ClientInfo.newBuilder()
                .setOsVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setDeviceId(Build.MODEL == null ? "" : Build.MODEL)
                .build();
    }
}
