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

import e.e.b.i;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.m;

public abstract class BaseFavoriteFragment extends BasePageFragment implements FavoriteContract.HostProvider {

    private FavoriteAdapter adapter;
    public FragmentCommonListBinding binding;

    /**
     * Inflates the shared list layout without attaching it. binding is set here, and every later
     * step reads it.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.d(inflater, "inflater");
        FragmentCommonListBinding inflate = FragmentCommonListBinding.inflate(inflater,
                container, false);
        i.b(inflate, "FragmentCommonListBindin…flater, container, false)");
        this.binding = inflate;
        FragmentCommonListBinding binding = this.binding;
        return binding.getRootView();
    }

    /**
     * The adapter is built here, so it exists before onPageLazyStart attaches it to the list.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        i.d(view, "view");
        super.a(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * Favorite-change events are received only after this point. The subscription is removed in
     * k().
     */
    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        org.greenrobot.eventbus.c_2.a().a(this);
        FragmentCommonListBinding binding = this.binding;
        RecyclerView recyclerView = binding.fragmentCommonList;
        i.b(recyclerView, "binding.fragmentCommonList");
        FavoriteAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);

        // Sets horizontal padding only; top and bottom stay zero.
        int sidePadding = DensityUtils.dip2px(p(), 15.0F);

        this.binding.fragmentCommonList.setPadding(sidePadding, 0, sidePadding, 0);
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
        RecyclerView recyclerView = this.binding.fragmentCommonList;
        i.b(recyclerView, "binding.fragmentCommonList");
        recyclerView.setLayoutManager(
                (LinearLayoutManager) (new LinearLayoutManager(this.p(), 1, false)));

        this.binding.fragmentCommonList.a(new ListItemDecoration(this.p()));
        this.adapter = new FavoriteAdapter();

        b_2 emptyView = new b_2();
        emptyView.a(this.p());
        emptyView.a((CharSequence) "暂无收藏内容哦~");
        this.adapter.a((com.chad.library.a.a.d.e_2) emptyView);

        // Every page request calls getDataLoader again, so a subclass may hand back a new loader
        // each time.
        this.adapter.a((f_2) (new f_2<c_2>() {

            @Override
            public final void onRequestData(int page, int pageSize,
                    com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback) {
                FavoriteContract.DataLoader dataLoader = getDataLoader();
                i.b(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
                dataLoader.loadData(page, pageSize, onLoadDataCompleteCallback);
            }
        }));
    }

    /**
     * Works only if the concrete fragment is an ActivityHost; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public ActivityHost getHostProvider() {
        return (ActivityHost) this;
    }


    /**
     * Only events whose count equals getFavoriteType() reach the adapter. The types are 1 games, 2
     * small accounts, 3 strategy and 4 questions.
     */
    @m(a = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(GameModels.DurationCount event) {
        if (event != null && this.getFavoriteType() == event.getCount()) {
            this.adapter.v();
        }
    }

    @Override
    public void k() {
        super.k();
        org.greenrobot.eventbus.c_2.a().c(this);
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
