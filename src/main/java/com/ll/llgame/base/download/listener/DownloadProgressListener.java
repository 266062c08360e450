/*
 * A callback that gets a DownloadTaskInfo snapshot each time a task it was registered for changes.
 */
package com.ll.llgame.base.download.listener;

import com.ll.llgame.base.download.model.DownloadTaskInfo;

/** Hears the progress of the download tasks it was added for (DownloadManager.addListener). */
public interface DownloadProgressListener {
    void updateDownloadProgress(DownloadTaskInfo taskInfo);
}
