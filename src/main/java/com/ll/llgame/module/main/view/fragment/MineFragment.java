/*
 * Drives the home screen's personal tab: a vertical list fed by MineTabPresenter through
 * MainTabAdapter, under a top bar whose background fades in as a background image scrolls away.
 * onViewCreated builds the view in a fixed order (bar height, presenter, list, scroll listener)
 * because the later steps read what the earlier ones set. Login changes and several EventBus
 * events call into the adapter. The presenter pushes guess-you-like items back through showList,
 * and other events toggle the user view in the top bar.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.binding.MainMineBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem;
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection;
import com.ll.llgame.module.main.contract.SearchResultContract;
import com.ll.llgame.module.main.mine.MineTabPresenter;
import com.ll.llgame.module.main.view.adapter.MainTabAdapter;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页>我的Tab
 *
 */
public final class MineFragment extends BasePageFragment implements SearchResultContract.SearchResultView,
        LoginStateListener {

    /**
     * Assigned in onCreateView; all view access below goes through it.
     */
    private MainMineBinding binding;

    /**
     * float topBarHeight TopBar的高度
     */
    private float topBarHeight;

    public static final class Companion {

        private Companion() {
        }
    }

    private MainTabAdapter adapter;
    /**
     * Created and attached in initPresenter; the adapter's data requests call into it.
     */
    private SearchResultContract.SearchResultPresenter presenter;

    /**
     * boolean topBarVisible 顶部标题栏是否显示用户视图
     */
    private boolean topBarVisible;

    /**
     * Only ever cleared here; clearCachedViews does nothing while it is null.
     */
    private HashMap viewCache;

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        MainMineBinding inflate = MainMineBinding.inflate(inflater, container, false);
        binding = inflate;
        // This check guards both registrations. They are removed only in onDestroy, so when the
        // view is recreated for the same fragment, neither the login listener nor the subscriber
        // is added a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            AccountManager.getInstance().addStateListener(this);
            EventBus.getDefault().register(this);
        }
        return binding.getRootView();
    }

    /**
     * Order matters: the scroll listener divides by topBarHeight and the adapter's request
     * callback uses presenter, so both are set before the list and the listener exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopBarHeight();
        initPresenter();
        initRecyclerView();
        initScrollListener();
    }

    private final void initTopBarHeight() {
        topBarHeight = ViewUtils.getViewHeight(binding.topBar);
    }

    private final void initPresenter() {
        presenter = new MineTabPresenter();
        presenter.attachView(this);
    }

    private final void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView
                .setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        com.chad.library.a.a.d.b_2 animation = new com.chad.library.a.a.d.b_2();
        animation.a(getContext());
        adapter = new MainTabAdapter();
        adapter.c(false);
        adapter.a(animation);
        adapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    // Once an onChanged arrives while o() returns a non-empty collection, the
                    // observer removes itself and is not called again.
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // 数据首次加载出来后不再需要监听
                        if (adapter.o().size() > 0) {
                            adapter.unregisterAdapterDataObserver(this);
                        }
                    }
                });
        adapter.a(
                new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {
                    // Page and page size are ignored. Each request restarts the presenter and
                    // hands it the callback.
                    @Override
                    public final void onRequestData(int page, int pageSize,
                            com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
                        presenter.start();
                        presenter.bindAdapter(callback);
                    }
                });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStateChanged(int loginStatus) {
        // Only statuses 1 and 2 act, calling the adapter's n() then v(); every other status is
        // ignored.
        if (loginStatus == 1
                || loginStatus == 2) {
            adapter.n();
            adapter.v();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AccountManager.getInstance().removeStateListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls the same adapter v() as a login change does, but without n() first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRechargeSuccess(GameModels.ToastEvent event) {
        adapter.v();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(GameModels.BannerEvent event) {
        adapter.v();
    }

    /**
     * Acts only when the event and the bar disagree: enabled while the bar hides user info, or
     * disabled while it shows it. topBarVisible then stops repeated events from acting twice; for
     * example, a second enabled event does not refresh again because the flag is already true. A
     * null event or matching states change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowTopBarUserView(GameModels.EnabledRecord event) {
        if (event != null) {
            if (!event.isEnabled() || !binding.topBar.isUserInfoVisible()) {
                if (!event.isEnabled() && !binding.topBar.isUserInfoVisible()) {
                    return;
                }

                if (event.isEnabled()) {
                    if (!topBarVisible) {
                        binding.topBar.refreshUserInfo();
                        topBarVisible = true;
                    }
                } else {
                    if (topBarVisible) {
                        binding.topBar.hideUserInfo();
                        topBarVisible = false;
                    }
                }
            }

        }
    }

    private final void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Direction events go out only while the list is being dragged or is settling.
                // Upward scroll (dy < 0) posts JoinEvent, and any other dy, including 0, posts
                // AccountEvent.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (dy < 0) {
                        EventBus.getDefault().post(new GameModels.JoinEvent());
                    } else {
                        EventBus.getDefault().post(new GameModels.AccountEvent());
                    }
                }

                ImageView imageView = binding.background;
                ImageView imageView2 = binding.background;
                // The background moves against the scroll by dy on each callback, so its y tracks
                // the accumulated scroll offset.
                imageView.setY(imageView2.getY() - dy);

                ImageView imageView3 = binding.background;
                float y = imageView3.getY();
                if (y < 0) {
                    // Alpha is how far the background has moved above the top, relative to the bar
                    // height. y = -60 with a 120-pixel bar gives 0.5; past the bar height the
                    // value exceeds 1 and is passed on unchanged.
                    float abs = (Math.abs(y)) / topBarHeight;
                    Logger.log("MineFragment", "alpha ： " + abs);
                    binding.topBar.setBackgroundAlpha(abs);
                } else {
                    binding.topBar.setBackgroundAlpha(0);
                }
            }
        });
    }

    @Override
    public ActivityHost getRequest() {
        // The fragment itself serves as the request host for the presenter.
        return this;
    }

    @Override
    public void showList(ArrayList<GuessYouLikeItem> list) {
        int i = 0;
        for (com.chad.library.a.a.c.c_2 next : adapter.o()) {
            if (next instanceof GuessYouLikeSection) {
                GuessYouLikeSection guessYouLikeSection = (GuessYouLikeSection) next;
                if (guessYouLikeSection.getItemType() == 2) {
                    guessYouLikeSection.getItems().clear();
                    ArrayList<GuessYouLikeItem> items = guessYouLikeSection.getItems();
                    items.addAll(list);
                    break;
                }
            }
            i++;
        }
        adapter.c(i);
    }

    @Override
    public void onPageHook() {
        // Jumps the list back to its first row without animating.
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Empties the view cache whenever the view is torn down, not only in onDestroy.
        clearCachedViews();
    }
}
