package com.xxlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the outside xxlib toast utility: shows a short Toast on the main thread. Empty text shows nothing.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(final Context context, final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context ctx = context != null ? context.getApplicationContext() : AppContext.getContext();
        if (ctx == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void show(Context context, int resId) {
        Context ctx = context != null ? context : AppContext.getContext();
        show(ctx, ctx.getString(resId));
    }

    public static void show(CharSequence text) { show(AppContext.getContext(), text); }
    public static void show(int resId) { show(AppContext.getContext(), resId); }
    public static void showToast(CharSequence text) { show(text); }
    public static void showToast(Context context, CharSequence text) { show(context, text); }
    public static void showToast(int resId) { show(resId); }
    public static void showToast(Context context, int resId) { show(context, resId); }
    public static void showRes(int resId) { show(resId); }
    public static void showText(CharSequence text) { show(text); }
}
