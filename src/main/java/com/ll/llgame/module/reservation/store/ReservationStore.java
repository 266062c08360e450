/*
 * Keeps one unread count in a private SharedPreferences file and offers one network helper for the
 * wished-game form. Both accessors look up the preferences through prefs() on every call. prefs()
 * yields null when AppContext has no context; then reads return 0 and writes are dropped. The
 * single instance is created eagerly, and the nested Instance only hands back that same object.
 */
package com.ll.llgame.module.reservation.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.xxlib.utils.AppContext;

/**
 * Local reservation state: how many reserved games came online that the user has not been told of
 * yet (kept across starts). Reached as ReservationStore.instance or ReservationStore.Instance.get().
 */
public final class ReservationStore {

    public static final ReservationStore instance = new ReservationStore();

    private static final String PREFS = "reservation_store";
    private static final String KEY_UNREAD_COUNT = "KEY_RESERVATION_UNREAD_COUNT";

    private ReservationStore() {
    }

    public int getUnreadCount() {
        SharedPreferences prefs = prefs();
        // A missing key also reads as 0, so a fresh install and a call without a context look the
        // same.
        return prefs == null ? 0 : prefs.getInt(KEY_UNREAD_COUNT, 0);
    }

    /** Stores the count; a negative count is stored as 0. */
    public void setUnreadCount(int count) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // a following getUnreadCount sees it. For example, setUnreadCount(-3) followed by
            // getUnreadCount() gives 0.
            prefs.edit().putInt(KEY_UNREAD_COUNT, Math.max(0, count)).apply();
        }
    }

    /**
     * Sends a wished-for game and the user's contact to the reservation center (1505/29); a toast
     * tells whether it arrived.
     */
    public void submitContact(String gameName, String contact) {
        com.ll.llgame.module.reservation.request.ReservationRequests.requestSubmitContact(gameName, contact,
                new com.game.proto.net.RequestCallback() {
                    @Override
                    public void onSuccess(com.game.proto.net.ApiResponse response) {
                        // Only these two toasts report the outcome; no local state changes on
                        // either path.
                        com.xxlib.utils.ToastUtils.show("提交成功，我们会尽快处理");
                    }

                    @Override
                    public void onFailure(com.game.proto.net.ApiResponse response) {
                        com.xxlib.utils.ToastUtils.show("提交失败，请稍后重试");
                    }
                });
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        // MODE_PRIVATE keeps the file readable only by this app.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class Instance {
        private Instance() {
        }

        public static ReservationStore get() {
            return instance;
        }
    }
}
