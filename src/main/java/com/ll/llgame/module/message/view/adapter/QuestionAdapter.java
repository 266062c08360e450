/*
 * Adapter that maps view types 4 and 5 to AnswerMessageHolder and QuestionMessageHolder, both over
 * the shared holder_question_and_answer layout. d returns null for every other type, unlike
 * MessageAdapter, which throws.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.holder.AnswerMessageHolder;
import com.ll.llgame.module.message.view.holder.QuestionMessageHolder;

public class QuestionAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2> {

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4:
                return new AnswerMessageHolder(a(R.layout.holder_question_and_answer, parent));
            case 5:
                return new QuestionMessageHolder(a(R.layout.holder_question_and_answer, parent));
            default:
                return null;
        }
    }
}
