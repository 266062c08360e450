/*
 * Shows the user's favorites as four swipeable tabs (games, small accounts, guides, Q&A), each
 * backed by its own fragment in one pager. onCreate inflates the binding, sets it as the content
 * view and only then runs initViews, because the toolbar and pager setup read the binding field.
 * The activity listens to its own pager, and each page selection reports a statistics event chosen
 * by tab position. The title bar's left image finishes the activity.
 */
package com.ll.llgame.module.favorite.view.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.MyFavoriteBinding;
import com.ll.llgame.module.favorite.view.fragment.GameListFragment;
import com.ll.llgame.module.favorite.view.fragment.QuestionFragment;
import com.ll.llgame.module.favorite.view.fragment.SmallAccountFragment;
import com.ll.llgame.module.favorite.view.fragment.StrategyFragment;
import com.ll.llgame.view.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页面
 */
public final class MyFavoriteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * 伴随类
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set once in onCreate before any other method reads it; every read re-checks it and throws if
     * it is still null, so calling initToolbar or initViewPager before onCreate fails at once.
     */
    private MyFavoriteBinding binding;

    /**
     * 生命周期函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in the field before setContentView because initToolbar and
        // initViewPager read the field, not this local.
        MyFavoriteBinding inflateBinding = MyFavoriteBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflateBinding, "ActivityMyFavoriteBinding.inflate(layoutInflater)");
        binding = inflateBinding;
        if (inflateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        setContentView(inflateBinding.getRoot());
        initViews();
        // Reports the same event id that onPageSelected reports for position 0, the tab the pager
        // opens on.
        StatManager.getInstance().newEvent().report(102174);
    }

    /**
     * 初始化各项操作
     */
    private void initViews() {
        initToolbar();
        initViewPager();
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        MyFavoriteBinding myFavoriteBinding = binding;
        if (myFavoriteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        myFavoriteBinding.titleBar.setTitle("我的收藏");

        MyFavoriteBinding myFavoriteBinding2 = binding;
        if (myFavoriteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        myFavoriteBinding2.titleBar.setLeftImgOnClickListener(v -> finish());
    }

    /**
     * 初始viewPager
     */
    private void initViewPager() {
        // Tab ids 0 to 3 are also the pager positions that onPageSelected switches on, so
        // reordering or inserting a tab here changes which event each tab reports.
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, "游戏", new GameListFragment()));
        tabs.add(new TabIndicator.TabInfo(1, "小号", new SmallAccountFragment()));
        tabs.add(new TabIndicator.TabInfo(2, "攻略", new StrategyFragment()));
        tabs.add(new TabIndicator.TabInfo(3, "问答", new QuestionFragment()));


        MyFavoriteBinding myFavoriteBinding = binding;
        if (myFavoriteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        myFavoriteBinding.myFavoriteViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabs));

        MyFavoriteBinding myFavoriteBinding2 = binding;
        if (myFavoriteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Registers this activity so its onPageSelected runs on each page change.
        myFavoriteBinding2.myFavoriteViewPager.addOnPageChangeListener(this);
        MyFavoriteBinding myFavoriteBinding3 = binding;
        if (myFavoriteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        myFavoriteBinding3.myFavoriteViewPager.setViewTouchMode(false);
        MyFavoriteBinding myFavoriteBinding4 = binding;
        if (myFavoriteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The offscreen limit equals the tab count (4), so once created all four fragments stay
        // alive and switching tabs does not recreate them.
        myFavoriteBinding4.myFavoriteViewPager.setOffscreenPageLimit(tabs.size());
        MyFavoriteBinding myFavoriteBinding5 = binding;
        if (myFavoriteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TabIndicator tabIndicator = myFavoriteBinding5.tabIndicator;
        MyFavoriteBinding myFavoriteBinding6 = binding;
        if (myFavoriteBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The indicator is given the same tab list and pager as the adapter, starting at index 0,
        // so indicator tabs and pages line up one to one.
        tabIndicator.setupWithViewPager(0, tabs, (ViewPager) myFavoriteBinding6.myFavoriteViewPager,
                getSupportFragmentManager());
        MyFavoriteBinding myFavoriteBinding7 = binding;
        if (myFavoriteBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        myFavoriteBinding7.tabIndicator.setCurrentTab(0);
    }

    /**
     * The scroll callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 按页面位置上报统计
     */
    @Override
    public void onPageSelected(int position) {
        // Positions match the tab ids built in initViewPager; a position outside 0 to 3 reports
        // nothing.
        switch (position) {
            case 0:
                StatManager.getInstance().newEvent().report(102174);
                break;
            case 1:
                StatManager.getInstance().newEvent().report(102175);
                break;
            case 2:
                StatManager.getInstance().newEvent().report(102182);
                break;
            case 3:
                StatManager.getInstance().newEvent().report(102183);
                break;
        }
    }

    /**
     * 伴随类
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument only routes to the private constructor; the static Companion field
         * is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
