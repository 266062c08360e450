/*
 * Creates the row holder for a recycle record list, which accepts only view type 3001 and throws
 * for anything else.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;

public final class RecycleRecordAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    /**
     * Companion has only constructors, so this instance holds no state.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        // The check runs before a is called, so a is never reached for a rejected type such as
        // 3002.
        if (viewType != 3001) {
            throw new IllegalArgumentException("illegal recycle record view holder");
        }
        View itemView = a(R.layout.holder_recycle_record_item, parent);
        return new RecycleRecordHolder(itemView);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
