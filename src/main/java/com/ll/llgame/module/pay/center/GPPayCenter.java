/*
 * A process-wide single instance, created when the class loads. A stored observer stays until the
 * next notifyPayFinish takes it.
 */
package com.ll.llgame.module.pay.center;

import android.os.Handler;
import android.os.Looper;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

/**
 * Holds the observer of the top-up in progress (set by whoever opened the wallet) and tells it,
 * once, on the main thread, how the payment ended.
 */
public final class GPPayCenter {
    private static final GPPayCenter SINGLETON = new GPPayCenter();
    private IGPPayObsv payObserver;

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    public synchronized void setPayObserver(IGPPayObsv observer) {
        // Replaces any earlier observer without calling it.
        this.payObserver = observer;
    }

    /** Tells the observer (if any) and forgets it. */
    public void notifyPayFinish(final GPPayResult result) {
        final IGPPayObsv observer;
        // Reading and clearing happen under one lock, so of two concurrent notifications only one
        // finds the observer.
        synchronized (this) {
            observer = payObserver;
            payObserver = null;
        }
        if (observer != null) {
            // The call is posted even from the main thread, so it always runs later and outside
            // the lock.
            new Handler(Looper.getMainLooper()).post(() -> observer.onPayFinish(result));
        }
    }
}
