/*
 * Declares the two sides of a category game list: a presenter that is given its view and loads
 * pages, and a view that supplies a title and a host.
 */
package com.ll.llgame.module.common.presenter;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface CategoryGameContract {

    interface CategoryGamePresenter {

        void attachView(CategoryGameView view);

        void loadPage(long categoryId, int type, int page, int pageSize, e_2<?> onLoadDataCompleteCallback);
    }

    interface CategoryGameView {

        String getPageTitle();

        ActivityHost getPresenterAdapter();

    }
}
