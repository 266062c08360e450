/*
 * Holds one labeled row with a count and a top margin in dp. The label starts empty, and setLabel
 * rejects null; nothing in this class assigns count, so getCount returns 0.
 */
package com.ll.llgame.module.game_detail.model;

import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TitledItem extends c_2 {

    @NotNull
    private String label = "";

    private int count;

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NotNull String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean d() {
        return false;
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
        return 26;
    }

    /** Top margin of the no-data row, in dp. */
    private float topMargin;

    public final float getTopMargin() {
        return topMargin;
    }

    /**
     * Stored in dp, not pixels, so a reader must convert it, for example with DensityUtils.dp2px
     * as SelectViewHolder does.
     */
    public final void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }
}
