/*
 * Runs the app's main screen: a tab bar over a non-swipeable ViewPager whose pages come from the
 * tab menu configuration, plus a startup ad overlay, a floating banner, a purchase-task view and a
 * reservation reminder dialog. onCreate starts data initialization only when the network is
 * available and otherwise waits for a network-change event. It then builds the tabs, shows ads
 * unless a build flag hides them, and one second later checks for a pending detail-page jump and
 * the purchase task. Hiding the startup ad, whether it is closed, clicked or there is nothing to
 * show, is the only path that requests the reservation reminder. EventBus events let other screens
 * switch to the game tab, show or hide the floating banner, or retry initialization.
 */
package com.ll.llgame.module.main.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.util.ImageDefaults;
import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityMainBinding;
import com.ll.llgame.biz.download.task.DownloadTask;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.llgame.backsdk.UserConfigManager;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.game_detail.widget.bottombar.GameDetailBottomBar;
import com.ll.llgame.module.main.model.TabMenu;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.view.adapter.PagerFragmentAdapter;
import com.ll.llgame.module.main.view.fragment.MainCategoryFragment;
import com.ll.llgame.module.reservation.store.ReservationStore;
import com.ll.llgame.module.reservation.request.ReservationRequests;
import com.ll.llgame.service.DownloadNotifyManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.protocol.data.AdProto;
import com.protocol.data.ReservationMsg;
import com.protocol.data.ReservationProto;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.NetworkUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.preference.PreferenceHelper;

import app.config.RankConfig;
import banner.BannerClickHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LLMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static handle to the running activity; set in onCreate and cleared in finish.
     */
    public static LLMainActivity instance;
    private ActivityMainBinding binding;
    /**
     * The tab fragment that is a MainCategoryFragment, captured in initTabs (the last one wins if
     * there are several). It stays null if no menu supplies one, and showGameTab checks for that
     * before selecting a category.
     */
    private MainCategoryFragment gameFragment;

    //浮标广告
    private boolean floatBannerShown;
    /**
     * Animation state of the floating banner: -1 before any animation, 2 once a scale-in has
     * started, 1 once a scale-out has started. It lets repeated requests in the same direction
     * return early instead of restarting the animation.
     */
    private int floatAnimState = -1;
    /**
     * Shared by the in and out animations so both use the same easing curve.
     */
    private TimeInterpolator floatInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * Stays true unless onCreate finds no network. In that case onNetworkChangeEvent later runs
     * startInit, which sets it back to true, so initialization runs at most once per activity
     * instance.
     */
    private boolean initDone = true;


    /**
     * Non-null only inside the two-second back-press window. Holding it lets a second back press
     * push a value into the same subscription that the first press opened.
     */
    private ObservableEmitter<Integer> exitEmitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        //有网络时才初始化，否则等网络变化后再初始化
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Loads configuration and data now. The else branch records that this was skipped so a
            // later network event can do it.
            startInit();
        } else {
            initDone = false;
        }

        // 菜单(底部Tab)配置初始化
        MainTabConstants.Companion.getInstance().init();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers the @Subscribe handlers below; onDestroy undoes this.
        EventBus.getDefault().register(this);

        // Needs both the binding and the tab menu configuration initialized just above, because it
        // reads the menu list to build pages and tab views.
        initTabs();

        // When the flag hides ads, hideAdView is never reached from here, so the reservation
        // reminder is not requested on startup either.
        if (!BuildConfigFlags.hideAds) {
            // Uses the ad list already cached in ExchangeDataHolder rather than waiting for a
            // request.
            onAdListLoaded(ExchangeDataHolder.mainAdList);
            loadFloatBanner();
        }

        // 检查跳转详情页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The APK-tail jump takes precedence. The generic jump by game id runs only when
                // no APK-tail jump happened and a positive id is held.
                if (!jumpToApkTailGameDetail() && ExchangeDataHolder.jumpGameId > 0) {
                    ViewJumpManager.jumpToPage(ExchangeDataHolder.jumpGameId);
                }

                // Runs after the delay whether or not a jump happened; it also registers the
                // listener that lets the game detail bottom bar show an app here.
                showPurchaseTask();
            }
        }, 1000);
    }

    /**
     * Hides the banner when there is no banner data or no image URL. Otherwise it loads the image
     * asynchronously and lets showFloatBanner decide visibility, so floatBannerShown becomes true
     * only after a real bitmap arrives.
     */
    private void loadFloatBanner() {
        if (ExchangeDataHolder.floatBanner == null) {
            floatBannerShown = false;
            binding.floatBanner.setVisibility(View.GONE);
            return;
        }

        //加载
        String iconUrl = ExchangeDataHolder.floatBanner.getImageUrl();
        Logger.log("LLMainActivity", "FloatPointBanner iconUrl : " + iconUrl);
        if (TextUtils.isEmpty(iconUrl)) {
            floatBannerShown = false;
            binding.floatBanner.setVisibility(View.GONE);
            return;
        }

        // The click listener is attached right away, but the view only becomes visible in the load
        // callback.
        binding.floatBanner.loadImage(iconUrl, LLMainActivity.this::showFloatBanner);
        binding.floatBanner.setOnClickListener(LLMainActivity.this::onFloatBannerClick);
    }

    /**
     * Load callback: a null bitmap hides the banner, and a non-null one shows it. floatBannerShown
     * then gates every later show or hide animation.
     */
    private void showFloatBanner(Bitmap bitmap) {
        if (bitmap == null) {
            Logger.log("LLMainActivity", "FloatPointBanner bitmap = null 不显示浮点");
            floatBannerShown = false;
            binding.floatBanner.setVisibility(View.GONE);
        } else {
            floatBannerShown = true;
            binding.floatBanner.setImageBitmap(bitmap);
            binding.floatBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the banner to BannerClickHandler for navigation, then reports the banner title, id and
     * the name of the tab that was showing when it was tapped.
     */
    private void onFloatBannerClick(View v) {
        //点击banner触发
        if (ExchangeDataHolder.floatBanner != null) {
            BannerClickHandler.onBannerClick(this, ExchangeDataHolder.floatBanner);
        }

        StatManager.getInstance().newEvent()
                .put("title", ExchangeDataHolder.floatBanner.getTitle())
                .put("adID", String.valueOf(ExchangeDataHolder.floatBanner.getId()))
                .put("page", getCurrentTabName()) //在当前页面触发
                .send(101518);
    }

    /**
     * Marks initialization done before loading, so a network event arriving afterwards does not
     * start it a second time.
     */
    private void startInit() {
        //初始化
        initDone = true;
        ExchangeDataHolder.initConfig((Activity) this);
        ExchangeDataHolder.initData(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying tab_pos switch tabs. Posting to the UI thread queues the switch
        // after the current message rather than running it inline.
        if (intent != null) {
            if (intent.hasExtra("tab_pos")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //切换到指定Tab，排行榜和账号交易Tab同时通知其子Tab位置
                        int pos = intent.getIntExtra("tab_pos",
                                MainTabConstants.Companion.getInstance().getPosition(MainTabConstants.defaultTab));
                        // Cases compare pos + 1, so tab_pos 1 hits case 2 and tab_pos 3 hits case
                        // 4. Each posts a PositionRecord whose size field carries the sub-tab
                        // index from the intent and whose position field names the receiving tab.
                        switch (pos + 1) {
                            case 2:
                                int tabPos = intent.getIntExtra("LEADER_BOARD_TAB_POSITION_INTENT", 0);
                                GameModels.PositionRecord record = new GameModels.PositionRecord();
                                record.setSize(tabPos);
                                record.setPosition(2);
                                EventBus.getDefault().post(record);
                                break;
                            case 4:
                                int curPos = intent.getIntExtra("ACCOUNT_EXCHANGE_TAB_INTENT", 0);
                                GameModels.PositionRecord record2 = new GameModels.PositionRecord();
                                record2.setSize(curPos);
                                record2.setPosition(4);
                                EventBus.getDefault().post(record2);
                                break;
                        }
                        // The page switch happens after the sub-tab record is posted, so the
                        // receiving fragment can already have its sub-tab target when it becomes
                        // current.
                        binding.viewPager.setCurrentItem(pos);
                    }
                });
            }
        }
    }

    /**
     * Builds pages and tab views in menu order, so the page index equals the index into the menu
     * list. getCurrentTabName and onPageSelected both rely on that.
     */
    private void initTabs() {
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());

        List<Fragment> fragmentList = new ArrayList<>();

        //预先取出menu配置，避免重复获取
        List<TabMenu> menus = MainTabConstants.Companion.getInstance().getMenuList();
        for (TabMenu menu : menus) {
            fragmentList.add(menu.getFragment());

            if (menu.getFragment() instanceof MainCategoryFragment) {
                gameFragment = (MainCategoryFragment) menu.getFragment();
            }

            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every tab view shares the bar width equally among the tabs.
            layoutParams.weight = 1.0f;

            binding.tabLayout.addView(createTabView(menu)
                    , layoutParams);
        }

        adapter.addFragments(fragmentList);

        // Swiping is disabled, so pages change only through the tab bar or setCurrentItem.
        binding.viewPager.setCanScroll(false);
        // A limit equal to the page count keeps every tab fragment alive once created, so
        // switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);

        binding.tabLayout.setViewPager(binding.viewPager);
        // Fires on tab taps. refreshTabFragment ignores any position other than the current page,
        // so only a repeat tap on the selected tab reaches the fragment.
        binding.tabLayout.setOnTabChangedListner(position -> refreshTabFragment(fragmentList, position));
        // getPosition maps a tab id to its page index. The check below compares the default tab's
        // id, not its position.
        binding.viewPager.setCurrentItem(MainTabConstants.Companion.getInstance().getPosition(MainTabConstants.defaultTab));
        //默认页不会触发切换回调，需要手动调用统计
        if (MainTabConstants.defaultTab == 1) {
            // Sends the same event id that onPageSelected sends for the tab with id 1.
            StatManager.getInstance().newEvent().send(101006);
        }
    }

    /**
     * 再次点击当前Tab时通知对应的Fragment
     *
     * @param fragmentList
     * @param position
     */
    private void refreshTabFragment(List<Fragment> fragmentList, int position) {
        if (position != binding.viewPager.getCurrentItem()) {
            return;
        }

        // Assumes every page fragment is a BasePageFragment; onPageHook lets the page react to the
        // repeat tap.
        BasePageFragment pageFragment = (BasePageFragment) fragmentList.get(position);
        pageFragment.onPageHook();
    }

    /**
     * 显示游戏tab并跳转对应页面
     *
     * @param gameId
     * @param gameName
     */
    private void showGameTab(long gameId, String gameName) {
        // Switches to the page of tab id 1 only if it is not already showing. The category is then
        // selected only with a positive id, a non-empty name and a known category fragment;
        // otherwise the call only switches tabs.
        if (binding.viewPager.getCurrentItem()
                != MainTabConstants.Companion.getInstance().getPosition(1)) {
            binding.viewPager.setCurrentItem(MainTabConstants.Companion.getInstance().getPosition(1));
        }

        if (gameId > 0 && !TextUtils.isEmpty(gameName) && gameFragment != null) {
            gameFragment.selectCategory(gameId, gameName);
        }
    }

    /**
     * Each tab is a single TextView with its icon drawn above the 10sp title and 3dp of padding.
     * The selector text color switches as the tab's selected state changes.
     */
    private View createTabView(TabMenu pagerMenu) {
        if (pagerMenu == null) {
            return null;
        }

        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColorStateList(R.color.selector_text_tab));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setText(pagerMenu.getTitle());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, pagerMenu.getIconRes(), 0, 0);
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(this, 3));
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * Empty override that does not call super, so nothing is written to outState for this
     * activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showFloatAdIfNeeded();
        int page = 0;
        if (position == MainTabConstants.Companion.getInstance().getPosition(1)) {
            page = 101006;
        } else if (position == MainTabConstants.Companion.getInstance().getPosition(3)) {
            //隐藏浮标
            hideFloatAdIfNeeded();
            StatManager.getInstance().newEvent()
                    .put("tabName", MainTabConstants.Companion.getInstance().getMenuList().get(position).getTitle())
                    .send(101028);
        } else if (position == MainTabConstants.Companion.getInstance().getPosition(2)) {
            page = 101039;
        } else if (position == MainTabConstants.Companion.getInstance().getPosition(4)) {
            page = 101026;
        } else if (position == MainTabConstants.Companion.getInstance().getPosition(5)) {
            page = 101008;
        }

        if (page > 0) {
            StatManager.getInstance().newEvent().send(page);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        if (exitEmitter == null) {
            // 2秒内再次按返回键才退出
            Observable.create(this::onExitEmitterCreated)
                    .take(2L, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        private Disposable disposable;

                        @Override
                        public void onNext(Integer o) {
                            // Only the emission from onExitEmitterCreated is 1. Any other value
                            // comes from a second press and exits: it cancels download
                            // notifications, uploads statistics, finishes the activity and ends
                            // the process.
                            if (o.intValue() == 1) {
                                ToastUtils.show(R.string.exit_tip);
                            } else {
                                //确定退出
                                exitEmitter = null;

                                DownloadNotifyManager.getInstance().cancelAll();

                                //上送统计信息
                                StatManager.getInstance().upload();

                                LLMainActivity.this.finish();
                                System.exit(0);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Terminal events dispose the subscription and reset exitEmitter, so a
                            // later back press opens a fresh window.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            exitEmitter = null;
                        }

                        @Override
                        public void onComplete() {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            exitEmitter = null;
                        }
                    });
        } else {
            // Reaches onNext of the subscription opened by the first press.
            exitEmitter.onNext(2);
        }
    }

    /**
     * Runs on subscription. The emitter is stored before 1 is emitted, so it is already set when
     * the toast appears.
     */
    private void onExitEmitterCreated(ObservableEmitter<Integer> emitter) throws Throwable {
        exitEmitter = emitter;
        emitter.onNext(1);
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish so the static handle stops pointing at a finishing activity.
        instance = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Preference key holding a package name that jumpToApkTailGameDetail compares with
     * RankConfig.channelName.
     */
    private final static String KEY_APK_TAIL_LAST_TIME_PKG_NAME = "KEY_APK_TAIL_LAST_TIME_PKG_NAME";

    /**
     * 按apk尾部信息跳转到对应游戏详情页
     *
     * @return 是否已跳转
     */
    private boolean jumpToApkTailGameDetail() {
        // Because && binds tighter than ||, the condition is: the feature is enabled AND
        // ((channelName is non-null and differs from the stored name) OR the guide flag is not
        // true). For example, with the feature enabled, nothing stored and a non-null channelName,
        // it jumps.
        String lastApkTailPkgName = PreferenceHelper.getString(KEY_APK_TAIL_LAST_TIME_PKG_NAME, null);
        if (UserConfigManager.holder.getInstance().isApkTailGuideEnabled() && (RankConfig.channelName != null && !RankConfig.channelName.equals(lastApkTailPkgName)
                || !PreferenceHelper.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false))) {
            PreferenceHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);
            Logger.log("LLMainActivity", "apk-tail-jumpToGameDetail");
            // Opens the detail page by package name only, with an empty name and id 0. Returning
            // true makes the delayed task in onCreate skip the jump by game id.
            ViewJumpManager.openGameDetail(this, "", RankConfig.channelName, 0L);
            return true;
        }

        return false;
    }

    /**
     * 获取当前页面标签
     *
     * @return
     */
    private String getCurrentTabName() {
        // Indexes the menu list with the page index, which works because initTabs built the pages
        // in menu order.
        int curIndex = binding.viewPager.getCurrentItem();
        return MainTabConstants.Companion.getInstance().getMenuList().get(curIndex).getTitle();
    }

    //广告

    /**
     * 根据条件处理广告显示
     *
     * @param adInfoList 广告列表
     */
    public void onAdListLoaded(List<AdProto.MainAd> adInfoList) {
        if (adInfoList == null || adInfoList.size() <= 0) {
            hideAdView();
            return;
        }

        final AdProto.MainAd adInfo = pickAdToShow(adInfoList);
        if (adInfo == null) {
            hideAdView();
            return;
        }

        // 显示广告
        int duration = adInfo.getShowType();
        showAdView(adInfo);
        binding.adClose.setOnClickListener(view -> onAdCloseClick(adInfo, view));

        // 处理显示策略
        switch (duration) {
            // Stores the time of this display. pickAdToShow then skips daily ads until the
            // calendar day changes.
            case 2: { // 设置每天显示
                PreferenceHelper.putLong("MAIN_AD_TIME", System.currentTimeMillis());
                break;
            }
            case 3: {// 设置只显示一次
                // Appends the id followed by a comma; for example, "12," becomes "12,34," after ad
                // 34. String.split drops the trailing empty entry when isAdIdShown reads it back.
                PreferenceHelper.putString("MAIN_AD_IDS", PreferenceHelper.getString("MAIN_AD_IDS") + adInfo.getAdId() + ",");
                break;
            }
        }

        // Scales the image to fit the screen less a 30dp margin on each side, keeping its aspect
        // ratio. Example: a 1080x1920 screen at density 3 gives a 900x1740 box. A 600x400 image
        // (ratio 0.667) becomes 900x600. A 400x1200 image (ratio 3) would be 2700 tall, so its
        // width becomes 1740/3 = 580, giving 580x1740.
        ImageLoader2.getInstance().loadBitmap(adInfo.getBanner().getImageUrl(), new LoadCallback() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // With no bitmap, the overlay stays as shown by showAdView but the image gets no
                // picture and no click listener.
                if (bitmap == null) {
                    return;
                }
                // 按图片宽高比缩放，宽高都不超过屏幕减去两侧30dp边距
                int imgWidth = bitmap.getWidth();
                float ratio = (float) bitmap.getHeight() / imgWidth;

                int desMaxWidth = (int) (DensityUtils.getScreenWidth() - DensityUtils.dp2pxFloat(LLMainActivity.this, 30.0F) * 2.0F);
                int desMaxHeight = (int) (DensityUtils.getScreenHeight() - DensityUtils.dp2pxFloat(LLMainActivity.this, 30.0F) * 2.0F);
                int scaledHeight = (int) (desMaxWidth * ratio);

                if (desMaxHeight >= scaledHeight) {
                    desMaxHeight = scaledHeight;
                } else {
                    desMaxWidth = (int) (desMaxHeight / ratio);
                }

                // The layout params are edited in place. FIT_XY is enough because the target size
                // already matches the image's aspect ratio.
                ViewGroup.LayoutParams params = binding.adImage.getLayoutParams();
                params.width = desMaxWidth;
                params.height = desMaxHeight;
                binding.adImage.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.adImage.setImageBitmap(bitmap);
                binding.adImage.setOnClickListener(view -> onAdClick(adInfo, view));
            }

            // Navigates through BannerClickHandler, then hides the overlay, which also triggers
            // the reservation reminder request.
            private void onAdClick(AdProto.MainAd ad, View view) {
                BannerClickHandler.onBannerClick(LLMainActivity.this, ad.getBanner());

                hideAdView();    // 点击广告自动关闭

                StatManager.getInstance().newEvent()
                        .put("adID", String.valueOf(ad.getAdId()))
                        .put("title", ad.getBanner().getTitle())
                        .send(101401);
            }
        });
    }

    /**
     * Closing goes through hideAdView like every other dismissal, so it also leads to the
     * reservation reminder.
     */
    private void onAdCloseClick(AdProto.MainAd ad, View view) {
        hideAdView();

        StatManager.getInstance().newEvent()
                .put("adID", String.valueOf(ad.getAdId()))
                .put("title", ad.getBanner().getTitle())
                .send(101402);
    }

    /**
     * Scans the comma-separated id list stored by onAdListLoaded. A non-numeric entry throws
     * NumberFormatException, which ends the scan, and the method then returns false.
     */
    private boolean isAdIdShown(long adId) {
        try {
            String adIds = PreferenceHelper.getString("MAIN_AD_IDS", "");
            if (TextUtils.isEmpty(adIds)) {
                return false;
            }

            String[] strings = adIds.split(",");
            for (String shownId : strings) {
                if (Long.parseLong(shownId) == adId) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first eligible ad in list order and skips unknown show types. All daily ads
     * share one MAIN_AD_TIME, so once any daily ad has shown today, every daily ad is skipped
     * until the next day.
     */
    private AdProto.MainAd pickAdToShow(List<AdProto.MainAd> ads) {
        if (ads != null && ads.size() > 0) {
            for (AdProto.MainAd ad : ads) {
                int duration = ad.getShowType();
                switch (duration) {
                    case 1: {     // 一直显示
                        return ad;
                    }
                    case 2: {    // 每天显示
                        long lastShowTime = PreferenceHelper.getLong("MAIN_AD_TIME");
                        if (!TimeUtils.isSameDay(lastShowTime, System.currentTimeMillis())) {
                            return ad;
                        }
                        break;
                    }
                    case 3: {   // 只显示一次
                        if (!isAdIdShown(ad.getAdId())) {
                            return ad;
                        }
                        break;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Makes the overlay visible and reports an exposure with the ad id and title; this runs before
     * the image has loaded.
     */
    private void showAdView(AdProto.MainAd ad) {
        binding.adLayout.setVisibility(View.VISIBLE);

        if (ad != null) {
            StatManager.getInstance().newEvent()
                    .put("adID", String.valueOf(ad.getAdId()))
                    .put("title", ad.getBanner().getTitle())
                    .send(101400);
        }
    }

    /**
     * 隐藏广告
     */
    private void hideAdView() {
        // Every way the ad goes away ends here, so the reminder dialog is requested only after the
        // overlay is gone.
        binding.adLayout.setVisibility(View.GONE);
        requestReservationRemind();
    }

    private void requestReservationRemind() {
        // Only logged-in users are asked. A result of 0 passes the remind info to the dialog; any
        // other result, or a missing body, is only logged.
        if (UserInfoManager.getUserInfo().isLogined()) {
            Logger.log("LLMainActivity", "requestReservationRemind");
            ReservationRequests.requestReservationRewardInfo(new CallbackAdapter(new RequestCallback() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response == null || response.body == null) {
                        onFailure(response);
                        return;
                    }

                    // Casts the body to the reservation response type expected for this request.
                    ReservationMsg.Response rsp = (ReservationMsg.Response) response.body;
                    if (rsp.getResult() == 0) {
                        showReservationRemindDialog(rsp.getRemindInfo());
                    } else {
                        onFailure(response);
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    Logger.log("LLMainActivity", "requestReservationRemind fail");
                }

                @Override
                public void onTaskIdChanged(int oldTaskId, int newTaskId) {

                }
            }, this));
        }
    }

    /**
     * Returns early when there is no remind info or the list is empty. Otherwise it shows a
     * non-cancelable dialog: confirm opens the user's reservation list and cancel only dismisses.
     * It then updates the unread count and reports the shown reservation ids.
     */
    private void showReservationRemindDialog(ReservationMsg.RemindInfo rewardDataInfo) {
        if (rewardDataInfo == null || rewardDataInfo.getRemindList() == null || rewardDataInfo.getRemindCount() <= 0) {
            Logger.log("LLMainActivity", "reservation remindList is null or size=0");
            return;
        }

        List<ReservationProto.ReservationItem> remindList = rewardDataInfo.getRemindList();
        // Collects the reservation ids shown here so they can be sent in requestCancelReservations
        // afterwards.
        ArrayList<Long> idList = new ArrayList<>();
        for (ReservationProto.ReservationItem reservationInfo : remindList) {
            idList.add(reservationInfo.getReservationId());
        }

        CommonDialog mDialog = new CommonDialog();
        mDialog.setCancelable(false);
        mDialog.setCancelText(getString(R.string.close));
        mDialog.setConfirmText(getString(R.string.reservation_remind_dialog_pos));
        mDialog.setClickListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                ViewJumpManager.openMyReservationList();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });

        int count = remindList.size();
        // The count shown is the larger of the stored unread count and the list size. Example:
        // unread 7 with 3 items gives 7; unread 1 with 3 items gives 3.
        int reservedGameCount = ReservationStore.instance.getUnreadCount();
        if (reservedGameCount < count) {
            reservedGameCount = count;
        }

        // The dialog icon comes only from the first reminder's game.
        GameProto2.FuzzyData fuzzyData = remindList.get(0).getSoftData();
        StringBuilder stringBuilder = new StringBuilder();
        if (fuzzyData != null) {
            CommonImageView imageView = new CommonImageView(this);
            imageView.setCornerRadius(getResources().getDimension(R.dimen.gp_game_icon_corner_radius));
            Logger.log("LLMainActivity", "url:" + fuzzyData.getBase().getIcon().getUrl());
            imageView.setImage(fuzzyData.getBase().getIcon().getUrl(), ImageDefaults.getGameIconDefault());

            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageLp.width = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
            imageLp.height = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_size);
            imageLp.topMargin = getResources().getDimensionPixelSize(R.dimen.reservation_remind_dialog_icon_margin);
            imageLp.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageLp);

            mDialog.setIconView(imageView);
        }

        // Joins the app names with "、" and adds no separator after the last one.
        for (int i = 0; i < count; i++) {
            ReservationProto.ReservationItem remindItem = remindList.get(i);
            GameProto2.FuzzyData fuzzyDataItem = remindItem.getSoftData();
            if (fuzzyDataItem != null) {
                if (i == count - 1) {
                    stringBuilder.append(fuzzyDataItem.getBase().getAppName());
                } else {
                    stringBuilder.append(fuzzyDataItem.getBase().getAppName());
                    stringBuilder.append("、");
                }
            }
        }

        // More than five uses the text that includes the count, so unread 7 with 3 items shows
        // three names plus 7. Five or fewer shows the names only.
        if (reservedGameCount > 5) {
            mDialog.setContent(StringUtils2.fromHtml(getString(R.string.reservation_remind_dialog_content2,
                    stringBuilder, reservedGameCount)));
        } else {
            mDialog.setContent(StringUtils2.fromHtml(getString(R.string.reservation_remind_dialog_less_five_content2, stringBuilder)));
        }

        DialogUtils.showCommonDialog(this, mDialog);
        // Leaves in the store the unread reservations not listed here: 7 - 3 = 4 in the example,
        // and 3 - 3 = 0 when the list size was the larger value.
        ReservationStore.instance.setUnreadCount(reservedGameCount - count);
        // The callback below only logs the outcome; the dialog is already shown either way.
        ReservationRequests.requestCancelReservations(false, idList, new ReservationRemindCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(GameModels.CountRecord countRecord) {
        if (countRecord == null) {
            return;
        }

        if (!initDone && countRecord.getCount() != 1) {
            Logger.log("LLMainActivity", "onNetworkChangeEvent--init");
            startInit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainGameListEvent(GameModels.IdNamePair idNamePair) {
        if (idNamePair == null) {
            return;
        }

        showGameTab(idNamePair.getId(), idNamePair.getName());
    }

    /**
     * Result handler for the request sent from showReservationRemindDialog; it only logs.
     * onFailure reports the server's result code and message when a body exists, and -1 with null
     * otherwise.
     */
    private class ReservationRemindCallback implements RequestCallback {
        @Override
        public void onTaskIdChanged(int oldTaskId, int newTaskId) {

        }

        @Override
        public void onSuccess(ApiResponse response) {
            if (response == null || response.body == null) {
                onFailure(response);
                return;
            }

            ReservationMsg.Response rsp = (ReservationMsg.Response) response.body;
            if (rsp.getResult() == 0) {
                Logger.log("LLMainActivity", "请求预约提醒已读成功");
            } else {
                onFailure(response);
            }
        }

        @Override
        public void onFailure(ApiResponse response) {
            int errorCode = -1;
            String errorMsg = null;
            if (response != null && response.body != null) {
                ReservationMsg.Response errorRsp = (ReservationMsg.Response) response.body;
                errorCode = errorRsp.getResult();
                errorMsg = errorRsp.getErrMsg();
            }

            Logger.log("LLMainActivity", "请求预约提醒已读失败--errorCode:" + errorCode + "  errorMsg:" + errorMsg);
        }
    }

    /**
     * Returns early if a scale-in has already started or there is no banner data. It cancels any
     * running animation, then scales and fades to full over 200 ms. The banner becomes clickable
     * immediately rather than when the animation ends.
     */
    private void animateFloatIn() {
        if (floatAnimState == 2) {
            return;
        }

        if (ExchangeDataHolder.floatBanner == null) {
            return;
        }

        binding.floatBanner.animate().cancel();
        binding.floatBanner
                .animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(200)
                .setInterpolator(floatInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // State is set when the animation starts, not when it is requested, so a
                        // call made before the start is not blocked by this guard.
                        floatAnimState = 2;
                    }
                });
        binding.floatBanner.setClickable(true);
    }

    /**
     * Mirror of animateFloatIn. Clickability is removed immediately so the shrinking banner cannot
     * be tapped during the 200 ms fade.
     */
    private void animateFloatOut() {
        if (floatAnimState == 1) {
            return;
        }

        if (ExchangeDataHolder.floatBanner == null) {
            return;
        }

        binding.floatBanner.animate().cancel();
        binding.floatBanner
                .animate()
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setDuration(200)
                .setInterpolator(floatInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        floatAnimState = 1;
                    }
                });
        binding.floatBanner.setClickable(false);
    }

    private void showFloatAdIfNeeded() {
        // Nothing animates until showFloatBanner has received a real bitmap.
        if (floatBannerShown) {
            animateFloatIn();
        }
    }

    private void hideFloatAdIfNeeded() {
        if (floatBannerShown) {
            animateFloatOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainFloatAdEvent(GameModels.JoinEvent joinEvent) {
        showFloatAdIfNeeded();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideMainFloatAdEvent(GameModels.AccountEvent accountEvent) {
        hideFloatAdIfNeeded();
    }

    private void showPurchaseTask() {
        // Registered before the task-id check, so the bottom bar can show an app through
        // showPurchaseApp even when no task is stored.
        GameDetailBottomBar.Companion.setFloatAdListener(this::showPurchaseApp);

        String taskId = PreferenceHelper.getString("KEY_PURCHASE_AMOUNT_TASK_ID");
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        // Shows progress only if the stored task id still has a download task. Its soft data is
        // read back from the file stored with the download.
        if (DownloadTaskManager.getInstance().getTask(taskId) != null) {
            DownloadInfo initDataInfo = DownloadInfo.initSoftDataFromFile(taskId);
            final DownloadTask taskInfo = DownloadTaskManager.getInstance().getTask(taskId);
            try {
                // A parse failure is caught, so the view gets no data, progress or click listener,
                // although it is still made visible below.
                GameProto2.FuzzyData data = GameProto2.FuzzyData.parseFrom(initDataInfo.mSoftData);

                binding.purchaseTaskView.setSoftData(data);
                // Percentage of bytes downloaded; for example, 30 MB of 120 MB gives 0.25 * 100 =
                // 25.0.
                binding.purchaseTaskView.setValue(taskInfo.getDownloadedSize() * 1.0f / taskInfo.getTotalSize() * 100);

                binding.purchaseTaskView.setOnClickListener(v -> onPurchaseTaskClick(data, v));

                /**
                 * app_name	string	app名字
                 * pkg_name	string	包名
                 */
                StatManager.getInstance().newEvent()
                        .put("appName", data.getBase().getAppName())
                        .put("pkgName", data.getBase().getPackageName())
                        .send(101573);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // Runs whenever a task id is stored, whether or not the task was found or parsed.
        binding.purchaseTaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the bottom bar's float-ad listener. A null value is ignored, and non-null data
     * replaces whatever the purchase view showed before.
     */
    private void showPurchaseApp(GameProto2.FuzzyData data) {
        if (data != null) {
            binding.purchaseTaskView.setSoftData(data);
            binding.purchaseTaskView.setVisibility(View.VISIBLE);
            binding.purchaseTaskView.setOnClickListener(v -> onPurchaseAppClick(data, v));

            /**
             * app_name	string	app名字
             * pkg_name	string	包名
             */
            StatManager.getInstance().newEvent()
                    .put("appName", data.getBase().getAppName())
                    .put("pkgName", data.getBase().getPackageName())
                    .send(101573);
        }
    }

    private void onPurchaseAppClick(GameProto2.FuzzyData data, View v) {
        //导流到详情页
        String softName = "";
        // Opens the detail page by package name only, with an empty name and id 0, as the APK-tail
        // jump does.
        String pkgName = data.getBase().getPackageName();
        long softId = 0L;
        ViewJumpManager.openGameDetail(this, softName, pkgName, softId);
    }

    private void onPurchaseTaskClick(GameProto2.FuzzyData data, View v) {
        //导流到详情页
        String softName = "";
        // Same navigation as onPurchaseAppClick, used for the view filled from a stored download
        // task.
        String pkgName = data.getBase().getPackageName();
        long softId = 0L;
        ViewJumpManager.openGameDetail(this, softName, pkgName, softId);
    }

}
