/*
 * Opens a chat or a person card for a number by firing a VIEW intent with a custom URL scheme; if
 * starting it fails, a toast appears instead.
 */
package com.veltevio.basic_lib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xxlib.utils.ToastUtils;

/**
 * Opens a QQ chat with a number through QQ's URL schemes (two variants), or toasts when QQ is missing.
 */
public final class QqChatHelper {
    private QqChatHelper() {
    }

    private static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Lets a context that is not an Activity, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any failure to start, such as no app handling the scheme, becomes the toast and never
        // reaches the caller as an exception.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "未安装QQ");
        }
    }

    public static void openQqChat(Context context, String qq) {
        open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static void openQqChatAlt(Context context, String qq) {
        open(context, "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=person&uin=" + qq);
    }
}
