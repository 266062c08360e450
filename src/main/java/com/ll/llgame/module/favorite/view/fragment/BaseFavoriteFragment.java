/*
 * Shared screen for one favourites list. onViewCreated builds the adapter with an empty-state view
 * and a page-request hook that forwards to the subclass's getDataLoader. onPageLazyStart later
 * subscribes to EventBus, attaches the adapter and sets the side padding, and onDestroyView
 * unsubscribes. A change event whose count equals getFavoriteType calls the adapter's v, so each
 * subclass supplies only a loader and a type number.
 */
package com.ll.llgame.module.favorite.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.binding.FragmentCommonListBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.favorite.adapter.FavoriteAdapter;
import com.ll.llgame.module.favorite.contract.FavoriteContract;
import com.ll.llgame.view.widget.decoration.ListItemDecoration;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFavoriteFragment extends BasePageFragment implements FavoriteContract.HostProvider {

    private FavoriteAdapter adapter;
    public FragmentCommonListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentCommonListBinding inflate = FragmentCommonListBinding.inflate(inflater,
                container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentCommonListBindin…flater, container, false)");
        // binding is set here and read by every later step, so none of them may run before
        // onCreateView.
        this.binding = inflate;
        FragmentCommonListBinding binding = this.binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs before onPageLazyStart, which needs the adapter created here; without it,
        // setAdapter would get null.
        initRecyclerView();
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        // Subscribes here rather than at creation, so no change events reach the list before this
        // page starts.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        FragmentCommonListBinding binding = this.binding;
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        FavoriteAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);

        // 15 dp on the left and right only, converted to pixels for the screen density; top and
        // bottom stay 0.
        int sidePadding = DensityUtils.dip2px(getContext(), 15.0F);

        this.binding.recyclerView.setPadding(sidePadding, 0, sidePadding, 0);
    }

    /**
     * 列表 - 业务通过继承，各自实现 加载逻辑
     */
    protected abstract FavoriteContract.DataLoader getDataLoader();

    /**
     * 收藏类型，用于过滤收藏变化事件
     */
    protected abstract int getFavoriteType();

    private void initRecyclerView() {
        RecyclerView recyclerView = this.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));

        this.binding.recyclerView.addItemDecoration(new ListItemDecoration(this.getContext()));
        // A new adapter is made each time a view is created, so it never outlives its view.
        this.adapter = new FavoriteAdapter();

        b_2 emptyView = new b_2();
        emptyView.a(this.getContext());
        emptyView.a((CharSequence) "暂无收藏内容哦~");
        this.adapter.a((com.chad.library.a.a.d.e_2) emptyView);

        // Each page request calls getDataLoader again, and every subclass shown builds a new
        // loader per call, so no loader state carries from one page to the next.
        this.adapter.a((f_2) (new f_2<c_2>() {

            @Override
            public final void onRequestData(int page, int pageSize,
                    com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback) {
                FavoriteContract.DataLoader dataLoader = getDataLoader();
                Intrinsics.checkNotNullExpressionValue(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
                dataLoader.loadData(page, pageSize, onLoadDataCompleteCallback);
            }
        }));
    }

    @Override
    public ActivityHost getHostProvider() {
        // Returning this compiles only because the fragment is itself an ActivityHost through its
        // base class.
        return this;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(GameModels.DurationCount event) {
        // A null event, or one for another favourite type, is ignored; for example,
        // StrategyFragment returns 3, so only events with count 3 reach its adapter.
        if (event != null && this.getFavoriteType() == event.getCount()) {
            this.adapter.v();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onPageLazyStart.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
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
