package com.ll.llgame.module.search.presenter;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c_2;
import com.ll.llgame.module.main.item.DownloadButtonItem;

import java.util.List;

/**
 * Contract between the search screen and its presenter.
 */
public interface SearchContract {

    interface View {

        void showEmpty();

        void showError(int code, String message);

        /**
         * The view receives the presenter, so it can reach the adapter and the current request
         * through it.
         */
        void showResult(Presenter presenter);

        void showHistory(String text);

        void hideLoading();
    }


    interface Presenter {

        void loadData();

        void showHotWords(List<? extends com.chad.library.a.a.c.c_2> list);

        void appendData(List<? extends com.chad.library.a.a.c.c_2> list);

        ActivityHost getCurrentRequest();

        void showSearchTips(List<? extends DownloadButtonItem> list);

        c_2<?, ?> getAdapter();
    }
}
