/*
 * Builds the rows of the strategy list. The overridden d hands every request to
 * createStrategyHolder, which passes holder_my_strategy and the parent to a and wraps the returned
 * View in a StrategyHolder.
 */
package com.ll.llgame.module.my_strategy.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.my_strategy.view.holder.StrategyHolder;

public final class StrategyAdapter extends c_2 {
    public static final Companion COMPANION = new Companion();

    @Override
    public d_2 d(ViewGroup viewGroup, int viewType) {
        return createStrategyHolder(viewGroup, viewType);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * viewType is ignored, so every row gets the same layout and the same holder class.
     */
    protected StrategyHolder createStrategyHolder(ViewGroup parent, int viewType) {
        View itemView = a(R.layout.holder_my_strategy, parent);
        return new StrategyHolder(itemView);
    }
}
