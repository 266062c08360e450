/*
 * Holds one game row: an optional SoftInfo, an optional FuzzyData candidate, and an optional
 * GameInfo set through setQaItem. Every setter returns this, so calls can be chained, for example
 * new SoftItem().setSoftInfo(info).setCandidate(data).
 */
package com.ll.llgame.module.game_detail.model;

import com.game.proto.GameProto;
import com.game.proto.GameProto2;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SoftItem extends c_2 {

    /**
     * All three fields start null, and each getter returns null until its setter runs.
     */
    @Nullable
    private GameProto.SoftInfo softInfo;

    @Nullable
    private GameProto2.FuzzyData candidate;

    @Nullable
    public final GameProto.SoftInfo getSoftInfo() {
        return this.softInfo;
    }

    @Nullable
    public final GameProto2.FuzzyData getCandidate() {
        return this.candidate;
    }

    @NotNull
    public final SoftItem setCandidate(@Nullable GameProto2.FuzzyData candidate) {
        this.candidate = candidate;
        return this;
    }

    @NotNull
    public final SoftItem setSoftInfo(@Nullable GameProto.SoftInfo softInfo) {
        this.softInfo = softInfo;
        return this;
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
        return 23;
    }

    /** One question with its answers (the community tab's Q&A rows). */
    @Nullable
    private GameProto.GameInfo info;

    /**
     * Stores into info, which getInfo reads back; softInfo is left untouched.
     */
    public final SoftItem setQaItem(@Nullable GameProto.GameInfo info) {
        this.info = info;
        return this;
    }

    @Nullable
    public final GameProto.GameInfo getInfo() {
        return info;
    }

    /** The game the row belongs to (its candidate). */
    public final SoftItem setSoftData(@Nullable GameProto2.FuzzyData softData) {
        // Writes the same field as setCandidate, so getSoftData and getCandidate always agree.
        return setCandidate(softData);
    }

    @Nullable
    public final GameProto2.FuzzyData getSoftData() {
        return getCandidate();
    }
}
