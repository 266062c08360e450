/*
 * Declares a news item contract that is told to refresh or change visibility, and a view contract
 * that receives that item, paged results and soft data, and can be detached.
 */
package com.ll.llgame.module.game_detail.callback;

import com.game.proto.GameProto2;

public interface NewsCallback {

    public interface NewsItemCallback {
        void onNewsRefresh();

        void onNewsVisibilityChanged(boolean visible);
    }

    public interface NewsViewCallback {
        void onNewsItemSelected(NewsItemCallback data);

        void onNewsLoaded(int columns, int page, com.chad.library.a.a.e_2<?> data);

        void onSoftDataLoaded(GameProto2.FuzzyData data);

        void detachView();
    }
}
