/*
 * Declares two nested callback contracts: a no-argument refresh hook, and a view contract that
 * receives app and soft data, a paged result, a refresh request carrying that hook, and
 * detachment.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;

public interface CommentCallback {

    public interface CommentRefreshCallback {
        void onRefresh();
    }

    public interface CommentViewCallback {
        void onAppInfoLoaded(GameProto2.SoftDataEx data);

        void onPageLoaded(int columns, int page, com.chad.library.a.a.e_2<?> data);

        void onRefreshRequested(CommentRefreshCallback callback);

        void onSoftDataLoaded(GameProto2.FuzzyData data);

        void detachView();
    }
}
