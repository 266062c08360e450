/*
 * Pairs a list listener, told when loading starts and then handed the finished GameDetailInfo
 * list, with a presenter contract that receives that listener and is told of tab and URL changes.
 */
package com.ll.llgame.module.game_detail.callback;

import com.ll.llgame.module.game_detail.model.GameDetailInfo;

import java.util.List;

public interface DetailContract {

    public interface DetailListCallback {
        void onListLoaded(List<GameDetailInfo> data);

        void onListStart();
    }

    public interface DetailPresenterCallback {
        void onListCallbackSet(DetailListCallback data);

        void onTabChanged(long columns, int page, int data);

        void onUrlChanged(long columns, String data);
    }
}
