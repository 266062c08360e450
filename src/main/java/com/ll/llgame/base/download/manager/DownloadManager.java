/*
 * Routes download-task changes to listeners by task key. The constructor adds one listener to
 * DownloadTaskManager, and for each changed task it looks up the list stored under that task's id.
 * A DownloadTaskInfo snapshot is built once per change and shared by every listener of that task.
 */
package com.ll.llgame.base.download.manager;

import com.ll.llgame.base.download.listener.DownloadProgressListener;
import com.ll.llgame.base.download.model.DownloadTaskInfo;
import com.ll.llgame.biz.download.task.DownloadTaskManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Progress listeners by task key, told of every change of that task in DownloadTaskManager. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, List<DownloadProgressListener>> listeners = new ConcurrentHashMap<>();

    private DownloadManager() {
        DownloadTaskManager.getInstance().addListener(task -> {
            // Tasks with a null id are skipped, since a ConcurrentHashMap lookup cannot take a
            // null key.
            List<DownloadProgressListener> forTask = task.getTaskId() == null ? null : listeners.get(task.getTaskId());
            if (forTask != null) {
                // The snapshot is built only when the task has listeners.
                DownloadTaskInfo info = DownloadTaskInfo.of(task);
                for (DownloadProgressListener l : forTask) {
                    l.updateDownloadProgress(info);
                }
            }
        });
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Adds listener for the task with this key; a null key adds nothing. */
    public void addListener(String taskKey, DownloadProgressListener listener) {
        if (taskKey == null || listener == null) {
            return;
        }
        // computeIfAbsent creates the list atomically, so two threads adding for one key share one
        // list.
        List<DownloadProgressListener> forTask = listeners.computeIfAbsent(taskKey, k -> new CopyOnWriteArrayList<>());
        // The same listener added twice for one key is kept once.
        if (!forTask.contains(listener)) {
            forTask.add(listener);
        }
    }

    public void removeListener(String taskKey, DownloadProgressListener listener) {
        // A list stays in the map after its last listener is removed.
        List<DownloadProgressListener> forTask = taskKey == null ? null : listeners.get(taskKey);
        if (forTask != null) {
            forTask.remove(listener);
        }
    }
}
