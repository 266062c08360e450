package com.ll.llgame.model;

import android.content.Context;

import com.xxlib.utils.AppContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * What the app keeps beside a download: the game's soft data (a serialized FuzzyData), written to a
 * file named after the task id when the download is added.
 */
public class DownloadInfo {

    private static final String DIR = "download_info";

    public String mTaskId;
    /** The game's soft data bytes; empty when none was saved. */
    public byte[] mSoftData = new byte[0];

    /** Reads the soft data saved for the task. A missing file gives empty soft data. */
    public static DownloadInfo initSoftDataFromFile(String taskId) {
        DownloadInfo info = new DownloadInfo();
        info.mTaskId = taskId;
        File file = softDataFile(taskId);
        if (file != null && file.isFile()) {
            try {
                info.mSoftData = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                info.mSoftData = new byte[0];
            }
        }
        return info;
    }

    /** Saves the soft data for the task, for initSoftDataFromFile. */
    public static boolean saveSoftDataToFile(String taskId, byte[] softData) {
        File file = softDataFile(taskId);
        if (file == null || softData == null) {
            return false;
        }
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            Files.write(file.toPath(), softData);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static File softDataFile(String taskId) {
        Context context = AppContext.getContext();
        if (context == null || taskId == null) {
            return null;
        }
        return new File(new File(context.getFilesDir(), DIR), String.valueOf(taskId.hashCode()));
    }
}
