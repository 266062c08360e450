package com.veltevio.stat.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside veltevio statistics (analytics) library. Events are built with named
 * parameters and reported by event id; the stand-in sends nothing anywhere and only writes a debug
 * log line.
 */
public final class StatManager {
    private static final String TAG = "StatManager";
    private static final StatManager INSTANCE = new StatManager();

    private StatManager() {
    }

    public static StatManager getInstance() { return INSTANCE; }
    public static StatManager get() { return INSTANCE; }
    public static StatManager instance() { return INSTANCE; }

    public StatisticsEvent newEvent() { return new StatisticsEvent(); }
    public StatisticsEvent createEvent() { return new StatisticsEvent(); }
    public StatisticsEvent event() { return new StatisticsEvent(); }
    public StatisticsEvent getEvent() { return new StatisticsEvent(); }
    public StatisticsEvent builder() { return new StatisticsEvent(); }
    public StatisticsEvent getReporter() { return new StatisticsEvent(); }
    public StatisticsEvent getEventReporter() { return new StatisticsEvent(); }
    public StatisticsEvent getStatistics() { return new StatisticsEvent(); }
    public StatisticsEvent getStatReporter() { return new StatisticsEvent(); }
    public StatisticsEvent getEventTracker() { return new StatisticsEvent(); }

    /** Flushes pending events; the stand-in keeps none. */
    public void upload() {
    }

    /** An event under construction: named parameters, then reported by its id. */
    public abstract static class EventBuilder {
        protected final Map<String, String> params = new LinkedHashMap<>();

        public abstract StatisticsEvent put(String key, Object value);

        public abstract void send(int eventId);

        public abstract void report(int eventId);
    }

    public static final class StatisticsEvent extends EventBuilder {
        @Override
        public StatisticsEvent put(String key, Object value) {
            params.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        public StatisticsEvent addParam(String key, Object value) { return put(key, value); }
        public StatisticsEvent add(String key, Object value) { return put(key, value); }
        public StatisticsEvent build() { return this; }

        @Override
        public void report(int eventId) {
            Log.d(TAG, "event " + eventId + " " + params);
        }

        @Override
        public void send(int eventId) { report(eventId); }

        public void onEvent(int eventId) { report(eventId); }
    }
}
