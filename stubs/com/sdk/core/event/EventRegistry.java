package com.sdk.core.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside SDK core event registry: keeps the registered listeners.
 */
public final class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();
    private final List<Object> listeners = new ArrayList<>();

    private EventRegistry() {
    }

    public static EventRegistry getInstance() { return INSTANCE; }

    public void register(Object listener) { listeners.add(listener); }
}
