package com.ll.llgame.biz.download.task;

/**
 * One download as stored in the Task table of DownloadDbHelper: its id, URL, file path, state and
 * how many of its bytes are done.
 */
public class DownloadTask {

    private final String taskId;
    private final String taskUrl;
    private final String taskPath;
    private final long totalSize;
    private final long downloadedSize;
    private final int state;

    public DownloadTask(String taskId, String taskUrl, String taskPath, long totalSize, long downloadedSize, int state) {
        this.taskId = taskId;
        this.taskUrl = taskUrl;
        this.taskPath = taskPath;
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public String getTaskPath() {
        return taskPath;
    }

    /** Bytes of the whole file. */
    public long getTotalSize() {
        return totalSize;
    }

    /** Bytes already written. */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    public int getState() {
        return state;
    }
}
