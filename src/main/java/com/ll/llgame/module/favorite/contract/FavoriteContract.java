/*
 * Declares the two roles of a favourites list: HostProvider, which BaseFavoriteFragment
 * implements, and DataLoader, which gets each page request the list makes.
 */
package com.ll.llgame.module.favorite.contract;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface FavoriteContract {

    public static interface HostProvider {

        public ActivityHost getHostProvider();

    }

    public static interface DataLoader {

        void loadData(int page, int pageSize, e_2<?> onLoadDataCompleteCallback);

    }
}
