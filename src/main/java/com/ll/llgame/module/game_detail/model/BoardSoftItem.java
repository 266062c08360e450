/*
 * Holds one board entry: a required CandidateData and an optional FuzzyData candidate.
 * getBoardSoftDataCandidateData throws if setBoardSoftDataCandidateData has not run first, while
 * getCandidate returns null when nothing was set.
 */
package com.ll.llgame.module.game_detail.model;

import com.app.proto.CandidateProto;
import com.game.proto.GameProto2;
import com.chad.library.a.a.c.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BoardSoftItem extends c_2 {

    private GameProto2.FuzzyData candidate;

    /**
     * Public with no initial value, so direct field reads skip the getter's check.
     */
    @NotNull
    public CandidateProto.CandidateData boardSoftDataCandidateData;


    @NotNull
    public final CandidateProto.CandidateData getBoardSoftDataCandidateData() {
        CandidateProto.CandidateData candidateData = this.boardSoftDataCandidateData;
        // Null here means the setter never ran or the public field was cleared.
        if (candidateData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardSoftDataCandidateData");
        }

        return candidateData;
    }

    public final void setBoardSoftDataCandidateData(@NotNull CandidateProto.CandidateData candidateData) {
        Intrinsics.checkParameterIsNotNull(candidateData, "<set-?>");
        this.boardSoftDataCandidateData = candidateData;
    }

    public final void setCandidate(@Nullable GameProto2.FuzzyData candidate) {
        this.candidate = candidate;
    }

    @Nullable
    public final GameProto2.FuzzyData getCandidate() {
        return this.candidate;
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
        return 35;
    }
}
