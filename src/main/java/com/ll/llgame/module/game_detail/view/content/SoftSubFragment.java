/*
 * Tab backed by a GameDetailExtraAdapter and a GameDetailPresenter2, which receives this fragment
 * as its item callback plus both parsed protobuf arguments. Each page request goes to the
 * presenter's onGiftLoaded with an empty string and the game id from softData. The presenter is
 * detached when the view is destroyed. An item decoration adds spacing around a community banner
 * at the top and around strategy or Q&A rows.
 */
package com.ll.llgame.module.game_detail.view.content;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.game_detail.adapter.GameDetailExtraAdapter;
import com.ll.llgame.module.game_detail.holder.CommunityBannerHolder;
import com.ll.llgame.module.game_detail.holder.QaHolder;
import com.ll.llgame.module.game_detail.holder.StrategyHolder;
import com.ll.llgame.module.game_detail.callback.GiftCallback;
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter2;
import com.xxlib.utils.DensityUtils;

import java.util.HashMap;

public final class SoftSubFragment extends BaseSubFragment implements
        GiftCallback.GiftItemCallback
{
    private GiftCallback.GiftViewCallback presenter;

    private HashMap viewCache;

    @Override
    public com.chad.library.a.a.c_2 getAdapter()
    {
        return this.getDetailAdapter();
    }

    /**
     * The field initializer keeps one adapter per fragment across view rebuilds.
     */
    private final GameDetailExtraAdapter adapter = new GameDetailExtraAdapter();


    protected GameDetailExtraAdapter getDetailAdapter()
    {
        return this.adapter;
    }

    @Override
    protected CharSequence getEmptyHint()
    {
        // Returning "" means setupRecyclerView sets no hint on the header.
        return "";
    }

    @Override
    protected void initPresenter()
    {
        // initPresenter runs on each view creation, so a rebuilt view gets a new presenter after
        // onDestroyView detached the old one.
        this.presenter = new GameDetailPresenter2();
        this.presenter.onGiftItemSelected(this);
        this.presenter.onSoftDataLoaded(this.getSoftData());
        this.presenter.onAppInfoLoaded(this.getSoftDataEx());
    }

    @Override
    protected void requestData(int page, int pageSize, com.chad.library.a.a.e_2<?> callback)
    {
        // softData is read on every request, so the arguments must have carried
        // KEY_OF_GAME_SUB_SOFT_DATA and parsed by then.
        this.presenter.onGiftLoaded(page, pageSize, "", this.getSoftData().getGameId(), callback);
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
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                //判断是否为游戏社区banner
                if (position == 0 && holder instanceof CommunityBannerHolder) {
                    // A banner only gets 15dp above and 10dp below at position 0. At any other
                    // position it falls to the next check and, as it is not a strategy or Q&A
                    // holder, gets no offset.
                    outRect.top = DensityUtils.dpToPx(SoftSubFragment.this.getContext(), 15.0F);
                    outRect.bottom = DensityUtils.dpToPx(SoftSubFragment.this.getContext(), 10.0F);
                } else if (holder instanceof StrategyHolder || holder instanceof QaHolder) {
                    //是否为游戏策略或者问答
                    outRect.bottom = DensityUtils.dpToPx(SoftSubFragment.this.getContext(), 10.0F);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after super matches initPresenter, which runs again and builds a new presenter
        // when the view is recreated.
        this.presenter.detachView();
        clearCachedViews();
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
