/*
 * Builds the trading screen: a pager with one tab per id in RankConfig.defaultRankIds. A styled
 * sliding tab indicator sits above it, except on the XXAppStore channel, which shows a plain title
 * instead. onPageSelected keeps the indicator, tab styling and a statistics event in step with
 * swipes, and onJumpToTab lets an EventBus event switch tabs. The fragment registers with EventBus
 * when its view is created and unregisters in onDestroy.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.stat.core.StatManager;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;
import com.ll.llgame.binding.MainExchangeBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.view.account.AccountExchangeFragment;
import com.ll.llgame.module.exchange.view.account.AccountRecycleFragment;
import com.common.proto.AppInfoProto;
import com.xxlib.utils.DensityUtils;

import app.config.RankConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易页
 */

public final class MainExchangeFragment extends BasePageFragment implements ViewPager.OnPageChangeListener {

  public static final Companion Companion = new Companion();
  private MainExchangeBinding binding;
  /**
   * Emptied by clearCachedViews, which onDestroyView calls.
   */
  private HashMap viewCache;
  public TabPagerAdapter viewPagerAdapter;
  public ArrayList<TabIndicator.TabInfo> tabList;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = MainExchangeBinding.inflate(this.getLayoutInflater(), container, false);
    // the XXAppStore channel shows a plain title instead of the tab indicator
    if (RankConfig.defaultChannel != AppInfoProto.PlatformId.PI_XXAppStore) {
      this.binding.mainExchangeIndicator.setVisibility(View.VISIBLE);
      this.binding.mainExchangeTitle.setVisibility(View.GONE);
      this.initPager();
      this.initIndicator();
    } else {
      this.binding.mainExchangeIndicator.setVisibility(View.GONE);
      this.binding.mainExchangeTitle.setVisibility(View.VISIBLE);
      this.initPager();
    }

    // onCreateView runs again each time the view is recreated, so the check keeps the fragment
    // from registering twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return this.binding.getRootView();
  }

  @Override
  public void clearCachedViews() {
    HashMap cache = this.viewCache;
    if (cache != null) cache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearCachedViews();
  }

  private final void initPager() {
    this.tabList = new ArrayList<>();
    // Tab order follows the config: ids {0, 1} give 账号交易 then 小号回收, and any other id makes
    // createTabInfo throw IllegalArgumentException.
    for (int exchangeType : RankConfig.defaultRankIds) {
      this.tabList.add(this.createTabInfo(exchangeType));
    }

    this.viewPagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), this.tabList);
    ViewPagerCompat viewPager = this.binding.mainExchangeViewPager;
    viewPager.setAdapter(this.viewPagerAdapter);
    viewPager.setCurrentItem(0);
    this.binding.mainExchangeViewPager.addOnPageChangeListener(this);
    // The limit equals the tab count, so every tab stays alive offscreen.
    this.binding.mainExchangeViewPager.setOffscreenPageLimit(this.tabList.size());
  }

  private final void initIndicator() {
    this.binding.mainExchangeIndicator.setupWithViewPager(this.binding.mainExchangeViewPager, this.tabList);
    this.binding.mainExchangeIndicator.getSlidingTabLayout().setTabSpaceEqual(false);
    // The tab width is the screen width divided by the density, then by 4; for 1080 at density 3.0
    // that is 1080 / 3.0 / 4 = 90.
    this.binding.mainExchangeIndicator.getSlidingTabLayout()
        .setTabWidth(DensityUtils.getScreenWidth() / DensityUtils.getDensity() / 4);
    this.binding.mainExchangeIndicator.getSlidingTabLayout().notifyDataSetChanged();
    // Keeps the current left, top and right indicator margins and changes only the bottom one, to
    // 10.
    this.binding.mainExchangeIndicator.getSlidingTabLayout().setIndicatorMargin(
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getIndicatorMarginLeft(),
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getIndicatorMarginTop(),
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getIndicatorMarginRight(),
        10.0F);
    // 36 dp is converted to pixels and then divided back by the density; at density 3.0 that is
    // 108 / 3.0 = 36.
    this.binding.mainExchangeIndicator.getSlidingTabLayout()
        .setIndicatorWidth(DensityUtils.dipToPx(this.getContext(), 36.0F) / DensityUtils.getDensity());
    this.binding.mainExchangeIndicator.getSlidingTabLayout()
        .setIndicatorColor(this.getResources().getColor(R.color.primary_color));
    this.binding.mainExchangeIndicator.getSlidingTabLayout()
        .setTextUnselectColor(this.getResources().getColor(R.color.font_gray_333));
    this.binding.mainExchangeIndicator.getSlidingTabLayout()
        .setTextSelectColor(this.getResources().getColor(R.color.common_black));

    // Tab 0 is selected and styled here for the first page; later changes come through
    // onPageSelected.
    this.binding.mainExchangeIndicator.setCurrentTab(0);
    this.updateTabStyle(0);
  }

  private final TabIndicator.TabInfo createTabInfo(int exchangeType) {
    TabIndicator.TabInfo tabInfo;
    // Only types 0 and 1 are mapped, and the type also becomes the tab id.
    switch(exchangeType) {
      case 0:
        tabInfo = new TabIndicator.TabInfo(exchangeType, "账号交易", new AccountExchangeFragment());
        break;
      case 1:
        tabInfo = new TabIndicator.TabInfo(exchangeType, "小号回收", new AccountRecycleFragment());
        break;
      default:
        throw new IllegalArgumentException("unKnow exchange config");
    }

    return tabInfo;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private final void updateTabStyle(int position) {
    // The selected title is bold at 18 sp and the others are normal at 13 sp. Unit 2 is
    // TypedValue.COMPLEX_UNIT_SP, and styles 1 and 0 are Typeface.BOLD and Typeface.NORMAL.
    int tabCount = this.binding.mainExchangeIndicator.getSlidingTabLayout().getTabCount();

    for (int i = 0; i < tabCount; ++i) {
      if (position == i) {
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getTitleView(i)
            .setTypeface(Typeface.defaultFromStyle(1));
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(2, 18.0F);
      } else {
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getTitleView(i)
            .setTypeface(Typeface.defaultFromStyle(0));
        this.binding.mainExchangeIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(2, 13.0F);
      }
    }

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    this.binding.mainExchangeIndicator.setCurrentTab(position);

    // The same page parameter is sent whichever tab is selected.
    StatManager.getInstance().event().addParam("page", "账号交易").send(102958);

    this.updateTabStyle(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  /**
   * Delivered on the main thread because it moves the pager. The event's size is the tab index and
   * is used only when it lies in 0 to tabList.size() - 1 and getPosition() is 4; with two tabs,
   * size 1 and position 4 selects 小号回收.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onJumpToTab(GameModels.PositionRecord event) {
    if (event.getSize() >= 0) {
      int tabIndex = event.getSize();
      if (tabIndex < this.tabList.size() && event.getPosition() == 4) {
        this.binding.mainExchangeViewPager.setCurrentItem(event.getSize());
      }
    }

  }

  /**
   * Has no members; its one instance is reached through the static Companion field.
   */
  public static final class Companion {
    private Companion() {
    }

  }
}
