/*
 * Leader board detail list that uses a LeaderBoardCommentPresenter and a LeaderBoardDetailAdapter,
 * both created with the fragment and handed to CommonListFragment through getPresenter and
 * createAdapter. It registers itself with the AccountManager singleton as a login state listener
 * in onCreated and removes itself in onDestroy. As a result, login state changes reach it only
 * between those two calls.
 */
package com.ll.llgame.module.leaderboard.fragment;

import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.module.leaderboard.adapter.LeaderBoardDetailAdapter;
import com.ll.llgame.module.leaderboard.presenter.LeaderBoardCommentPresenter;
import com.ll.llgame.module.main.contract.DetailContract;
import com.ll.llgame.module.main.view.fragment.CommonListFragment;

import java.util.HashMap;

public final class LeaderBoardDetailFragment extends CommonListFragment implements LoginStateListener {

    @Override
    public com.chad.library.a.a.c_2 createAdapter() {
        return (com.chad.library.a.a.c_2) getAdapter();
    }

    @Override
    public DetailContract.Presenter getPresenter() {
        return (DetailContract.Presenter) getCommentPresenter();
    }

    private final LeaderBoardCommentPresenter presenter = new LeaderBoardCommentPresenter();

    protected LeaderBoardCommentPresenter getCommentPresenter() {
        return this.presenter;
    }

    private final LeaderBoardDetailAdapter adapter = new LeaderBoardDetailAdapter();

    protected LeaderBoardDetailAdapter getAdapter() {

        return this.adapter;
    }

    @Override
    public void onCreated() {
        // Paired with the removal in onDestroy. Without that removal, the singleton would keep a
        // reference to this fragment after it is destroyed.
        AccountManager.getInstance().addStateListener((LoginStateListener)this);
    }

    // Reloads the list for login state changes 1 and 2
    @Override
    public void onStateChanged(int i) {
        // Any other state value leaves the list as it is.
        if(i == 1 || i == 2) {
            getAdapter().v();
        }
    }

    @Override
    protected String getEmptyText() {
        return "精彩内容, 敬请期待!";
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

    @Override
    public void onDestroy() {
        AccountManager.getInstance().removeStateListener((LoginStateListener)this);
        super.onDestroy();
    }

}
