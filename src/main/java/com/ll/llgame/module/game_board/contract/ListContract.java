/*
 * Describes a list presenter that attaches to a view, requests pages by number and size or only
 * the first page, and detaches. The view in turn receives DownloadEntry rows and one board cover,
 * and supplies the request.
 */
package com.ll.llgame.module.game_board.contract;

import com.game.proto.BoardProto;
import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.game_board.item.DownloadEntry;

import java.util.List;

public interface ListContract {

    interface ListPresenter {

        void attachView(ListView view);

        void requestData(int page, int size, e_2<c_2> complete);

        void requestFirstPage(e_2<c_2> complete);

        void detachView();
    }

    interface ListView {

        void showItems(List<DownloadEntry> list);

        void setData(BoardProto.BoardCover gameInfo);

        ActivityHost getRequest();
    }
}
