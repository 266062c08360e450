/*
 * Keeps a list of the app's activities that have been created and not yet destroyed, fed by
 * lifecycle callbacks that init registers once. The last entry is the most recently created
 * activity still alive, which is not necessarily the one in front. It also holds a process-wide
 * flag telling whether this start came to download a game directly.
 */
package com.ll.llgame.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's living activities, oldest first. The Application hands itself to init at start.
 */
public final class ActivityStack {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static boolean registered;

    private ActivityStack() {
    }

    public static synchronized void init(Application app) {
        // Repeated init calls return here, so the callbacks are registered once and no activity is
        // added twice.
        if (registered) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
        });
    }

    /** A snapshot of the living activities, oldest first. */
    private static boolean directDownload;

    /** Whether this start came to download a game directly (then a gift page starts its download). */
    public static boolean isDirectDownload() {
        return directDownload;
    }

    public static void setDirectDownload(boolean direct) {
        directDownload = direct;
    }

    public static List<Activity> getActivities() {
        // A copy, so callers can walk it while activities are destroyed and removed from the live
        // list.
        return new ArrayList<>(ACTIVITIES);
    }

    /** Whether any activity is alive. */
    public static boolean isAvailable() {
        return !ACTIVITIES.isEmpty();
    }

    /** The newest activity, or null. */
    public static Activity currentActivity() {
        // For example, after A starts B the list is [A, B] and B is returned; once B is destroyed,
        // A is.
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** The same, under the name the recharge welfare page calls it by. */
    public static Activity getCurrentActivity() {
        return currentActivity();
    }
}
