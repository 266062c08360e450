/*
 * Holds one comment row: the required CommentInfo message, hot and top flags, optional content and
 * author, the game's name and package, a highlight flag and whether the text is expanded.
 * getCommentInfo throws until setCommentInfo has run. isHighQuality and isHighlight read the same
 * field, so setHighlight drives both.
 */
package com.ll.llgame.module.game_detail.model;

import com.protocol.pb.CommentProto;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItem extends c_2 {

    private boolean hot;

    private boolean top;

    private String content;

    private String author;

    /**
     * Public and unset at construction, so reading the field directly skips the getter's check.
     */
    @NotNull
    public CommentProto.CommentInfo commentInfo;


    public final void setHot(boolean hot) {
        this.hot = hot;
    }

    public final boolean isHot() {
        return hot;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    public final boolean isTop() {
        return top;
    }

    public final void setCommentInfo(@NotNull CommentProto.CommentInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        commentInfo = info;
    }

    @NotNull
    public final CommentProto.CommentInfo getCommentInfo() {
        CommentProto.CommentInfo info = this.commentInfo;
        // Null means setCommentInfo never ran or the public field was cleared.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentInfo");
        }

        return info;
    }

    /**
     * content and author start null and may stay null, so readers must handle null.
     */
    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setAuthor(@Nullable String author) {
        this.author = author;
    }

    @Nullable
    public final String getAuthor() {
        return this.author;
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
        return 9;
    }

    // The game the comment is on, and whether it is the highlighted (top) comment.
    @Nullable
    private String appName;
    @Nullable
    private String pkgName;
    /**
     * Separate from top: setTop does not change highlight, so isHighQuality follows setHighlight
     * alone.
     */
    private boolean highlight;

    @Nullable
    public final String getAppName() {
        return appName;
    }

    public final void setAppName(@Nullable String appName) {
        this.appName = appName;
    }

    @Nullable
    public final String getPkgName() {
        return pkgName;
    }

    public final void setPkgName(@Nullable String pkgName) {
        this.pkgName = pkgName;
    }

    public final boolean isHighlight() {
        return highlight;
    }

    public final void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /** Whether the comment's text was expanded (kept over recycling). */
    private boolean expanded;

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Starts false; the value lives on the item, so it outlasts any one view bound to it.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** A highlighted comment is shown as a high-quality one. */
    public final boolean isHighQuality() {
        return highlight;
    }
}
