/*
 * Wraps one ActivityInfo with an expanded flag. The constructor rejects null data, and d and e
 * both return the flag, so setExpanded changes both results together.
 */
package com.ll.llgame.module.game_detail.model;

import com.app.proto.ActivityProto;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class DetailDataItem extends c_2 {

    /**
     * Starts false, so d and e both return false until setExpanded(true) runs.
     */
    private boolean expanded;

    private ActivityProto.ActivityInfo data;

    public DetailDataItem(@NotNull ActivityProto.ActivityInfo data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    @NotNull
    public final ActivityProto.ActivityInfo getData() {
        return data;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean d() {
        return expanded;
    }

    @Override
    public boolean e() {
        return expanded;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 21;
    }
}
