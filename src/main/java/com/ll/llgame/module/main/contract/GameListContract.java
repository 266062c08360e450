/*
 * Pairs a game-list presenter that loads paged games for a category id into an adapter with a
 * model that supplies an ActivityHost.
 */
package com.ll.llgame.module.main.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;

public interface GameListContract {

    interface GameListPresenter {
        void attachView (GameListContract.GameListModel model);

        void loadGames (long categoryId, int page, int pageSize, e_2 adapter);
    }

    interface GameListModel {
        ActivityHost getRequest ();
    }
}
