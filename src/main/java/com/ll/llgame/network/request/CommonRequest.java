/*
 * Supplies a settable channel id and, through one shared instance, fresh AppInfo builders
 * pre-filled with the app's package name, version name and version code. Each call returns a new
 * unbuilt builder, so callers can add their own fields before building.
 */
package com.ll.llgame.network.request;

import com.common.proto.AppInfoProto;
import com.xxlib.utils.AppContext;

/** The app's description that pay-center packets carry in their header (AppInfo). */
public final class CommonRequest {
    /** The build's channel. */
    public static int channelId = 0;

    private static final CommonRequest INSTANCE = new CommonRequest();

    public static CommonRequest getInstance() {
        return INSTANCE;
    }

    /** A builder with the app's package and version filled in. */
    public AppInfoProto.AppInfo.Builder createAppInfoBuilder() {
        AppInfoProto.AppInfo.Builder b = AppInfoProto.AppInfo.newBuilder();
        try {
            android.content.Context c = AppContext.getContext();
            android.content.pm.PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            // A null version name becomes an empty string; if the context is missing or the
            // package lookup throws, the catch below leaves every field unset.
            b.setPkgName(c.getPackageName()).setVersionName(info.versionName == null ? "" : info.versionName)
                    .setVersionCode(info.versionCode);
        } catch (Exception ignored) {
            // no context or package info: the fields stay empty
        }
        return b;
    }
}
