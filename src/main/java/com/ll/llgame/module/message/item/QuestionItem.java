/*
 * List item holding a GameProto.Question and, separately, a GameProto.Answer, both null until set.
 * Its d, f, e and g overrides return fixed values (true, false, true, 5), so they give the same
 * results whether or not an answer has been set.
 */
package com.ll.llgame.module.message.item;

import com.game.proto.GameProto;
import com.chad.library.a.a.c.c_2;

public final class QuestionItem extends c_2 {

    private GameProto.Question info;
    private GameProto.Answer answer;

    public final GameProto.Question getInfo() {
        return info;
    }

    public final void setInfo(GameProto.Question value) {
        info = value;
    }

    public final void setAnswer(GameProto.Answer value) {
        answer = value;
    }

    public final GameProto.Answer getAnswer() {
        return answer;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public int g() {
        return 5;
    }
}
