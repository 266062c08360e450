/*
 * Declares two nested callback contracts: one for user actions (a start signal, a chosen time or
 * URL), and one reporting a data load's start, error, refresh completion and its two loaded data
 * kinds.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;

public interface DetailCallback {

    public interface DetailActionCallback {
        void onActionStart();

        void onTimeSelected(long time);

        void onUrlSelected(String url);
    }

    public interface DetailDataCallback {
        void onAppInfoLoaded(GameProto2.SoftDataEx data);

        void onLoadError();

        void onLoadStart();

        void onRefreshDone();

        void onSoftDataLoaded(GameProto2.FuzzyData data);
    }
}
