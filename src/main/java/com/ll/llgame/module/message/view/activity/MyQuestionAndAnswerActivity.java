/*
 * Tabbed screen with three pages: the user's questions, answers and strategy guides. onCreate
 * inflates the binding, then initToolbarAndTabs sets the back button, title, tab list, indicator
 * and pager adapter. initViewPager then attaches a PageListener that reports a statistics event
 * whenever a page is selected. Because PageListener picks its event from the position alone, the
 * order of the tab list decides which event each page reports.
 */
package com.ll.llgame.module.message.view.activity;

import android.os.Bundle;
import android.view.View;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityCommonTabIndicatorBinding;
import com.ll.llgame.module.message.view.fragment.ExpertQaFragment;
import com.ll.llgame.module.message.view.fragment.QaFragment;
import com.ll.llgame.module.message.view.fragment.StrategyFragment;
import com.ll.llgame.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class MyQuestionAndAnswerActivity extends BaseActivity {

  /**
   * Holds no members; the static companion field is its only instance.
   */
  public static final class Companion {

    private Companion() {
    }
  }

  private ActivityCommonTabIndicatorBinding binding;
  public static final MyQuestionAndAnswerActivity.Companion companion = new MyQuestionAndAnswerActivity.Companion();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityCommonTabIndicatorBinding inflated = ActivityCommonTabIndicatorBinding.inflate(this.getLayoutInflater());
    this.binding = inflated;
    setContentView(inflated.getRoot());
    this.initToolbarAndTabs();
    this.initViewPager();
  }

  private void initViewPager() {
    this.binding.activityCommonViewPager.addOnPageChangeListener(new PageListener());
  }

  private void initToolbarAndTabs() {
    this.binding.activityCommonTitleBar.setLeftButton(R.drawable.icon_black_back, new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        MyQuestionAndAnswerActivity.this.finish();
      }
    });
    this.binding.activityCommonTitleBar.setTitle("问答攻略");
    List<TabIndicator.TabInfo> tabs = new ArrayList<>();
    tabs.add(new TabIndicator.TabInfo(0, "我的提问", ExpertQaFragment.class));
    tabs.add(new TabIndicator.TabInfo(1, "我的回答", QaFragment.class));
    tabs.add(new TabIndicator.TabInfo(2, "我的攻略", StrategyFragment.class));
    TabIndicator tabIndicator = this.binding.activityCommonTabIndicator;
    // The indicator starts on tab 0 and shares the pager and fragment manager with the adapter
    // built next.
    tabIndicator.init(0, tabs, this.binding.activityCommonViewPager, this.getSupportFragmentManager());
    TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(), tabs);
    ViewPagerCompat limitPager = this.binding.activityCommonViewPager;
    // The offscreen limit is the tab count, 3, so it follows any tab added to the list.
    limitPager.setOffscreenPageLimit(tabs.size());
    ViewPagerCompat adapterPager = this.binding.activityCommonViewPager;
    adapterPager.setAdapter(adapter);
  }
}
