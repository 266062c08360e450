/*
 * Favourites list of questions: QuestionLoader supplies the pages and type 4 filters change
 * events, while BaseFavoriteFragment does the rest.
 */
package com.ll.llgame.module.favorite.view.fragment;

import com.ll.llgame.module.favorite.contract.FavoriteContract;
import com.ll.llgame.module.favorite.loader.QuestionLoader;

import java.util.HashMap;

public final class QuestionFragment extends BaseFavoriteFragment {

    @Override
    protected FavoriteContract.DataLoader getDataLoader() {
        return new QuestionLoader(this);
    }

    @Override
    protected int getFavoriteType() {
        return 4;
    }

    @Override
    public void onDestroyView() {
        // The super call already runs this class's clearCachedViews through dynamic dispatch, so
        // the call below clears the same map once more.
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    private HashMap cachedViews;
}
