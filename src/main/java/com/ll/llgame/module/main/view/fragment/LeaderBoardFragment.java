/*
 * Shows the leaderboard as swipeable tabs whose list comes from LeaderBoardManager. onCreateView
 * registers on the EventBus and asks the manager for tabs. When a GameModels.AddEvent arrives,
 * setTabs copies the manager's tab list into mTabs, builds the pager adapter and styles the tab
 * strip. Page changes then go through onPageSelected, which syncs the indicator, sends a
 * statistics event and restyles the titles. GameModels.PositionRecord events can move the pager to
 * a given tab, and a loading state is shown on lazy start while the manager still has no tabs.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.util.state.AppStateManager;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.veltevio.stat.core.StatManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.FragmentLeaderBoardBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.leaderboard.data.TabInfo;
import com.ll.llgame.module.main.leaderboard.LeaderBoardManager;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜Fragment
 */
public final class LeaderBoardFragment extends BasePageFragment implements ViewPager.OnPageChangeListener {

    /**
     * ArrayList<TabInfo> mTabs 用于保存所有的tab信息.
     */
    public ArrayList<TabIndicator.TabInfo> mTabs;
    /**
     * Null until the first tab event; every setTabs call replaces it with a new adapter over the
     * current mTabs.
     */
    public TabPagerAdapter viewPagerAdapter;
    /**
     * Assigned in onCreateView; every other method reaches its views through it, so they can only
     * run once the view exists.
     */
    public FragmentLeaderBoardBinding binding;

    /**
     * Has no members; its single instance is exposed through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Only ever cleared here; clearCachedViews does nothing while it is null.
     */
    private HashMap viewCache;

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the inflater argument, and
        // does not attach to container because the returned root is added by the caller.
        FragmentLeaderBoardBinding inflate = FragmentLeaderBoardBinding
                .inflate(getLayoutInflater(), container, false);
        binding = inflate;

        // Registration comes before requestTabs so the GameModels.AddEvent answering the request
        // can reach setTabs; onDestroyView undoes it.
        EventBus.getDefault().register(this);

        LeaderBoardManager.Companion.getInstance().requestTabs();

        initClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView, so a recreated view registers again without
        // a double registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        // The loading overlay appears only while the manager holds no tabs; setTabs dismisses it
        // when the tab event arrives.
        CopyOnWriteArrayList<TabInfo> tabList = LeaderBoardManager
                .Companion.getInstance().getTabList();
        if (tabList.isEmpty()) {
            AppStateManager.getInstance().showLoading("努力加载中...");
        }
    }

    /**
     * Walks every title in the sliding tab strip. The selected index gets a bold 18 sp title and
     * every other index gets a normal 14 sp one. A position outside 0..tabCount-1 leaves all
     * titles normal.
     */
    private final void updateTabStyles(int selectedPosition) {
        FragmentLeaderBoardBinding fragmentLeaderBoardBinding = binding;
        TabIndicator tabIndicator = fragmentLeaderBoardBinding.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout = tabIndicator.getSlidingTabLayout();
        int tabCount = slidingTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            if (selectedPosition == i) {
                FragmentLeaderBoardBinding fragmentLeaderBoardBinding2 = binding;
                TabIndicator tabIndicator2 = fragmentLeaderBoardBinding2.leaderBoardIndicator;
                TextView titleView = tabIndicator2.getSlidingTabLayout().getTitleView(i);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                FragmentLeaderBoardBinding fragmentLeaderBoardBinding3 = binding;
                TabIndicator tabIndicator3 = fragmentLeaderBoardBinding3.leaderBoardIndicator;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so these sizes are in scaled pixels.
                tabIndicator3.getSlidingTabLayout().getTitleView(i).setTextSize(2, 18);
            } else {
                FragmentLeaderBoardBinding fragmentLeaderBoardBinding2 = binding;
                TabIndicator tabIndicator2 = fragmentLeaderBoardBinding2.leaderBoardIndicator;
                TextView titleView = tabIndicator2.getSlidingTabLayout().getTitleView(i);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                FragmentLeaderBoardBinding fragmentLeaderBoardBinding3 = binding;
                TabIndicator tabIndicator3 = fragmentLeaderBoardBinding3.leaderBoardIndicator;
                tabIndicator3.getSlidingTabLayout().getTitleView(i).setTextSize(2, 14);
            }
        }
    }

    /**
     * Only the search button gets a listener here. It opens the main search screen and records
     * statistics event 101200, tagged with this page's name.
     */
    private final void initClickListeners() {
        FragmentLeaderBoardBinding fragmentLeaderBoardBinding = binding;
        fragmentLeaderBoardBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewJumpManager.openSearchMain(getContext());

                StatManager.getInstance().newEvent().put("page", "排行榜").send(101200);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs only after setTabs has added this fragment as a page listener. The position indexes the
     * indicator's tab infos to read the title for statistics event 105000, so the indicator must
     * hold at least position + 1 tabs.
     */
    @Override
    public void onPageSelected(int position) {
        FragmentLeaderBoardBinding fragmentLeaderBoardBinding = binding;
        fragmentLeaderBoardBinding.leaderBoardIndicator.setCurrentTab(position);
        StatManager.StatisticsEvent e = StatManager.getInstance().newEvent();
        FragmentLeaderBoardBinding fragmentLeaderBoardBinding2 = binding;
        TabIndicator tabIndicator = fragmentLeaderBoardBinding2.leaderBoardIndicator;
        Object obj = tabIndicator.getTabInfos().get(position);
        e.put("page",
                ((TabIndicator.TabInfo) obj).getTitle())
                .send(105000);
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * getSize carries the target tab index and getPosition the home tab being aimed at. The index
     * is checked against mTabs first, so events that arrive before setTabs (mTabs null) or with an
     * index outside 0..mTabs.size()-1 are dropped. With four tabs, size 3 at position 2 moves to
     * the last tab, while size 4 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJumpToTab(GameModels.PositionRecord event) {
        if (event.getSize() < 0) {
            return;
        }
        if (mTabs == null || event.getSize() >= mTabs.size()) {
            return;
        }

        // 只处理跳转到排行榜所在首页tab的事件
        if (event.getPosition() == 2) {
            FragmentLeaderBoardBinding fragmentLeaderBoardBinding = binding;
            ViewPagerCompat viewPagerCompat = fragmentLeaderBoardBinding.leaderBoardViewPager;
            // When the item actually changes, the pager calls onPageSelected, which updates the
            // indicator, statistics and title styles.
            viewPagerCompat.setCurrentItem(event.getSize());
        }
    }

    /**
     * Rebuilds the whole pager from the manager's current tab list each time the event arrives,
     * replacing both mTabs and the adapter. Each manager TabInfo is wrapped as a
     * TabIndicator.TabInfo carrying its id, title and fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setTabs(GameModels.AddEvent event) {
        AppStateManager.getInstance().dismissLoading();
        mTabs = new ArrayList<TabIndicator.TabInfo>();

        CopyOnWriteArrayList<TabInfo> tabList = LeaderBoardManager
                .Companion.getInstance().getTabList();
        for (TabInfo item : tabList) {
            mTabs.add(new TabIndicator.TabInfo(item.getTabId(), item.getTabTitle(), (Fragment) item.getTabFragment()));
        }

        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        viewPagerAdapter = new TabPagerAdapter(fragmentManager, mTabs);
        FragmentLeaderBoardBinding fragmentLeaderBoardBinding = binding;
        ViewPagerCompat viewPagerCompat = fragmentLeaderBoardBinding.leaderBoardViewPager;
        viewPagerCompat.setAdapter(viewPagerAdapter);
        // The page listener is added only after this call, so this first selection never reaches
        // onPageSelected; setCurrentTab(0) and updateTabStyles(0) at the end style it instead.
        viewPagerCompat.setCurrentItem(0);

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding2 = binding;
        fragmentLeaderBoardBinding2.leaderBoardViewPager.addOnPageChangeListener(this);

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding3 = binding;
        ViewPagerCompat viewPagerCompat2 = fragmentLeaderBoardBinding3.leaderBoardViewPager;
        // Allowing as many offscreen pages as there are tabs keeps each tab's page alive once it
        // has been created, instead of recreating it on swipe.
        viewPagerCompat2.setOffscreenPageLimit(mTabs.size());

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding4 = binding;
        TabIndicator tabIndicator = fragmentLeaderBoardBinding4.leaderBoardIndicator;

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding5 = binding;
        ViewPagerCompat viewPagerCompat3 = fragmentLeaderBoardBinding5.leaderBoardViewPager;

        tabIndicator.init(viewPagerCompat3, mTabs);

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding6 = binding;
        TabIndicator tabIndicator2 = fragmentLeaderBoardBinding6.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout = tabIndicator2.getSlidingTabLayout();
        slidingTabLayout.setTabSpaceEqual(false);

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding7 = binding;
        TabIndicator tabIndicator3 = fragmentLeaderBoardBinding7.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout1 = tabIndicator3.getSlidingTabLayout();
        // Tab width is the screen width converted to density-independent units and split five
        // ways. A 1080-pixel screen at density 3 gives 360 / 5 = 72 per tab.
        slidingTabLayout1.setTabWidth((DensityUtils.getScreenWidth() / DensityUtils.getDensity()) / 5);

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding8 = binding;
        TabIndicator tabIndicator4 = fragmentLeaderBoardBinding8.leaderBoardIndicator;
        // Rebuilds the strip's tabs so the spacing and width set above take effect.
        tabIndicator4.getSlidingTabLayout().notifyDataSetChanged();

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding9 = binding;
        TabIndicator tabIndicator5 = fragmentLeaderBoardBinding9.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout2 = tabIndicator5.getSlidingTabLayout();
        // dip2px turns 16 into pixels and the division by density turns it back, so the indicator
        // is 16 density-independent units wide. At density 3 that is 48 / 3 = 16.
        slidingTabLayout2
                .setIndicatorWidth((DensityUtils.dip2px(getContext(), 16.0F)) / (DensityUtils.getDensity()));

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding10 = binding;
        TabIndicator tabIndicator6 = fragmentLeaderBoardBinding10.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout3 = tabIndicator6.getSlidingTabLayout();
        slidingTabLayout3.setIndicatorColor(getResources().getColor(R.color.primary_color));

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding11 = binding;
        TabIndicator tabIndicator7 = fragmentLeaderBoardBinding11.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout4 = tabIndicator7.getSlidingTabLayout();
        slidingTabLayout4.setTextUnselectColor(getResources().getColor(R.color.font_gray_333));

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding12 = binding;
        TabIndicator tabIndicator8 = fragmentLeaderBoardBinding12.leaderBoardIndicator;
        SlidingTabLayout slidingTabLayout5 = tabIndicator8.getSlidingTabLayout();
        slidingTabLayout5.setTextSelectColor(getResources().getColor(R.color.common_black));

        FragmentLeaderBoardBinding fragmentLeaderBoardBinding13 = binding;
        // Matches the setCurrentItem(0) above: it points the indicator at the first tab and bolds
        // that tab's title.
        fragmentLeaderBoardBinding13.leaderBoardIndicator.setCurrentTab(0);
        updateTabStyles(0);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearCachedViews();
    }
}
