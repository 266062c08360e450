/*
 * Holds one strategy row: the required StrategyInfo message, liked and starred flags, like and
 * comment counts, a summary, pixel margins and paddings, the name of the page that lists it, and
 * two display switches. getStrategyInfo throws until setStrategyInfo has run. setPageName fills
 * what both getPageName and getSource return.
 */
package com.ll.llgame.module.game_detail.model;

import com.app.proto.StrategyProto;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StrategyItem extends c_2 {

    private boolean liked;

    private boolean starred;

    /**
     * Counts are plain ints starting at 0; nothing here keeps them in step with the flags or with
     * the StrategyInfo.
     */
    private int likeCount;

    private int commentCount;

    @NotNull
    private String summary = "";

    /**
     * Public and unset at construction, so direct field reads skip the getter's check.
     */
    @NotNull
    public StrategyProto.StrategyInfo strategyInfo;

    @NotNull
    public final StrategyProto.StrategyInfo getStrategyInfo() {
        StrategyProto.StrategyInfo info = this.strategyInfo;
        // Null means setStrategyInfo never ran or the public field was cleared.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strategyInfo");
        }

        return info;
    }

    public final void setStrategyInfo(@NotNull StrategyProto.StrategyInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        this.strategyInfo = info;
    }

    /**
     * setLiked only changes the flag; likeCount changes only through setLikeCount.
     */
    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final void setStarred(boolean starred) {
        this.starred = starred;
    }

    public final boolean isStarred() {
        return this.starred;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    /**
     * Rejects null, so summary is never null and starts empty.
     */
    public final void setSummary(@NotNull String summary) {
        Intrinsics.checkParameterIsNotNull(summary, "<set-?>");
        this.summary = summary;
    }

    @NotNull
    public final String getSummary() {
        return this.summary;
    }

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
        return 27;
    }

    // Row layout in pixels, the page that lists the strategy (reported with clicks) and what the row shows.
    private int leftMargin;
    private int rightMargin;
    private int topPadding;
    private int bottomPadding;
    @NotNull
    private String pageName = "";
    /**
     * Both display switches start false until they are set.
     */
    private boolean showCancelBtn;
    private boolean showAppName;

    public final int getLeftMargin() {
        return leftMargin;
    }

    public final void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public final int getRightMargin() {
        return rightMargin;
    }

    public final void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public final int getTopPadding() {
        return topPadding;
    }

    public final void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public final int getBottomPadding() {
        return bottomPadding;
    }

    public final void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @NotNull
    public final String getPageName() {
        return pageName;
    }

    /**
     * Unlike setSummary, this has no null check, so null can replace the empty default and then
     * comes back from both getPageName and getSource.
     */
    public final void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    /** The page name, as the source of click events. */
    @NotNull
    public final String getSource() {
        return pageName;
    }

    public final boolean getShowCancelBtn() {
        return showCancelBtn;
    }

    public final void setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
    }

    public final boolean getShowAppName() {
        return showAppName;
    }

    public final void setShowAppName(boolean showAppName) {
        this.showAppName = showAppName;
    }
}
