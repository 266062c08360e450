/*
 * A question-and-answer entry in the favourites list: it holds one QuestionInfo and returns 11301
 * from g, the viewType that FavoriteAdapter's d turns into a QaViewHolder.
 */
package com.ll.llgame.module.favorite.question;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteQaItem extends c_2 {

    public GameProto.QuestionInfo questionInfo;

    /**
     * Reading before setQuestionInfo throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    public final GameProto.QuestionInfo getQuestionInfo() {
        GameProto.QuestionInfo info = this.questionInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionInfo");
        }

        return info;
    }

    /**
     * Null is rejected, so once set the value stays non-null.
     */
    public final void setQuestionInfo(GameProto.QuestionInfo info) {
        Intrinsics.checkNotNullParameter(info, "<set-?>");
        this.questionInfo = info;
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
        return 11301;
    }
}
