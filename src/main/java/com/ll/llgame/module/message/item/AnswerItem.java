/*
 * List item wrapping one GameProto.Answer, which is plain mutable state that starts as null. The
 * d, f, e and g overrides return fixed values (true, false, true, 4) whatever answer is held.
 */
package com.ll.llgame.module.message.item;

import com.game.proto.GameProto;
import com.chad.library.a.a.c.c_2;

public final class AnswerItem extends c_2 {

    private GameProto.Answer answer;

    public final GameProto.Answer getAnswer() {
        return answer;
    }

    public final void setAnswer(GameProto.Answer value) {
        answer = value;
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
        return 4;
    }
}
