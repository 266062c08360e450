/*
 * Pairs a search-result presenter that starts, attaches a view and binds an adapter of c_2 items
 * with a view that displays GuessYouLikeItem lists and supplies an ActivityHost.
 */
package com.ll.llgame.module.main.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;

import java.util.ArrayList;

public interface SearchResultContract {

    interface SearchResultPresenter {
        void start();
        void attachView(SearchResultView view);
        void bindAdapter(e_2<c_2> adapter);
    }

    interface SearchResultView {

        ActivityHost getRequest();
        void showList(ArrayList<GuessYouLikeItem> list);
    }
}
