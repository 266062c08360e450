/*
 * A process-wide singleton list of listeners. post calls each listener in turn on the posting
 * thread.
 */
package com.ll.llgame.module.gp_pay.core.event;

import com.ll.llgame.module.gp_pay.core.PayResultEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the payment's listeners how a payment page ended. */
public final class PayEventBus {
    /** Hears each payment result. */
    public interface Listener {
        void onPayResult(PayResultEvent event);
    }

    private static final PayEventBus INSTANCE = new PayEventBus();

    /**
     * Copy-on-write, so a listener can be removed from another thread, as PayManager does, while a
     * post is running.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private PayEventBus() {
    }

    public static PayEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        // Registering the same listener twice keeps one entry, so it hears each post once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(PayResultEvent event) {
        for (Listener l : listeners) {
            l.onPayResult(event);
        }
    }
}
