/*
 * Keeps at most one ProgressDialog reference. showLoading creates the dialog over the current
 * Activity or changes the message of the one already showing, and dismissLoading closes it and
 * drops the reference. As with any dialog, these calls belong on the main thread.
 */
package com.veltevio.basic_lib.util.state;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.xxlib.utils.AppContext;

/**
 * App-wide loading state: one modal loading dialog with a message over the current activity.
 */
public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private ProgressDialog loading;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /** Shows (or updates) the loading dialog; does nothing without a living activity. */
    public void showLoading(String message) {
        // A visible dialog is reused so that repeated calls never stack dialogs; only its message
        // changes.
        if (loading != null && loading.isShowing()) {
            loading.setMessage(message);
            return;
        }
        Context c = AppContext.getCurrentContext();
        if (!(c instanceof Activity) || ((Activity) c).isFinishing()) {
            return;
        }
        loading = new ProgressDialog(c);
        loading.setMessage(message);
        // Not cancelable, so the back key cannot close it; only dismissLoading does.
        loading.setCancelable(false);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                try {
                    loading.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the activity's window is already gone
                }
            }
            // Cleared even when the dismiss failed, so the next showLoading builds a new dialog.
            loading = null;
        }
    }

    /** Back to the idle state (e.g. on logout): no dialog. */
    public void reset() {
        dismissLoading();
    }
}
