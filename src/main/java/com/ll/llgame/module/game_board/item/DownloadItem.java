/*
 * Row model for one downloadable game, carrying its game record, download task, file size,
 * progress and byte counts, an optional comment, and two listeners. Every value sits in a private
 * field reached through plain getters and setters. No accessor checks or relates values to each
 * other, so nothing here bounds progress by maxProgress or downloadedBytes by totalBytes.
 */
package com.ll.llgame.module.game_board.item;

import android.view.View;

import com.game.proto.GameProto2;
import com.game.proto.DownloadProto;
import com.protocol.pb.CommentProto;
import com.chad.library.a.a.c.c_2;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class DownloadItem extends c_2 {
    private boolean visible;

    private boolean enabled;

    /**
     * Set apart from totalBytes; neither setter updates the other, so the two can disagree.
     */
    private long fileSize;

    private GameProto2.FuzzyData gameInfo;

    /**
     * Progress values are ints while the byte counts are longs, and nothing here converts between
     * them.
     */
    private int progress;

    private int maxProgress;

    private DownloadProto.DownloadTask task;

    /** The comment shown on a voted entry (null when there is none). */
    private CommentProto.CommentInfo comment;

    private long downloadedBytes;

    private long totalBytes;

    /**
     * Both listeners are only stored for whoever binds this row; this class never invokes either
     * of them.
     */
    private DownloadProgressBar.OnButtonClickListener progressListener;

    private View.OnClickListener clickListener;

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        // The 1001 returned here differs from the 1002 of PlaceholderItem and the 1003 of
        // DownloadGroupItem.
        return 1001;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setGameInfo(GameProto2.FuzzyData gameInfo) {
        this.gameInfo = gameInfo;
    }

    /** The game of this row (the click report reads its base's names). */
    public final GameProto2.FuzzyData getLlxSoftData() {
        return gameInfo;
    }

    /**
     * Reads the same field as getLlxSoftData, so both getters return whatever setGameInfo stored
     * last.
     */
    public final GameProto2.FuzzyData getGameInfo() {
        return gameInfo;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public final int getMaxProgress() {
        return maxProgress;
    }

    public final void setTask(DownloadProto.DownloadTask task) {
        this.task = task;
    }

    public final DownloadProto.DownloadTask getTask() {
        return task;
    }

    public final void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public final long getDownloadedBytes() {
        return downloadedBytes;
    }

    public final void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public final long getTotalBytes() {
        return totalBytes;
    }

    public final void setProgressListener(DownloadProgressBar.OnButtonClickListener listener) {
        progressListener = listener;
    }

    public final DownloadProgressBar.OnButtonClickListener getProgressListener() {
        return progressListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setComment(CommentProto.CommentInfo comment) {
        this.comment = comment;
    }

    public final CommentProto.CommentInfo getComment() {
        return comment;
    }
}
