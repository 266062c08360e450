/*
 * Pairs a feed presenter, which attaches a view, binds an adapter and loads data, with a view that
 * displays GuessYouLikeItem lists and supplies an ActivityHost.
 */
package com.ll.llgame.module.main.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;

import java.util.ArrayList;

public interface MainFeedContract {

    interface FeedPresenter {

        void attachView(FeedView view);

        void loadData();

        void bindAdapter(e_2 adapter);
    }

    interface FeedView {

        void showList(ArrayList<GuessYouLikeItem> list);

        ActivityHost getRequest();
    }
}
