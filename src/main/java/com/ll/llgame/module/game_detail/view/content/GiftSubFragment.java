/*
 * Gift tab: a GameDetailGiftAdapter whose pages come from a VideoPresenter built with this
 * fragment and the parsed softData. It listens for login state changes and EventBus
 * GameModels.PayloadRecord events. Both are registered together on the first lazy start and
 * dropped together in onDestroy. Every state change re-runs the adapter's v(). State 1 also sets
 * hasGiftRefresh, after which each incoming GiftInfo replaces the list item with the same id.
 * Every item gets a 10dp top gap, and the last one also gets a 15dp bottom gap.
 */
package com.ll.llgame.module.game_detail.view.content;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_detail.adapter.GameDetailGiftAdapter;
import com.ll.llgame.module.game_detail.callback.VideoCallback;
import com.ll.llgame.module.game_detail.presenter.VideoPresenter;
import com.ll.llgame.module.gift.model.GameGiftItem;
import com.proto.data.GiftProto;
import com.xxlib.utils.DensityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftSubFragment extends BaseSubFragment implements LoginStateListener, VideoCallback.VideoItemCallback
{
    private VideoCallback.VideoViewCallback presenter;

    private final GameDetailGiftAdapter adapter = new GameDetailGiftAdapter();

    /**
     * Starts false and is only ever set to true, so payload updates are ignored until this
     * instance has seen a state-1 change.
     */
    private boolean hasGiftRefresh;

    private HashMap viewCache;

    @Override
    public com.chad.library.a.a.c_2 getAdapter()
    {
        return this.getDetailAdapter();
    }

    protected GameDetailGiftAdapter getDetailAdapter()
    {
        return this.adapter;
    }

    @Override
    protected void requestData(int page, int pageSize, com.chad.library.a.a.e_2<?> callback)
    {
        this.presenter.onVideoLoaded(0, 3, callback);
    }

    @Override
    protected CharSequence getEmptyHint()
    {
        return "精彩内容，敬请期待";
    }

    @Override
    protected void setupRecyclerView()
    {
        super.setupRecyclerView();
        this.getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                outRect.top = DensityUtils.dpToPx(GiftSubFragment.this.getContext(), 10.0F);
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter recyclerAdapter = parent.getAdapter();
                // Compared against the current item count. With 5 items, only position 4 gets the
                // 15dp bottom gap, while all five get the 10dp top.
                if (position == recyclerAdapter.getItemCount() - 1)
                {
                    outRect.bottom = DensityUtils.dpToPx(GiftSubFragment.this.getContext(), 15.0F);
                }

            }
        });
    }

    @Override
    public void onPageLazyStart()
    {
        super.onPageLazyStart();
        // The isRegistered check limits registration to the first lazy start. The AccountManager
        // listener is added in the same branch, so the two subscriptions are added together.
        if (!EventBus.getDefault().isRegistered(this)) {
            AccountManager.getInstance().addStateListener(this);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AccountManager.getInstance().removeStateListener(this);
        // Released in onDestroy rather than onDestroyView, so state changes and payload events
        // still reach the adapter while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter()
    {
        this.presenter = new VideoPresenter(this);
        this.presenter.onSoftDataLoaded(this.getSoftData());
    }

    @Override
    public void onStateChanged(int state)
    {
        // Runs for every state value, without the y() null check that the comment and exchange
        // tabs apply.
        getDetailAdapter().v();
        switch (state)
        {
            case 1:
                this.hasGiftRefresh = true;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshGiftData(GameModels.PayloadRecord event) {
        // A null payload is ignored, and so is any payload that arrives before hasGiftRefresh is
        // set.
        if (event.getPayload() == null) {
            return;
        } else {
            if (hasGiftRefresh) {
                GiftProto.GiftInfo gift = event.getPayload();
                this.updateGift(gift);
                return;
            }
        }
    }



    private final void updateGift(GiftProto.GiftInfo gift) {
        // Scans the adapter's o() items and skips entries that are not GameGiftItem; items with
        // null gift info are passed over. Only the first item whose id matches gets the new
        // GiftInfo.
        for (com.chad.library.a.a.c.c_2 item : getDetailAdapter().o()) {
            if (!(item instanceof GameGiftItem)) {
                continue;
            }

            GiftProto.GiftInfo current = ((GameGiftItem) item).getGiftInfo();
            if (current != null && current.getId() == gift.getId()) {
                ((GameGiftItem) item).setGiftInfo(gift);
                break;
            }
        }
        // d() runs on the adapter whether or not a matching item was found.
        getDetailAdapter().d();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
