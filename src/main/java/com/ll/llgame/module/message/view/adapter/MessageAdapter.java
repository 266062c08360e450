/*
 * Adapter that builds a holder for each view type. Types 1, 6 and 8 reuse the
 * holder_common_message layout with different holder classes, and type 7 uses
 * holder_msg_like_tips. Any other type throws IllegalArgumentException instead of returning null.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.holder.ActionMessageHolder;
import com.ll.llgame.module.message.view.holder.LikeTipsHolder;
import com.ll.llgame.module.message.view.holder.SystemMessageHolder;
import com.ll.llgame.module.message.view.holder.TaggedMessageHolder;

public final class MessageAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        // Each case gets its View from a(layout, parent) and wraps it. For example, type 6 gives a
        // SystemMessageHolder over the same layout that type 1 wraps in a TaggedMessageHolder.
        switch (viewType) {
            case 1:
                View taggedView = a(R.layout.holder_common_message, parent);
                return new TaggedMessageHolder(taggedView);
            case 6:
                View systemView = a(R.layout.holder_common_message, parent);
                return new SystemMessageHolder(systemView);
            case 7:
                View likeTipsView = a(R.layout.holder_msg_like_tips, parent);
                return new LikeTipsHolder(likeTipsView);
            case 8:
                View actionView = a(R.layout.holder_common_message, parent);
                return new ActionMessageHolder(actionView);
            default:
                throw new IllegalArgumentException("viewType is not defined");
        }
    }
}
