/*
 * Favourites list backed by AccountGoodsLoader, with type 2 as the change-event filter;
 * BaseFavoriteFragment handles the layout, paging and events.
 */
package com.ll.llgame.module.favorite.view.fragment;

import com.ll.llgame.module.favorite.contract.FavoriteContract;
import com.ll.llgame.module.favorite.loader.AccountGoodsLoader;

import java.util.HashMap;

public final class SmallAccountFragment extends BaseFavoriteFragment {

    @Override
    protected FavoriteContract.DataLoader getDataLoader() {
        // Built anew on each page request, with this fragment as its host.
        return new AccountGoodsLoader(this);
    }

    @Override
    protected int getFavoriteType() {
        return 2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    private HashMap cachedViews;
}
