package com.xxlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the outside xxlib QQ launcher: opens a QQ chat by its URL scheme, or toasts when QQ is missing.
 */
public final class QqLauncher {
    private QqLauncher() {
    }

    public static void openChat(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "未安装QQ");
        }
    }
}
