/*
 * Exchange tab: a GameDetailBasicAdapter filled by a NewsPresenter, which gets this fragment as
 * its item callback and the parsed softData. The presenter drives the title area through two
 * callbacks. onNewsVisibilityChanged shows the no-data title and, when the flag is true, a left
 * entrance that opens the account exchange tab for this game. onNewsRefresh hides the title again.
 * A GameModels.WaitEvent re-runs the adapter's v() when y() is non-null. A LinearDecoration spaces
 * the rows from below.
 */
package com.ll.llgame.module.game_detail.view.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_detail.adapter.GameDetailBasicAdapter;
import com.ll.llgame.module.game_detail.callback.NewsCallback;
import com.ll.llgame.module.game_detail.presenter.NewsPresenter;
import com.ll.llgame.module.game_detail.widget.GameDetailSubNoDataTitle;
import com.ll.llgame.view.widget.decoration.LinearDecoration;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Exchange tab. It subscribes to EventBus from construction until onDestroy(), and shows a fixed empty
 * hint.
 */
public final class ExchangeSubFragment extends BaseSubFragment implements NewsCallback.NewsItemCallback
{
    private NewsCallback.NewsViewCallback presenter;

    /**
     * The field initializer gives one adapter per fragment instance, and that adapter is kept
     * across view rebuilds.
     */
    private final GameDetailBasicAdapter adapter = new GameDetailBasicAdapter();

    /**
     * Kept so onNewsVisibilityChanged can remove the exact decoration that setupRecyclerView
     * added; it is null until setupRecyclerView runs.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    protected GameDetailBasicAdapter getDetailAdapter()
    {
        return this.adapter;
    }

    @Override
    protected void requestData(int page, int pageSize, com.chad.library.a.a.e_2<?> callback)
    {
        this.presenter.onNewsLoaded(page, pageSize, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.detachView();
        clearCachedViews();
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView matches the constructor registration, so
        // the subscription survives view rebuilds; the handler only touches the adapter, which
        // also survives them.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected CharSequence getEmptyHint()
    {
        return "暂时还没有商品哦~";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshExchangeListEvent(GameModels.WaitEvent event) {
        // A null event is ignored; any non-null WaitEvent reaches the y() check.
        if (event == null) {
            return;
        } else {
            if (this.getDetailAdapter().y() != null) {
                this.getDetailAdapter().v();
            }

        }
    }

    @Override
    public void onNewsVisibilityChanged(boolean newsVisibility)
    {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // Once the title area is shown, the spacing below rows is dropped; onNewsRefresh hides the
        // title but does not add the decoration back.
        recyclerView.removeItemDecoration(this.itemDecoration);
        this.getBinding().noDataTitle.setTitle("小号交易");
        // The sell entrance is only set when the flag is true; a false call sets the title and
        // shows it without one.
        if (newsVisibility) {
            this.getBinding().noDataTitle.setLeftEntrance("卖号", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // softData is read at click time, and its game id is passed through
                    // String.valueOf.
                    ViewJumpManager.openAccountExchangeTab(String.valueOf(getSoftData().getGameId()));
                }
            });
        }

        GameDetailSubNoDataTitle noDataTitle = this.getBinding().noDataTitle;
        noDataTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewsRefresh()
    {
        GameDetailSubNoDataTitle noDataTitle = this.getBinding().noDataTitle;
        noDataTitle.setVisibility(View.GONE);
    }

    @Override
    public com.chad.library.a.a.c_2 getAdapter() {
        return this.getDetailAdapter();
    }



    @Override
    protected void setupRecyclerView()
    {
        super.setupRecyclerView();
        // Color 0 is fully transparent as an Android ARGB int, so the decoration contributes only
        // the space of 10.
        LinearDecoration decoration = new LinearDecoration.Builder(this.getContext()).setSpace(10.0F).setDirection(LinearDecoration.Direction.BOTTOM).setColor(0).build();
        this.itemDecoration = decoration;
        RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.addItemDecoration(this.itemDecoration);
    }

    @Override
    protected void initPresenter()
    {
        // Unlike the comment and gift tabs, this presenter is not given getSoftDataEx().
        this.presenter = new NewsPresenter();
        this.presenter.onNewsItemSelected(this);
        this.presenter.onSoftDataLoaded(this.getSoftData());
    }

    public ExchangeSubFragment()
    {
        // Registration starts with the instance, before any view exists, and lasts until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private HashMap viewCache;

    @Override
    public void clearCachedViews()
    {
        HashMap cache = this.viewCache;
        if (cache != null)
        {
            cache.clear();
        }

    }
}
