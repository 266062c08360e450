/*
 * Pairs a featured-list presenter, which requests pages into a caller-supplied list and adapter or
 * refreshes the adapter, with a model that supplies an ActivityHost.
 */
package com.ll.llgame.module.main.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;

import java.util.List;

public interface FeaturedListContract {

    interface FeaturedListPresenter {

        void requestFeaturedList(int page, int pageSize, List<c_2> list, e_2<?> adapter);

        void refreshList(e_2<?> adapter);
    }

    interface FeaturedListModel {
        ActivityHost getRequest();
    }
}
