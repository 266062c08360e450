/*
 * Connects the page for choosing an account to sell with its presenter. After attachView, the
 * presenter pages the user's sellable games into a callback, or fetches only the group holding one
 * account. It can also ask the view to show its guide.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;

/**
 * Contract between the "choose an account to sell" page and its presenter.
 */
public interface SaleAccountContract {

    interface SaleAccountView {

        /** Shows the first-time guide over the list. */
        void showGuide();

        ActivityHost getHost();
    }

    interface SaleAccountPresenter {

        void attachView(SaleAccountView view);

        void detachView();

        /** One page of the user's games with the accounts that can be sold, grouped by game. */
        void requestAccounts(int pageIndex, int pageSize,
                com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback);

        /** Only the game group that holds the given account. */
        void requestAccountById(long accountId,
                com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback);
    }
}
