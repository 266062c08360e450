/*
 * Declares an activity screen's presenter, which is given its view, created, and asked for pages
 * of games, and the view that supplies its activity.
 */
package com.ll.llgame.module.game_board.contract;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.view.activity.BaseActivity;

public interface ActivityContract {
    interface ActivityPresenter {
        void attachView(ActivityView view);

        void onCreate();

        void loadGames(int page, int size, e_2<c_2> complete);
    }

    interface ActivityView {
        BaseActivity getActivity();
    }
}
