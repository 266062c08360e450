/*
 * Adapter that maps view type 2 to a ReplyMessageHolder over holder_my_comment and type 3 to an
 * EmptyMessageHolder over holder_comment_tips. d returns null for any other type, so only types 2
 * and 3 yield a holder.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.holder.EmptyMessageHolder;
import com.ll.llgame.module.message.view.holder.ReplyMessageHolder;

public class CommentAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2> {

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new ReplyMessageHolder(a(R.layout.holder_my_comment, parent));
            case 3:
                return new EmptyMessageHolder(a(R.layout.holder_comment_tips, parent));
            default:
                return null;
        }
    }
}
