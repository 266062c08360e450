/*
 * An immutable snapshot of a download task for progress listeners: of() maps DownloadTaskManager's
 * state to this class's own numbers and copies the task id and sizes.
 */
package com.ll.llgame.base.download.model;

import com.ll.llgame.biz.download.task.DownloadTask;
import com.ll.llgame.biz.download.task.DownloadTaskManager;

/**
 * A download task as its progress listeners see it. States: 1 waiting, 2 downloading, 4 paused,
 * 3 finished, 6 failed.
 */
public final class DownloadTaskInfo {
    /**
     * These numbers belong to this class and need not match DownloadTaskManager's, hence the
     * mapping in of().
     */
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FAILED = 6;

    private final String downloadKey;
    private final int state;
    private final long downloadedSize;
    private final long totalSize;

    public DownloadTaskInfo(String downloadKey, int state, long downloadedSize, long totalSize) {
        this.downloadKey = downloadKey;
        this.state = state;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    /** The listeners' view of a task of DownloadTaskManager. */
    public static DownloadTaskInfo of(DownloadTask task) {
        int state;
        // Any state other than the four listed, including unknown ones, becomes STATE_WAITING (1).
        // Example: DownloadTaskManager.STATE_PAUSED gives 4.
        switch (task.getState()) {
            case DownloadTaskManager.STATE_DOWNLOADING: state = STATE_DOWNLOADING; break;
            case DownloadTaskManager.STATE_PAUSED: state = STATE_PAUSED; break;
            case DownloadTaskManager.STATE_FINISHED: state = STATE_FINISHED; break;
            case DownloadTaskManager.STATE_FAILED: state = STATE_FAILED; break;
            default: state = STATE_WAITING;
        }
        // The key is the task id, the same key DownloadManager matches listeners by.
        return new DownloadTaskInfo(task.getTaskId(), state, task.getDownloadedSize(), task.getTotalSize());
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public int getState() {
        return state;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
