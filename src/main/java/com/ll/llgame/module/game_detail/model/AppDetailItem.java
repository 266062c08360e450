/*
 * Holds one rebate row for the game detail list: the rebate text in title, the link in subTitle,
 * the user's rebate state, and the game's name and package for stats. setRebateValue and
 * setRebateText map nullable strings onto title and subTitle and turn null into an empty string.
 * setSoftData copies a UserRebate's count, value and text into a new RebateInfo, which
 * RebateViewHolder reads to decide whether to show its apply notice.
 */
package com.ll.llgame.module.game_detail.model;

import com.game.proto.GameProto2;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetailItem extends c_2 {
    @NotNull
    private String title = "";

    @NotNull
    private String subTitle = "";

    /**
     * Stays null until setRebateInfo or a non-null setSoftData call runs; RebateViewHolder treats
     * null like a count of zero.
     */
    @Nullable
    private GameProto2.RebateInfo rebateInfo;

    @NotNull
    private String appName = "";

    @NotNull
    private String pkgName = "";

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(@NotNull String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setRebateInfo(@Nullable GameProto2.RebateInfo rebateInfo) {
        this.rebateInfo = rebateInfo;
    }

    @Nullable
    public final GameProto2.RebateInfo getRebateInfo() {
        return this.rebateInfo;
    }

    public final void setAppName(@NotNull String appName) {
        Intrinsics.checkParameterIsNotNull(appName, "<set-?>");
        this.appName = appName;
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }

    public final void setPkgName(@NotNull String pkgName) {
        Intrinsics.checkParameterIsNotNull(pkgName, "<set-?>");
        this.pkgName = pkgName;
    }

    @NotNull
    public final String getPkgName() {
        return this.pkgName;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 31;
    }

    /** The rebate rules shown in the row (its title). */
    public final void setRebateValue(@Nullable String rebateValue) {
        this.title = rebateValue == null ? "" : rebateValue;
    }

    /** The page where the rebate is applied for (the row's link). */
    public final void setRebateText(@Nullable String rebateText) {
        this.subTitle = rebateText == null ? "" : rebateText;
    }

    /** The user's rebate state of the game: how many times it was applied for. Null keeps none. */
    public final void setSoftData(@Nullable GameProto2.UserRebate userRebate) {
        // A null argument returns early, so any rebate info set before is kept rather than
        // cleared.
        if (userRebate == null) {
            return;
        }
        // Example: a UserRebate with count 3 yields a RebateInfo with count 3, so RebateViewHolder
        // shows its notice.
        this.rebateInfo = GameProto2.RebateInfo.newBuilder().setCount(userRebate.getCount())
                .setRebateValue(userRebate.getRebateValue()).setRebateText(userRebate.getRebateText()).build();
    }

    /** Same as setSoftData: the user's rebate state after applying. */
    public final void setUserRebate(@Nullable GameProto2.UserRebate userRebate) {
        setSoftData(userRebate);
    }
}
