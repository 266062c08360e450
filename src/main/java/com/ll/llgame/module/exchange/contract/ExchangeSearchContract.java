/*
 * Divides the exchange search screen. The presenter loads the history and favourites list, runs
 * paged keyword searches and records keywords. The view shows the lists, reports an empty keyword
 * and supplies the tag that ties requests to the screen. attachView precedes requests and
 * detachView ends them.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.common.mvp.view.BaseView;

import java.util.List;

/**
 * Contract between the account-exchange search screen and its presenter.
 */
public interface ExchangeSearchContract {

    interface ExchangeSearchView extends BaseView {

        /** History and favourites of the key list; null when they could not be loaded. */
        void showInitialList(List<com.chad.library.a.a.c.c_2> list);

        /** One page of goods found for the keyword; null when the page failed. */
        void showSearchResult(List<com.chad.library.a.a.c.c_2> list);

        void showKeyEmpty();

        /** The adapter of the history and favourites list. */
        com.chad.library.a.a.c_2<?, ?> getSearchKeyAdapter();

        BaseView getHostContext();

        /** The screen the requests are made for; their answers are dropped once it is gone. */
        default ActivityHost getRequestTag() {
            // A view that is not itself an ActivityHost yields null, so such a view gets no tag
            // unless it overrides this.
            return this instanceof ActivityHost ? (ActivityHost) this : null;
        }
    }

    interface ExchangeSearchPresenterContract {

        void attachView(ExchangeSearchView view);

        void detachView();

        /**
         * Each page requested here arrives through showSearchResult, or as null there when it
         * fails.
         */
        void searchExchange(int pageIndex, int pageSize, String keyword);

        void loadInitialPage();

        void addSearchHistory(String keyword);
    }
}
