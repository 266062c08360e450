/*
 * Wraps one game's FuzzyData and derives from it the two keys a download task can be found under.
 * matchTaskId checks an incoming key against both, so a caller can tell whether a task key
 * concerns this game.
 */
package com.ll.llgame.view.widget.download;

import com.game.proto.GameProto2;
import com.ll.llgame.biz.download.task.DownloadTaskManager;

/**
 * The download task keys of one game: its package file URL (DownloadTaskManager's task id) and,
 * as backup, its package name.
 */
public final class DownloadProgressBarHelper {
    private final GameProto2.FuzzyData softData;

    public DownloadProgressBarHelper(GameProto2.FuzzyData softData) {
        this.softData = softData;
    }

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    public String getTaskKey() {
        return DownloadTaskManager.taskIdOf(softData);
    }

    public String getBackupTaskKey() {
        // Null when there is no softData.
        return softData == null ? null : softData.getBase().getPkgName();
    }

    /** The key when it is one of this game's task keys, else "". */
    public String matchTaskId(String key) {
        if (key == null) {
            return "";
        }
        // Returns the key itself on a match, so "" serves as the no-match answer; a task key that
        // is null never matches, because equals(null) is false.
        return key.equals(getTaskKey()) || key.equals(getBackupTaskKey()) ? key : "";
    }
}
