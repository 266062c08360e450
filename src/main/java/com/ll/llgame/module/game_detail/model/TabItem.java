/*
 * Pairs a TabIndicator.TabInfo with the tab's position and an entry count. getTabInfo throws until
 * setTabInfo has run; getCount and getBadgeCount return the same count.
 */
package com.ll.llgame.module.game_detail.model;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {

    private int position;

    /**
     * Public and unset at construction, so direct reads bypass the check in getTabInfo.
     */
    @NotNull
    public TabIndicator.TabInfo tabInfo;

    @NotNull
    public final TabIndicator.TabInfo getTabInfo() {
        TabIndicator.TabInfo info = this.tabInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
        }

        return info;
    }

    public final void setTabInfo(@NotNull TabIndicator.TabInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        this.tabInfo = info;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }

    /** How many entries the tab holds, shown as its badge. */
    private int count;

    /**
     * No range check, so a negative count is stored and returned as is.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final int getBadgeCount() {
        return count;
    }
}
