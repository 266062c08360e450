/*
 * Holds the game data and click listener for one game entry. Its setters return this instance, so
 * calls can be chained.
 */
package com.ll.llgame.module.guessyoulike;

import android.view.View;

import com.game.proto.GameProto2;

import kotlin.jvm.internal.Intrinsics;

public final class GuessYouLikeItem {
    private GameProto2.FuzzyData gameData;
    private View.OnClickListener listener;

    /**
     * Throws an uninitialized-property exception unless setGameData was called with a non-null
     * value. getListener applies the same rule to the listener.
     */
    public final GameProto2.FuzzyData getGameData() {
        GameProto2.FuzzyData fuzzyData = this.gameData;
        if (fuzzyData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGuessYouLikeItemData");
        }
        return fuzzyData;
    }

    public final View.OnClickListener getListener() {
        View.OnClickListener onClickListener = this.listener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnGuessYouLikeItemListener");
        }
        return onClickListener;
    }

    public final GuessYouLikeItem setGameData(GameProto2.FuzzyData fuzzyData) {
        this.gameData = fuzzyData;
        return this;
    }

    public final GuessYouLikeItem setListener(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }
}
