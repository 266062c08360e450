/*
 * Holds a pair of strings for one row, first and second, both starting empty, plus the game's name
 * and package. setFirst and setSecond reject null, while setAppName and setPkgName store whatever
 * they get.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PairTextItem extends c_2 {
    @NotNull
    private String first = "";
    @NotNull
    private String second = "";

    @NotNull
    public final String getFirst() {
        return this.first;
    }

    public final void setFirst(@NotNull String first) {
        Intrinsics.checkParameterIsNotNull(first, "<set-?>");
        this.first = first;
    }

    @NotNull
    public final String getSecond() {
        return this.second;
    }

    public final void setSecond(@NotNull String second) {
        Intrinsics.checkParameterIsNotNull(second, "<set-?>");
        this.second = second;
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
        return 33;
    }

    // The game whose gift row this is (reported with clicks).
    private String appName = "";
    private String pkgName = "";

    public final String getAppName() {
        return appName;
    }

    /**
     * With no null check, a null here replaces the empty default, and getAppName returns it as is.
     */
    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
