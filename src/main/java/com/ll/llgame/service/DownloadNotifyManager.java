/*
 * Records the ids of download notifications as they are shown and cancels them all in one go.
 * Whoever posts a notification must report its id through onNotified, or cancelAll will not know
 * of it. Both methods lock the one shared instance, so a report never lands while the cancel loop
 * walks the set.
 */
package com.ll.llgame.service;

import android.app.NotificationManager;
import android.content.Context;

import com.xxlib.utils.AppContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The status-bar notifications of downloads. Each shown notification id is remembered so that all of
 * them can be taken down when the app exits.
 */
public final class DownloadNotifyManager {

    private static final DownloadNotifyManager INSTANCE = new DownloadNotifyManager();

    /**
     * A set, so an id reported many times is kept and cancelled once.
     */
    private final Set<Integer> shownIds = new HashSet<>();

    private DownloadNotifyManager() {
    }

    public static DownloadNotifyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onNotified(int notificationId) {
        shownIds.add(notificationId);
    }

    /** Takes down every download notification. */
    public synchronized void cancelAll() {
        Context context = AppContext.getContext();
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                for (Integer id : shownIds) {
                    manager.cancel(id);
                }
            }
        }
        // The ids are forgotten even when no context or notification service was found, so those
        // notifications are not cancelled by a later call.
        shownIds.clear();
    }
}
