/*
 * Creates holders for a game recycle list. Its rows are either game rows (type 20001) or a
 * not-logged-in row (type 20002), each built on the view that a returns for its layout.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.NotLoginHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleGameHolder;

public final class GameRecycleAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    /**
     * Companion has no fields or methods beyond its two constructors, so this static instance
     * holds no state.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 20001:
                View gameOwnedView = a(R.layout.holder_game_recycle_list_item, parent);
                return new RecycleGameHolder(gameOwnedView);
            case 20002:
                View loginView = a(R.layout.holder_recycle_not_login, parent);
                return new NotLoginHolder(loginView);
            default:
                // Unlike most adapters here, an unknown type throws IllegalStateException rather
                // than IllegalArgumentException. The message appends the rejected value, for
                // example "invalid view type:3".
                throw new IllegalStateException("invalid view type:" + viewType);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
