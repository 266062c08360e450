/*
 * Leader board list for one category. The constructor builds a SoftRankPresenter for the given
 * category id and a LeaderBoardCommonAdapter. CommonListFragment obtains them through getPresenter
 * and createAdapter. Each instance keeps its own pair in final fields, so both exist as soon as
 * the fragment is constructed and never change afterwards.
 */
package com.ll.llgame.module.leaderboard.fragment;

import com.ll.llgame.module.leaderboard.adapter.LeaderBoardCommonAdapter;
import com.ll.llgame.module.leaderboard.presenter.SoftRankPresenter;
import com.ll.llgame.module.main.contract.DetailContract;
import com.ll.llgame.module.main.view.fragment.CommonListFragment;

import java.util.HashMap;

public final class LeaderBoardCommonFragment extends CommonListFragment {

    @Override
    public com.chad.library.a.a.c_2 createAdapter() {
        return getAdapter();
    }

    @Override
    public DetailContract.Presenter getPresenter() {
        return getRankPresenter();
    }

    private final SoftRankPresenter presenter;

    protected com.ll.llgame.module.leaderboard.presenter.SoftRankPresenter getRankPresenter() {
        return this.presenter;
    }

    private final LeaderBoardCommonAdapter adapter;

    protected com.ll.llgame.module.leaderboard.adapter.LeaderBoardCommonAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    protected String getEmptyText() {
        // Fixed message for an empty list; LeaderBoardDetailFragment returns the same text.
        return "精彩内容, 敬请期待!";
    }

    public LeaderBoardCommonFragment(int categoryId) {
        // The category id is only passed to the presenter; the fragment keeps no copy of it.
        this.presenter = new SoftRankPresenter(categoryId);
        this.adapter = new LeaderBoardCommonAdapter();
    }

    private HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

}
