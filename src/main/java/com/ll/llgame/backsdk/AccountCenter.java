/*
 * Tracks one current activity for the whole process through a single eagerly created instance.
 * attach registers lifecycle callbacks on the application, created and resumed events replace the
 * tracked activity, and destroying it clears it. Every static and holder alias leads to the same
 * instance and the same getTopActivity check, so all callers get the same answer, or null when
 * nothing usable is tracked.
 */
package com.ll.llgame.backsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top, for code that has no screen of its own at hand (presenters, loaders,
 * list holders) and must show a dialog or open a page. It follows every activity of the application
 * once attach has been called (BaseActivity does it on create). The screens reach it under several
 * names: AccountCenter.getInstance() / instance() / get() / getCurrent(), AccountCenter.holder and
 * AccountCenterHolder.getInstance() / instance() / get() / Companion all give the same object.
 */
public final class AccountCenter implements Application.ActivityLifecycleCallbacks {

    private static final AccountCenter INSTANCE = new AccountCenter();

    /** For callers that write AccountCenter.holder.getInstance(). */
    public static final AccountCenterHolder.Accessor holder = new AccountCenterHolder.Accessor();

    /**
     * Weak so that tracking an activity never keeps it alive after it is gone; it starts empty, so
     * lookups return null until an activity is attached.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * The application whose callbacks are registered; at most one at a time.
     */
    private Application application;

    private AccountCenter() {
    }

    public static AccountCenter getInstance() {
        return INSTANCE;
    }

    public static AccountCenter instance() {
        return INSTANCE;
    }

    public static AccountCenter get() {
        return INSTANCE;
    }

    public static AccountCenter getCurrent() {
        return INSTANCE;
    }

    /**
     * Starts following the activities of this activity's application and takes the activity as the
     * top one.
     */
    public synchronized void attach(Activity activity) {
        // A null activity leaves both the registration and the tracked activity as they were.
        if (activity == null) {
            return;
        }
        Application app = activity.getApplication();
        // Registers only for a new application, so attach called from every activity's creation
        // does not add the callbacks again, which would deliver each event twice.
        if (app != null && app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
        setTopActivity(activity);
    }

    public synchronized void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    /** The top activity, or null when none is alive. */
    public synchronized Activity getTopActivity() {
        Activity activity = top.get();
        // Finishing or destroyed activities count as absent, so callers get null instead of a
        // closing screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public Activity getTop() {
        return getTopActivity();
    }

    /** The top activity, which dialogs about the account are shown on. */
    public Activity getAccount() {
        return getTopActivity();
    }

    public Activity getActivityHost() {
        return getTopActivity();
    }

    /**
     * Returns the activity as its Context, so it is null under the same conditions as
     * getTopActivity.
     */
    public Context getContext() {
        return getTopActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setTopActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Started, paused and stopped leave the tracking alone, so a paused activity stays tracked
        // until another one is created or resumed.
        setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is still the tracked one. Example: A opens B and
        // B finishes; A resumes and becomes tracked before B is destroyed, so B's destruction
        // leaves A in place.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    /** The same AccountCenter under the holder names some callers use. */
    public static final class AccountCenterHolder {

        /**
         * One shared Accessor that get() also returns; AccountCenter.holder is a separate but
         * equivalent object, since both only delegate to INSTANCE.
         */
        public static final Accessor Companion = new Accessor();

        private AccountCenterHolder() {
        }

        public static AccountCenter getInstance() {
            return INSTANCE;
        }

        public static AccountCenter instance() {
            return INSTANCE;
        }

        public static Accessor get() {
            return Companion;
        }

        /** Reached as AccountCenter.holder, AccountCenterHolder.Companion and AccountCenterHolder.get(). */
        public static final class Accessor {
            Accessor() {
            }

            public AccountCenter getInstance() {
                return INSTANCE;
            }

            /** The top activity. */
            public Activity get() {
                // Null under the same conditions as getTopActivity.
                return INSTANCE.getTopActivity();
            }

            public Activity getAccount() {
                return INSTANCE.getTopActivity();
            }
        }
    }
}
