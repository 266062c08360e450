/*
 * Comments tab of the game detail page: a GameDetailMainAdapter fed by a
 * GameDetailSubCommentPresenter, which receives this fragment as its refresh callback plus both
 * parsed protobuf arguments. The list is refreshed through refreshIfHasData on three triggers: a
 * GameModels.CancelEvent from EventBus, login state 1 or 2 from AccountManager, and the
 * presenter's onRefresh. EventBus registration starts in the constructor and is renewed in
 * initPresenter. The AccountManager listener is added at lazy start. Both are dropped in
 * onDestroyView. Comment rows get a 10dp bottom gap.
 */
package com.ll.llgame.module.game_detail.view.content;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_detail.adapter.GameDetailMainAdapter;
import com.ll.llgame.module.game_detail.holder.GameDetailCommentHolder;
import com.ll.llgame.module.game_detail.callback.CommentCallback;
import com.ll.llgame.module.game_detail.presenter.GameDetailSubCommentPresenter;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CommentSubFragment extends BaseSubFragment implements LoginStateListener, CommentCallback.CommentRefreshCallback
{


    private CommentCallback.CommentViewCallback presenter;

    private HashMap viewCache;

    protected GameDetailMainAdapter getDetailAdapter()
    {
        return this.adapter;
    }

    @Override
    protected CharSequence getEmptyHint()
    {
        return "";
    }

    @Override
    public void requestData(int page, int pageSize, com.chad.library.a.a.e_2<?> callback)
    {
        this.presenter.onPageLoaded(page, pageSize, callback);
    }


    /**
     * Shared by the event handler, the login listener and onRefresh, so all three triggers go
     * through the same check on the adapter's y() result before v() runs.
     */
    public void refreshIfHasData() {
        if(getDetailAdapter().y() != null) {
            getDetailAdapter().v();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddCommentSuccessEvent(GameModels.CancelEvent event) {
        // A null event is ignored; any non-null CancelEvent triggers the refresh whatever its
        // contents.
        if (event == null) {
            return;
        } else {
            this.refreshIfHasData();
        }
    }

    @Override
    public com.chad.library.a.a.c_2 getAdapter() {
        return this.getDetailAdapter();
    }

    /**
     * Created in the constructor, so getAdapter returns the same instance across view rebuilds and
     * the adapter keeps its items.
     */
    private final GameDetailMainAdapter adapter;

    @Override
    public void onRefresh() {
        getDetailAdapter().a(new ArrayList<>());
        refreshIfHasData();
    }

    @Override
    public void onStateChanged(int state) {
        // Only states 1 and 2 refresh; any other value does nothing.
        switch (state) {
            case 1:
            case 2:
                this.refreshIfHasData();
                break;

        }
    }

    public CommentSubFragment() {
        super();
        adapter = new GameDetailMainAdapter();
        // onDestroyView unregisters, so a fragment whose view is rebuilt must register again;
        // initPresenter does this after checking isRegistered, because EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initPresenter()
    {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.presenter = new GameDetailSubCommentPresenter();
        // Hands this fragment to the presenter as its CommentRefreshCallback, which is how the
        // presenter can later reach onRefresh.
        this.presenter.onRefreshRequested(this);
        this.presenter.onSoftDataLoaded(this.getSoftData());
        this.presenter.onAppInfoLoaded(this.getSoftDataEx());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.presenter.detachView();
        // Removes the listener added in onPageLazyStart, so a rebuilt view that is lazily started
        // again adds it once more.
        AccountManager.getInstance().removeStateListener(this);
        EventBus.getDefault().unregister(this);
        this.clearCachedViews();
    }

    @Override
    public void onPageLazyStart()
    {
        super.onPageLazyStart();
        AccountManager.getInstance().addStateListener(this);
    }

    @Override
    protected void setupRecyclerView()
    {
        super.setupRecyclerView();
        // Added after super, so the presenter and layout manager already exist. setupRecyclerView
        // runs on each view creation, so each new binding gets its own decoration.
        this.getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(parent.getChildAdapterPosition(view));
                //判断是否是评论的holder
                if (holder instanceof GameDetailCommentHolder) {
                    // Only GameDetailCommentHolder rows get this 10dp gap, converted to pixels for
                    // the current density. A null or other holder fails the instanceof check and
                    // keeps zero offsets.
                    outRect.bottom = DensityUtils.dpToPx(CommentSubFragment.this.getContext(), 10.0F);
                }

            }
        });
    }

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
