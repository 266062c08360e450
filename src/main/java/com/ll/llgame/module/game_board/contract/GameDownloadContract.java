/*
 * Pairs a model of board covers that can be added, removed, refreshed and asked for its request
 * with a view that toggles loading, loads items by entry id through a callback, and receives the
 * model.
 */
package com.ll.llgame.module.game_board.contract;

import com.game.proto.BoardProto;
import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;

public interface GameDownloadContract {
    interface DownloadModel {
        void addData(BoardProto.BoardCover gameInfo);

        void removeData(BoardProto.BoardCover gameInfo);

        void refresh();

        ActivityHost getRequest();
    }

    interface DownloadView {
        void showLoading();

        void hideLoading();

        void loadItems(long entryId, e_2<c_2> complete);

        void setModel(DownloadModel model);
    }
}
