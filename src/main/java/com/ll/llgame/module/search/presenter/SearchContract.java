package com.ll.llgame.module.search.presenter;

import com.app.proto.net.ActivityHost;

import java.util.List;

/**
 * Contract between the search screen and its presenter.
 */
public interface SearchContract {

    interface View {

        void showEmpty();

        /** AI recommendations, hot words and history; null when nothing could be loaded. */
        void showHotWords(List<? extends com.chad.library.a.a.c.c_2> list);

        /** Fuzzy names and games for the typed text; null clears them. */
        void showSearchTips(List<? extends com.chad.library.a.a.c.c_2> list);

        /** One page of results; null when the page failed. */
        void showResult(List<? extends com.chad.library.a.a.c.c_2> list);

        ActivityHost getActivityHost();

        /** The adapter of the hot-word and history list. */
        com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, ?> getSearchKeyAdapter();
    }


    interface Presenter {

        void attachView(View view);

        void detachView();

        void start();

        void showResult(int page, String keyword);

        void showHistory(String keyword);
    }
}
