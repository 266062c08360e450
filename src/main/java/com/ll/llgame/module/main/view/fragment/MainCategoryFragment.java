/*
 * Builds the category screen's tabs lazily, in onPageLazyStart rather than onCreateView. The tabs
 * are one per category from CategoryManager, plus one or two leading recommendation tabs that
 * depend on login state. initTabs fills tabInfos and pagerAdapter, which selectCategory,
 * onPageSelected and onPageHook later read, so those calls depend on the lazy start having run.
 * The last category tab is backed by customTabFragment, which selectCategory retargets for
 * categories not in the list. Tab selections are reported through StatManager with the tab title
 * and, for list fragments, the category id.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.stat.core.StatManager;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.ll.llgame.binding.DiscoverFragmentBinding;
import com.ll.llgame.backsdk.CategoryManager;
import com.ll.llgame.backsdk.UserConfigManager;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.xxlib.utils.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面
 */

public class MainCategoryFragment extends BasePageFragment implements ViewPager.OnPageChangeListener {

  private DiscoverFragmentBinding binding;
  private List<TabIndicator.TabInfo> tabInfos;
  private TabPagerAdapter pagerAdapter;
  /**
   * Backs the last category tab and is set only when initTabs sees at least one category;
   * selectCategory reuses it for a category that is not in the list.
   */
  private RefreshListFragment customTabFragment;

  /**
   * One-shot flag: once true it stays true, so only the first selection of the SimpleListFragment
   * tab by a logged-in non-VIP user goes unreported.
   */
  private boolean firstTabSkipped = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DiscoverFragmentBinding.inflate(inflater, container, false);
    return binding.getRootView();
  }

  private void initViews() {
    initTopBar();
    initTabs();
  }

  private void initTopBar() {
    binding.topBar.setTabName("发现tab");
  }

  private void initTabs() {

    tabInfos = new ArrayList<>();

    long customCatId = PreferenceHelper.getLong("KEY_OF_USER_LAST_CATEGORY_ID");

    // startPosition offsets the ids of category tabs and showPosition is the page opened first; a
    // logged-in non-VIP user gets 2 and 1, so the 推荐 tab at index 1 opens, while other users start
    // on page 0.
    int startPosition = 1;
    int showPosition = 0;

    if (UserConfigManager.Companion.getInstance().isLoggedIn()) {
      if (!UserConfigManager.Companion.getInstance().isVip()) {
        startPosition = 2;
        showPosition = 1;
      }
    }

    for (int i = 0; i < CategoryManager.Companion.getInstance().getCategories().size(); i++) {
      if (i == CategoryManager.Companion.getInstance().getCategories().size() - 1) {
        // On the last pass, a stored category id that CategoryManager does not hold gets its saved
        // name set before the last tab's name is read; a stored id of 0 or less skips this.
        if (customCatId > 0 && !CategoryManager.Companion.getInstance().hasCategory(customCatId)){
          String customCatName = PreferenceHelper.getString("KEY_OF_USER_LAST_CATEGORY_NAME");
          CategoryManager.Companion.getInstance().setCategoryName(customCatId, customCatName);
        }
      }
      if (i == CategoryManager.Companion.getInstance().getCategories().size() - 1) {
        // Only the last category gets the refreshable fragment; with three categories and
        // startPosition 2 the tab ids are 2, 3 and 4.
        customTabFragment = new RefreshListFragment();
        customTabFragment
            .setItemId(CategoryManager.Companion.getInstance().getCategories().get(i).getCategoryId());
        tabInfos.add(
            new TabIndicator.TabInfo(i + startPosition,
                CategoryManager.Companion.getInstance().getCategories().get(i).getName(),
                customTabFragment));

      } else {
        BaseListFragment listFragment = new BaseListFragment();
        listFragment.setItemId(CategoryManager.Companion.getInstance().getCategories().get(i).getCategoryId());
        tabInfos.add(
            new TabIndicator.TabInfo(i + startPosition,
                CategoryManager.Companion.getInstance().getCategories().get(i).getName(),
                listFragment));
      }

    }

    String tabName = "推荐";

    // The leading tabs are inserted after the loop, shifting every category tab right by one when
    // logged out or by two when logged in.
    if (UserConfigManager.Companion.getInstance().isLoggedIn()) {
      tabInfos.add(0, new TabIndicator.TabInfo(0, "精选", new DiscoverRecommendFragment()));
      tabInfos
          .add(1, new TabIndicator.TabInfo(1, "推荐", new SimpleListFragment()));
      // tabName only feeds the two setup events below: 精选 for VIP users, otherwise 推荐.
      if (UserConfigManager.Companion.getInstance().isVip()){
        tabName = "精选";
      }
    } else {
      tabInfos
          .add(0, new TabIndicator.TabInfo(0, "推荐", new SimpleListFragment()));
    }

    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
    binding.viewPager.setAdapter(pagerAdapter);
    // The limit equals the tab count, so pages are not destroyed when swiped away.
    binding.viewPager.setOffscreenPageLimit(tabInfos.size());
    binding.viewPager.addOnPageChangeListener(this);
    binding.viewPager.setCurrentItem(showPosition);
    binding.categoryTab.setupTabs(showPosition, tabInfos, binding.viewPager,
        getChildFragmentManager());
    binding.categoryTab.setCurrentTab(showPosition);



    StatManager.getInstance().event()
        .addParam("categoryName", tabName)
        .send(101558);

    StatManager.getInstance().event()
        .addParam("categoryName", tabName)
        .send(101559);

  }

  /**
   * Jumps to the tab of categoryId, or shows the category on the last tab when it is unknown;
   * needs initTabs to have run for binding, tabInfos and customTabFragment.
   */
  public void selectCategory(long categoryId, String categoryName) {

    int startPosition = 1;
    // Any logged-in user has two leading tabs, so a match at category index 0 opens page 2; logged
    // out it opens page 1.
    if (UserConfigManager.Companion.getInstance().isLoggedIn()) {
      startPosition = 2;
    }

    boolean find = false;
    for (int i = 0; i < CategoryManager.Companion.getInstance().getCategories().size(); i++) {
      if (CategoryManager.Companion.getInstance().getCategories().get(i).getCategoryId() == categoryId) {
        binding.viewPager.setCurrentItem(i + startPosition);
        find = true;
        break;
      }
    }

    if (!find) {
      //自定义分类放到最后一个tab上
      CategoryManager.Companion.getInstance().addCategory(categoryId, categoryName);
      CategoryManager.Companion.getInstance().setCategoryName(categoryId, categoryName);
      // The last tab keeps the same fragment instance, which is pointed at the new id and
      // reloaded.
      customTabFragment.setItemId(categoryId);
      customTabFragment.refresh();
      tabInfos.set(tabInfos.size() - 1,
          new TabIndicator.TabInfo(0, categoryName, customTabFragment));
      // Tabs are rebuilt so the indicator shows the new title, then the indicator and the pager
      // both move to the last index.
      binding.categoryTab.setupTabs(0, tabInfos, binding.viewPager,
          getChildFragmentManager());
      binding.categoryTab.setCurrentTab(tabInfos.size() - 1);
      //显示到最后一个tab上
      binding.viewPager.setCurrentItem(tabInfos.size() - 1);
    }

  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    initViews();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    binding.categoryTab.setCurrentTab(position);

    Fragment fragment = pagerAdapter.getItem(position);

    // the first selection of the recommend tab happens on setup and is not reported
    if (UserConfigManager.Companion.getInstance().isLoggedIn()) {
      if (!UserConfigManager.Companion.getInstance().isVip()) {
        if (fragment instanceof SimpleListFragment) {
          if (!firstTabSkipped) {
            firstTabSkipped = true;
            return;
          }
        }
      }
    }

    // Both events carry the same parameters but are sent under different ids; categoryID is added
    // only when the page's fragment is a BaseListFragment.
    String categoryName = tabInfos.get(position).getTitle();

    StatManager.StatisticsEvent statisticsEvent = StatManager.getInstance().event()
        .addParam("categoryName", categoryName);

    if (fragment instanceof BaseListFragment) {
      statisticsEvent
          .addParam("categoryID", String.valueOf(((BaseListFragment) fragment).getItemId()));
    }

    statisticsEvent.send(101524);

    statisticsEvent = StatManager.getInstance().event()
        .addParam("categoryName", categoryName);

    if (fragment instanceof BaseListFragment) {
      statisticsEvent
          .addParam("categoryID", String.valueOf(((BaseListFragment) fragment).getItemId()));
    }

    statisticsEvent.send(101559);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageHook() {

    // pagerAdapter is null until the lazy start builds the tabs, so an earlier hook does nothing;
    // after that the hook is passed to the current page if it is a BasePageFragment.
    if (pagerAdapter != null) {

      Fragment fragment = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
      if (fragment instanceof BasePageFragment) {
        ((BasePageFragment) fragment).onPageHook();
      }
    }

  }
}
