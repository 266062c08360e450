/*
 * Hosts two gift tabs, normal and recharge, in a view pager under a title bar. onCreate inflates
 * the binding, sets it as content, reads the intent extras, builds the tabs and then attaches the
 * page listener. The extras must be read first because each fragment receives giftId, gameName and
 * pkgName when it is created, and giftType picks the opening tab. The title bar's back icon
 * finishes the activity, and its right text opens the user's gift page.
 */
package com.ll.llgame.module.gift.view.activity;

import android.os.Bundle;
import android.view.View;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ActivityCommonTabIndicatorBinding;
import com.ll.llgame.module.gift.fragment.NormalGiftFragment;
import com.ll.llgame.module.gift.fragment.RechargeGiftFragment;
import com.ll.llgame.view.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 游戏礼包页面.
 */
public final class GameGiftActivity extends BaseActivity {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    private Companion() {
    }

    public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  private ActivityCommonTabIndicatorBinding binding;

  /**
   * Index of the tab shown first: 0 is the normal tab and 1 the recharge tab. It stays 0 when
   * INTENT_GIFT_TYPE is absent.
   */
  private int giftType;

  private long giftId;

  /**
   * Empty strings stay in place when the matching extra is absent, so the fragments get "" rather
   * than null from here.
   */
  private String pkgName = "";

  private String gameName = "";

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCommonTabIndicatorBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "ActivityCommonTabIndicat…g.inflate(layoutInflater)");
    setContentView(binding.getRoot());
    readIntentExtras();
    initTabs();
    initPageListener();
  }

  private void initTabs() {
    // Looked up after setContentView in onCreate, because the view lives in the inflated layout.
    final TabIndicator barIndicator =
        (TabIndicator) findViewById(R.id.activity_common_tab_indicator);
    binding.titleBar.setTitle("礼包");
    binding.titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        finish();
      }
    });
    binding.titleBar.setRightTextOnClickListener("我的礼包", new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        ViewJumpManager.openMyGift(GameGiftActivity.this);
      }
    });
    final List<TabIndicator.TabInfo> tabList = new ArrayList<>();
    final NormalGiftFragment normalFragment = new NormalGiftFragment();
    normalFragment.setGiftId(giftId);
    normalFragment.setTitle(gameName);
    normalFragment.setKeyword(pkgName);
    final Unit normal = Unit.INSTANCE;
    tabList.add(new TabIndicator.TabInfo(0, "普通礼包", normalFragment));
    final RechargeGiftFragment rechargeFragment = new RechargeGiftFragment();
    rechargeFragment.setGiftId(giftId);
    rechargeFragment.setTitle(gameName);
    rechargeFragment.setKeyword(pkgName);
    final Unit recharge = Unit.INSTANCE;

    tabList.add(new TabIndicator.TabInfo(1, "充值礼包",
        rechargeFragment));

    TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabList);
    // The indicator and the pager both start at giftType. For example, a giftType of 1 sets up the
    // indicator on index 1 and opens the recharge tab.
    int defaultPageIndex = giftType;
    barIndicator.setup(defaultPageIndex, tabList, binding.activityCommonViewPager, getSupportFragmentManager());

    // With a limit of 1 and only two tabs, the pager keeps both fragments alive while either one
    // is shown.
    binding.activityCommonViewPager.setOffscreenPageLimit(1);
    binding.activityCommonViewPager.setAdapter(pagerAdapter);
    binding.activityCommonViewPager.setCurrentItem(giftType);
  }

  private void initPageListener() {
    binding.activityCommonViewPager.addOnPageChangeListener(new PageChangeListener());
  }

  private void readIntentExtras() {
    if (getIntent().hasExtra("INTENT_KEY_PKG_NAME")) {
      final String stringExtra = getIntent().getStringExtra("INTENT_KEY_PKG_NAME");
      // hasExtra only proves the key exists. A key holding null or a non-string value still makes
      // getStringExtra return null and fail this check.
      Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(INTENT_KEY_PKG_NAME)");
      pkgName = stringExtra;
    }
    if (getIntent().hasExtra("INTENT_KEY_ID")) {
      giftId = getIntent().getLongExtra("INTENT_KEY_ID", 0L);
    }
    if (getIntent().hasExtra("INTENT_GIFT_TYPE")) {
      giftType = getIntent().getIntExtra("INTENT_GIFT_TYPE", 0);
    }
    if (getIntent().hasExtra("INTENT_KEY_GAME_NAME")) {
      final String stringExtra = getIntent().getStringExtra("INTENT_KEY_GAME_NAME");
      Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(INTENT_KEY_GAME_NAME)");
      gameName = stringExtra;
    }
  }
}
