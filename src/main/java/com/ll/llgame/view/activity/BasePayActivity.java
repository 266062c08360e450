/*
 * Lets pay screens show toasts from any thread by posting each one to the main looper; even a call
 * from the main thread runs only after the current message.
 */
package com.ll.llgame.view.activity;

import android.os.Handler;
import android.os.Looper;

import com.xxlib.utils.ToastUtils;

/** A screen that pays: its messages may come from the pay thread, so they are shown on the main thread. */
public class BasePayActivity extends BaseActivity {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void showToast(final String text) {
        main.post(() -> ToastUtils.show(text));
    }

    public void showToastById(final int resId) {
        // The string is looked up when the posted task runs, on the main thread.
        main.post(() -> ToastUtils.show(getString(resId)));
    }
}
