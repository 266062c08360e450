/*
 * Builds the request header's client info once per process and hands the same message back on
 * every later call. The first call fills in the default channel, device model and SDK level, then,
 * when an app context exists, the package name, version name, version code and Android id.
 */
package com.ll.llgame.network.request

import android.os.Build
import android.provider.Settings
import com.common.proto.AppInfoProto
import com.xxlib.utils.AppContext

/**
 * The client info every request header carries: app version, channel, platform and device.
 */
class ClientInfoUtils {
    companion object {
        private var clientInfo: AppInfoProto.ClientInfo? = null

        /**
         * Synchronized so that threads racing on the first call build and store a single message.
         */
        @Synchronized
        fun getClientInfo(): AppInfoProto.ClientInfo {
            clientInfo?.let { return it }
            val builder = AppInfoProto.ClientInfo.newBuilder()
                .setPlatformId(NetConfig.RankConfig.defaultChannel)
                .setModel(Build.MODEL ?: "")
                .setOsSdk(Build.VERSION.SDK_INT)
            val context = AppContext.getContext()
            if (context != null) {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                builder.setPackageName(context.packageName)
                    .setVersionName(info.versionName ?: "")
                    .setVersionCode(info.versionCode)
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                if (androidId != null) {
                    builder.setDeviceId(androidId)
                }
            }
            // Whatever the first call built is kept, so if the context was missing then, later
            // calls still get info without package, version or device id.
            return builder.build().also { clientInfo = it }
        }
    }
}
