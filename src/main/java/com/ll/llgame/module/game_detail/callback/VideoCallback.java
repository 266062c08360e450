/*
 * Declares a video view contract for soft data and paged results; VideoItemCallback declares no
 * methods.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;

public interface VideoCallback {

    public interface VideoItemCallback {
    }

    public interface VideoViewCallback {
        void onSoftDataLoaded(GameProto2.FuzzyData data);

        void onVideoLoaded(int columns, int page, com.chad.library.a.a.e_2<?> data);
    }
}
