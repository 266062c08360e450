package com.ll.llgame.module.game_detail.model;

import com.app.proto.ActivityProto;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one optional ActivityInfo; info is null until set.
 */
public final class ItemInfo {

    @Nullable
    private ActivityProto.ActivityInfo info;

    @Nullable
    public final ActivityProto.ActivityInfo getInfo() {
        return info;
    }

    public final void setInfo(@Nullable ActivityProto.ActivityInfo info) {
        this.info = info;
    }

    /** The activity of the row, as the activity item view reads it. */
    @Nullable
    public final ActivityProto.ActivityInfo getInfoData() {
        return info;
    }
}
