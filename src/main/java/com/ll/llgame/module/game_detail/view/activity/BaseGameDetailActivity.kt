/*
 * Runs a game detail screen. onCreate reads the intent extras, builds a GameDetailPresenter with
 * this activity as its callback, and starts loading. When onSoftDataLoaded arrives, a
 * subclass-supplied TabContentFactory builds the tabs, the bottom bar and the content widgets, and
 * the share, try-play and discount buttons are wired up. Vertical drags past a threshold animate
 * the floating buttons in or out, and the shared floatingState stops the same animation from
 * repeating. Widgets that implement LifecycleItem are kept in a list and receive back-press, stop
 * and destroy calls, while EventBus handlers show a reminder view, collapse the app bar or show an
 * off-shelf dialog.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter
import app.config.RankConfig
import com.veltevio.share.ShareManager
import com.veltevio.share.model.ShareChannelInfo
import com.veltevio.share.model.ShareContent
import com.veltevio.share.model.ShareListener
import com.veltevio.stat.core.StatManager
import com.google.android.material.appbar.AppBarLayout
import com.ll.llgame.R
import com.ll.llgame.binding.ActivityGameDetailBinding
import com.ll.llgame.module.common.utils.DiscountHelper
import com.ll.llgame.module.common.model.GameModels.JumpEvent
import com.ll.llgame.module.common.model.GameModels.KickEvent
import com.ll.llgame.module.common.model.GameModels.ProgressCount
import com.ll.llgame.module.common.model.GameModels.SelectionState
import com.ll.llgame.module.game_detail.callback.DetailCallback
import com.ll.llgame.module.game_detail.model.TabItem
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter
import com.ll.llgame.module.game_detail.tab.TabContentFactory
import com.ll.llgame.module.game_detail.widget.GameDetailContract.BottomBar
import com.ll.llgame.module.game_detail.widget.GameDetailContract.GameDetailHost
import com.ll.llgame.module.game_detail.widget.GameDetailContract.LifecycleItem
import com.ll.llgame.module.game_detail.widget.remindme.OpenServerRemindMeView
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.share.ShareDialogHelper
import com.common.proto.AppInfoProto.PlatformId
import com.game.proto.GameProto2.SoftDataEx
import com.game.proto.GameProto2.FuzzyData
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.NetworkUtils
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 游戏详情页基类
 */
abstract class BaseGameDetailActivity : BaseActivity(),
    DetailCallback.DetailDataCallback, GameDetailHost {

    companion object {
        private const val TAG = "BaseGameDetailActivity"

        /**
         * Minimum vertical travel of a touch before the floating buttons react. It is compared
         * directly with differences in MotionEvent.y, so it is raw pixels, not dp.
         */
        private const val SCROLL_DISTANCE_PIXELS = 50

        /**
         * Values stored in floatingState. That field starts at -1, which matches neither value, so
         * the first show or hide request always runs.
         */
        private const val STATE_HIDE = 1
        private const val STATE_SHOW = 2

        /**
         * Share type label sent with every share-related stat event on this screen.
         */
        private const val SHARE_ACTION_ARTICLE_LINK = "文字链接"
    }

    protected lateinit var binding: ActivityGameDetailBinding
    /**
     * Created in initStatusView. Because it is lateinit, onLoadError and onRefreshDone must not
     * run before that.
     */
    protected lateinit var statusView: com.chad.library.a.a.d.a_2
    /**
     * Assigned inside parseIntent, so parseIntent must run before anything in onCreate uses the
     * presenter.
     */
    protected lateinit var presenter: DetailCallback.DetailActionCallback

    /**
     * Stays null until onSoftDataLoaded. Click handlers, stat calls and event handlers dereference
     * it with !!, so they assume the data has already loaded.
     */
    protected var softData: FuzzyData? = null
        private set
    private var softDataEx: SoftDataEx? = null

    /**
     * Read from the intent and 0 when the extra is missing. onFavoriteOffEvent compares it with
     * ProgressCount.progress.
     */
    private var _gameId: Long = 0
    private var pkgName: String? = null
    protected var appName: String? = null
        private set
    /**
     * -1 means no tab was requested. In that case initTabs replaces it with the id of the first
     * tab.
     */
    private var selectedTabId: Int = -1

    /**
     * Both flags are set in onSoftDataLoaded. Together they decide whether touch dragging is
     * handled, and each one gates the animation of its own button.
     */
    private var hasTryPlay: Boolean = false
    private var hasFullDiscount: Boolean = false

    /**
     * Assigned only in onSoftDataLoaded. Calling startBottomBar earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomView: BottomBar
    private lateinit var tabDataList: List<TabItem>

    /**
     * When true, the bottom bar's start() is called automatically once the data arrives, but only
     * if the network is available at that moment.
     */
    private var startWhenRequestSuccess: Boolean = false
    /**
     * Non-null while the reminder view exists. It is created on KickEvent and cleared on JumpEvent
     * or onDestroy.
     */
    private var openServerRemindView: OpenServerRemindMeView? = null

    // AppBar 相关
    private var appBarScrollEnabled: Boolean = false
    /**
     * These flags latch: each is assigned only while false, so once an event sets one to true it
     * stays true for the activity's lifetime.
     */
    private var appBarOffsetEnabled: Boolean = false

    /**
     * Set at the end of initTabs. Page selections fired while the tabs are being set up therefore
     * do not report tab-click stats.
     */
    private var tabsInitialized: Boolean = false

    //region 生命周期管理
    private val lifecycleItems = mutableListOf<LifecycleItem>()

    //endregion 生命周期管理

    //region tab 管理

    private val detailViewBuilder: TabContentFactory = createDetailDataFactory()

    // 悬浮按钮滑动判定的上一次触摸位置
    private var touchStartY: Float = 0f

    //endregion tab 管理

    //region 悬浮管理

    private var floatingState: Int = -1

    /**
     * One interpolator instance shared by both the show and hide animations of both floating
     * buttons.
     */
    private val animInterpolator: TimeInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

    //endregion 悬浮管理

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. parseIntent creates the presenter before initStatusView installs a
        // retry listener that uses it, and before onActionStart starts the load.
        super.onCreate(savedInstanceState)
        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        parseIntent()
        initStatusView()
        initListeners()

        // Starts the data request. Results come back through onAppInfoLoaded, onSoftDataLoaded,
        // onLoadError and onRefreshDone.
        presenter.onActionStart()
        // Registration lets the @Subscribe handlers below receive events. onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)

        // For one specific PlatformId channel, FLAG_SECURE stops this window from appearing in
        // screenshots and screen recordings.
        if (RankConfig.defaultChannel == PlatformId.PI_LiuLiu_APP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // At this point appName and pkgName still hold the intent values, which may be empty
        // strings. The server values only replace them in onSoftDataLoaded.
        StatManager.getInstance().newEvent().put("appName", appName)
            .put("pkgName", pkgName)
            .report(101009)
    }

    protected fun initListeners() {
        // Dereferences softData with !!, so this relies on the button only being tapped after the
        // data has loaded.
        binding.ivGameDetailFloatingTryPlay.setOnClickListener {
            ViewJumpManager.openTryPlayTask(
                softData!!.id
            )

            StatManager.getInstance()
                .newEvent()
                .put("page", "游戏详情页")
                .report(102141)
        }
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Restyles the tab titles on every selection, including the initial one. Click stats
            // are reported only after initTabs has finished.
            override fun onPageSelected(position: Int) {
                applyTabStyle(position)
                if (tabsInitialized) {
                    trackTabClick(position)
                }

            }
        })
    }

    /**
     * Maps the selected tab's id to a stat event id. Ids outside 1–6, or a position past the end
     * of the tab list, report nothing. For example, position 2 whose tab id is 4 reports 101794.
     */
    private fun trackTabClick(position: Int) {
        val tabs = binding.detailTabIndicator.getTabInfos()
        if (!tabs.isNullOrEmpty() && tabs.size > position) {
            val tabInfo = tabs[position]
            when (tabInfo.id) {
                1 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101753)
                }
                2 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101788)
                }
                3 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101743)
                }
                4 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101794)
                }
                5 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101784)
                }
                6 -> {
                    StatManager.getInstance()
                        .newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101810)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Missing name extras become empty strings rather than null. The tab extra overwrites the -1
     * default only when it is present.
     */
    protected fun parseIntent() {
        val intent = intent
        _gameId = intent.getLongExtra("INTENT_KEY_ID", 0)

        if (!intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            Logger.debug(TAG, "INTENT_KEY_PKG_NAME not found")
            pkgName = ""
        } else {
            pkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME")
            Logger.debug(TAG, "mPkgName : $pkgName")
        }

        if (!intent.hasExtra("INTENT_KEY_APP_NAME")) {
            appName = ""
            Logger.debug(TAG, "INTENT_KEY_APP_NAME not found")
        } else {
            appName = intent.getStringExtra("INTENT_KEY_APP_NAME")
            Logger.debug(TAG, "mAppName : $appName")
        }

        if (intent.hasExtra("INTENT_KEY_TAB")) {
            selectedTabId = intent.getIntExtra("INTENT_KEY_TAB", -1)
        }

        startWhenRequestSuccess = intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false)

        // The presenter receives this activity as its DetailDataCallback. The package name and
        // game id are passed in before onCreate calls onActionStart.
        presenter = GameDetailPresenter(this@BaseGameDetailActivity)
        presenter.onUrlSelected(pkgName!!)
        presenter.onTimeSelected(_gameId)
    }

    /**
     * Open for subclasses. A subclass that overrides this without calling super also skips
     * initToolbar.
     */
    protected open fun initStatusView() {
        statusView = com.chad.library.a.a.d.a_2()
        statusView.a(binding.layoutStatus as ViewGroup, binding.layoutStatus)
        statusView.a(1)
        // onLoadError passes the same value 3 that this listener checks, so tapping the state view
        // after an error restarts the load through onActionStart.
        statusView.a(object : com.chad.library.a.a.d.b_2.a_2 {
            override fun onClickStateView(state: Int) {
                // 点击失败状态时重新加载
                if (state == 3) {
                    statusView.a(1)
                    presenter.onActionStart()
                }
            }
        })
        initToolbar()
    }

    private fun initToolbar() {
        // Falls back to the game_detail string when the intent gave no app name. onSoftDataLoaded
        // sets the title again with the server name.
        binding.toolbar.setTitle(
            if (!TextUtils.isEmpty(appName))
                appName
            else
                getString(R.string.game_detail)
        )
        binding.toolbar.setLeftImage(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })
        binding.toolbar.setRightImage(
            R.drawable.ic_service_mic
        ) {
            ViewJumpManager.openWebPageFrom(this@BaseGameDetailActivity, "游戏详情")
            // The web page opens whether or not data has loaded. The stat is reported only once
            // softData and its base are present.
            if (softData != null && softData!!.base != null) {
                StatManager.getInstance().newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(101719)

            }
        }
    }

    /**
     * The back press is swallowed if any LifecycleItem reports isBlocking() as true. For example,
     * with two items where one returns true, the activity stays open; with no items, it closes
     * normally.
     */
    override fun onBackPressed() {
        var isBlocking = true

        lifecycleItems.forEach {
            if (it.isBlocking()) {
                isBlocking = false
            }
        }

        if (isBlocking) {
            super.onBackPressed()
        }
    }

    /**
     * Only stored here. It reaches the widgets only if this call comes before onSoftDataLoaded;
     * otherwise they receive null.
     */
    override fun onAppInfoLoaded(appInfo: SoftDataEx?) {
        softDataEx = appInfo
    }

    override fun onSoftDataLoaded(data: FuzzyData) {
        this.softData = data
        // The intent-supplied names are replaced by the server's values. Later toolbar, share and
        // stat code uses these.
        appName = softData!!.base.appName
        pkgName = softData!!.base.pkgName

        binding.toolbar.setTitle(
            if (!TextUtils.isEmpty(appName))
                appName
            else
                getString(R.string.game_detail)
        )

        // The tabs are built before the bottom bar and widgets, all from the same softData and
        // softDataEx through detailViewBuilder.
        initTabs()
        initShareButton()

        bottomView = detailViewBuilder.createHeader(this, softData!!, softDataEx)
        bottomView.setHost(this@BaseGameDetailActivity)
        binding.layoutBottom.addView(bottomView.view, bottomView.viewLayoutParams)

        // Each widget is attached to this host and added to layoutContent. Those that implement
        // LifecycleItem are also kept for back-press, stop and destroy forwarding.
        val views = detailViewBuilder.createWidgets(this, softData!!, softDataEx)
        views.forEach {
            if (it is LifecycleItem) {
                lifecycleItems.add(it)
            }
            it.setHost(this@BaseGameDetailActivity)
            binding.layoutContent.addView(it.view, it.viewLayoutParams)
        }
        binding.layoutBottom.visibility = View.VISIBLE
        // The data is pushed to the bottom bar only after it has been added to the layout.
        bottomView.setSoftData(this.softData)
        bottomView.setSoftDataEx(this.softDataEx)
        if (startWhenRequestSuccess && NetworkUtils.isNetworkAvailable(this)) {
            bottomView.start()
        }
        views.forEach {
            it.setSoftData(this.softData)
            it.setSoftDataEx(this.softDataEx)
        }

        // Only a positive tryPlayCount shows the try-play button and enables drag handling for it.
        hasTryPlay = softData!!.tryPlayCount > 0
        binding.ivGameDetailFloatingTryPlay.visibility =
            if (hasTryPlay) View.VISIBLE else View.GONE
        // 全额抵用
        hasFullDiscount = DiscountHelper.instance.getDiscount(softData!!) == 1f
        if (hasFullDiscount && !TextUtils.isEmpty(softData!!.discount.floatPoint.imageUrl)) {
            binding.ivGameDetailFloatingApplyDiscount.visibility = View.VISIBLE
            // Glide.with throws for a destroyed activity, so the image load is skipped once the
            // activity is finishing or destroyed.
            if (!isDestroyed && !isFinishing) {
                Glide.with(this).load(softData!!.discount.floatPoint.imageUrl)
                    .into(binding.ivGameDetailFloatingApplyDiscount)
            }
            val jump = softData!!.discount.floatPoint.jump
            // Jump types 1 and 2 use linkUrl. Type 3 and every other type use pageUrl.
            val url = when (jump.type) {
                1, 2 -> {
                    jump.linkUrl
                }
                3 -> {
                    jump.pageUrl
                }
                else -> {
                    jump.pageUrl
                }
            }
            binding.ivGameDetailFloatingApplyDiscount.setOnClickListener {
                ViewJumpManager.openQqChat(
                    url,
                   jump.type
                )

                StatManager.getInstance().also {
                    it.newEvent()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .report(101809)
                }
            }

            // Exposure stat, reported once each time the discount button is set up, separately
            // from the click stat above.
            StatManager.getInstance().also {
                it.newEvent()
                    .put("appName", softData!!.base.appName)
                    .put("pkgName", softData!!.base.pkgName)
                    .report(101808)
            }
        } else {
            binding.ivGameDetailFloatingApplyDiscount.visibility = View.GONE
        }

        // The widgets are made visible last, after all of them have received their data.
        views.forEach { it.view?.visibility = View.VISIBLE }
    }

    private fun initShareButton() {
        // When sharing is disabled, the second right toolbar image is hidden and no share listener
        // is set.
        if (softData!!.isShareEnabled) {
            binding.toolbar.setRightImageTwo(R.drawable.icon_share) {
                showShareDialog()
                StatManager.getInstance().newEvent()
                    .put("page", "游戏")
                    .put("sourceName", appName)
                    .put("shareType", SHARE_ACTION_ARTICLE_LINK)
                    .report(101700)
            }
        } else {
            binding.toolbar.setRightImageTwoVisibility(View.GONE)
        }
    }

    private fun showShareDialog() {
        val shareTitle = softData!!.share.title
        val shareUrl = softData!!.share.url
        val shareContent = softData!!.share.content
        val shareIcon = softData!!.share.icon

        Logger.debug(TAG, "shareTitle : $shareTitle")
        Logger.debug(TAG, "shareUrl : $shareUrl")
        Logger.debug(TAG, "shareContent : $shareContent")
        Logger.debug(TAG, "shareIcon : $shareIcon")

        // All share fields come from softData.share. The listener reports the channel on every
        // finish.
        val content = ShareContent.create(
            shareUrl,
            shareTitle,
            shareIcon,
            shareContent,
            object : ShareListener {
                override fun onShareFinish(channelInfo: ShareChannelInfo) {
                    trackShareChannel(channelInfo.channel)
                    // A result of 2 additionally reports event 101701 for the same channel.
                    if (channelInfo.result == 2) {
                        trackShareResult(channelInfo.channel)
                    }
                }
            })
        ShareDialogHelper.create(
            this@BaseGameDetailActivity, content
        ).show()
    }

    /**
     * The channel name comes from ShareManager and is sent with the app name and share type.
     */
    private fun trackShareChannel(channelType: Int) {
        val channelName = ShareManager.getChannelName(channelType)
        StatManager.getInstance()
            .newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", SHARE_ACTION_ARTICLE_LINK)
            .report(101723)
    }

    private fun trackShareResult(channelType: Int) {
        val channelName = ShareManager.getChannelName(channelType)
        StatManager.getInstance()
            .newEvent()
            .put("page", "游戏")
            .put("sourceName", softData!!.base.appName)
            .put("channelName", channelName)
            .put("shareType", SHARE_ACTION_ARTICLE_LINK)
            .report(101701)
    }

    /**
     * Passes the same value 3 that the state-view click listener treats as retryable.
     */
    override fun onLoadError() {
        statusView.a(3)
    }

    override fun onRefreshDone() {
        statusView.a()
    }

    override fun onLoadStart() {
    }

    /**
     * Observes every touch before the child views do, but never consumes it; the event always
     * continues to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleTouchSwipe(ev, hasTryPlay || hasFullDiscount)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Receives the combined flag, so drags are tracked when either floating button is enabled. An
     * ACTION_DOWN resets the reference point.
     */
    private fun handleTouchSwipe(ev: MotionEvent, tryPlayEnabled: Boolean) {
        if (!tryPlayEnabled) {
            return
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                swipeFloatingViews(ev.y)
            }
            MotionEvent.ACTION_MOVE -> {
                swipeFloatingViews(ev.y)
            }
            else -> {
            }
        }
    }

    /**
     * Dragging down shows the buttons and dragging up hides them. For example, with touchStartY
     * 400 and a move to 460, the difference of 60 is over 50 and positive, so they show.
     * touchStartY then becomes 460, so the next reaction needs another 50px.
     */
    private fun swipeFloatingViews(currentY: Float) {
        if (abs(currentY - touchStartY) > SCROLL_DISTANCE_PIXELS) {
            if (currentY - touchStartY > 0) {
                showFloatingView(hasTryPlay, binding.ivGameDetailFloatingTryPlay)
                showFloatingView(hasFullDiscount, binding.ivGameDetailFloatingApplyDiscount)
            } else {
                hideFloatingView(hasTryPlay, binding.ivGameDetailFloatingTryPlay)
                hideFloatingView(hasFullDiscount, binding.ivGameDetailFloatingApplyDiscount)
            }
            touchStartY = currentY
        }
    }

    private fun showFloatingView(tryPlayEnabled: Boolean, ivTryPlayFloating: ImageView) {
        if (floatingState != STATE_SHOW && tryPlayEnabled) {
            // Cancelling first stops a running hide animation from competing with this one.
            // Clickability changes immediately, without waiting for the animation.
            ivTryPlayFloating.animate().cancel()
            ivTryPlayFloating.animate().scaleX(1.0f).scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(200).setInterpolator(animInterpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        setFloatingState(STATE_SHOW)
                    }
                })
            ivTryPlayFloating.isClickable = true
        }
    }

    private fun hideFloatingView(tryPlayEnabled: Boolean, ivTryPlayFloating: ImageView) {
        if (floatingState != STATE_HIDE && tryPlayEnabled) {
            // Mirrors showFloatingView. The button shrinks to zero scale and alpha and stops
            // taking clicks.
            ivTryPlayFloating.animate().cancel()
            ivTryPlayFloating.animate().scaleX(0.0f).scaleY(0.0f)
                .alpha(0.0f)
                .setDuration(200).setInterpolator(animInterpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        setFloatingState(STATE_HIDE)
                    }
                })
            ivTryPlayFloating.isClickable = false
        }
    }

    //region tab 管理
    private fun initTabs() {
        val tabInfoList = mutableListOf<TabIndicator.TabInfo>()
        // The factory decides the tab list. Only each item's tabInfo goes to the pager and
        // indicator, while badgeCount is applied below.
        tabDataList = detailViewBuilder.createTabItems(softData!!, softDataEx)
        tabDataList.forEach { tabInfoList.add(it.tabInfo) }
        if (tabInfoList.size > 0 && selectedTabId < 0) {
            selectedTabId = tabInfoList[0].id
        }
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, tabInfoList)
        binding.detailTabIndicator
            .setup(selectedTabId, tabInfoList, binding.viewPager, supportFragmentManager)

        binding.detailTabIndicator.getSlidingTabLayout()
            .setTabSpaceEqual(false)
        binding.detailTabIndicator.getSlidingTabLayout()
            .setTabWidth((DensityUtils.screenWidth() / DensityUtils.screenDensity() / 5))
        binding.detailTabIndicator.getSlidingTabLayout().notifyDataSetChanged()
        binding.detailTabIndicator.getSlidingTabLayout().setTextsize(14f)
        binding.detailTabIndicator.getSlidingTabLayout()
            .setTextUnselectColor(resources.getColor(R.color.font_gray_333))
        binding.detailTabIndicator.getSlidingTabLayout()
            .setIndicatorColor(resources.getColor(R.color.primary_color))

        // 角标
        for (i in tabDataList.indices) {
            setTabBadge(i, tabDataList[i].badgeCount)
        }

        // Selecting the tab and applying the style explicitly ensures the initial tab gets the
        // selected style even if no page change fires.
        binding.detailTabIndicator!!.setCurrentTabByTabId(selectedTabId)

        val tabPos = binding.detailTabIndicator!!.getTabPositionById(selectedTabId)
        applyTabStyle(tabPos)

        // Set last, so selections made during setup are not reported as clicks.
        tabsInitialized = true
    }

    private fun applyTabStyle(position: Int) {
        // Every title gets the normal style except the one at position. A position of -1 leaves
        // all titles in the normal style.
        val tabLayout = binding.detailTabIndicator!!.getSlidingTabLayout() ?: return
        for (i in 0 until tabLayout.getTabCount()) {
            if (i == position) {
                binding.detailTabIndicator!!.getSlidingTabLayout().getTitleView(i).setTextAppearance(this, R.style.TabIndicatorSelectedStyle)
            } else {
                binding.detailTabIndicator!!.getSlidingTabLayout().getTitleView(i).setTextAppearance(this, R.style.TabIndicatorNormalStyle)
            }
        }
    }

    /**
     * Shows the count on the tab at pos, then restyles the badge: transparent background and
     * stroke, grey 10sp text with no padding, placed right of the tab title and 16dp from the top.
     */
    private fun setTabBadge(pos: Int, num: Int) {
        binding.detailTabIndicator!!.showMsg(pos, num)
        val msgView = binding.detailTabIndicator!!.getMsgView(pos)
        msgView.setBackgroundColor(resources.getColor(android.R.color.transparent))
        binding.detailTabIndicator!!.getMsgView(pos).setTextColor(resources.getColor(R.color.font_gray_999))
        binding.detailTabIndicator!!.getMsgView(pos).setStrokeColor(resources.getColor(android.R.color.transparent))
        binding.detailTabIndicator!!.getMsgView(pos).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.detailTabIndicator!!.getMsgView(pos).setIncludeFontPadding(false)
        binding.detailTabIndicator!!.getMsgView(pos).setStrokeWidth(0)
        binding.detailTabIndicator!!.getMsgView(pos).setPadding(0, 0, 0, 0)
        val layoutParams = binding.detailTabIndicator!!.getMsgView(pos).getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.topMargin = DensityUtils.dip2px(this, 16f)
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title)
    }

    //endregion tab 管理

    protected fun setFloatingState(state: Int) {
        this@BaseGameDetailActivity.floatingState = state
    }

    /**
     * Must not be called before onSoftDataLoaded has created bottomView.
     */
    fun startBottomBar() {
        bottomView.start()
    }

    override fun getHostActivity(): Activity {
        return this@BaseGameDetailActivity
    }

    override fun onStop() {
        super.onStop()
        // Forwards onStop to every widget that registered as a LifecycleItem.
        lifecycleItems.forEach {
            it.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The LifecycleItems are destroyed before the activity stops receiving EventBus events,
        // and the reminder view reference is dropped.
        lifecycleItems.forEach {
            it.onDestroy()
        }
        EventBus.getDefault().unregister(this)
        openServerRemindView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowOpenServerRemindMeEvent(event: KickEvent?) {
        showOpenServerRemindMe()
    }

    /**
     * The view is created and bound only once. Later events reuse it until
     * onCloseOpenServerRemindMeEvent clears it, so the next show creates a fresh, rebound view.
     */
    private fun showOpenServerRemindMe() {
        if (null == openServerRemindView) {
            openServerRemindView =
                    OpenServerRemindMeView(
                            this
                    )
            openServerRemindView!!.bindData(softData!!.id, softData!!.base.appName)
        }
        binding.layoutOpenServerRemind.addView(openServerRemindView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseOpenServerRemindMeEvent(event: JumpEvent?) {
        // Removing the view and clearing the reference makes the next KickEvent create a new view.
        binding.layoutOpenServerRemind.removeView(openServerRemindView)
        openServerRemindView = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDealAppBarEvent(event: SelectionState) {
        // Each flag latches to true the first time any event carries true.
        if (!appBarScrollEnabled) {
            appBarScrollEnabled = event.isSelected
        }
        if (!appBarOffsetEnabled) {
            appBarOffsetEnabled = event.isExpanded
        }

        // For the one checked channel, the app bar collapses only after both flags have latched.
        // Other channels collapse on every event.
        if (RankConfig.defaultChannel == PlatformId.PI_LiuLiu_APP) {
            if (!appBarScrollEnabled || !appBarOffsetEnabled) {
                return
            }
        }
        val layoutParams = binding.gameDetailAppBarLayout.layoutParams
                as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarLayoutBehavior = behavior as AppBarLayout.Behavior
            // An offset of minus the bar's height moves the app bar fully out of view.
            appBarLayoutBehavior.setTopAndBottomOffset(-binding.gameDetailAppBarLayout.height)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteOffEvent(progressCount: ProgressCount?) {
        progressCount ?: return
        // The dialog shows only when progress equals this screen's game id and total is exactly 1.
        // Other ProgressCount events are ignored.
        if (progressCount.progress == this@BaseGameDetailActivity._gameId
                && progressCount.total == 1) {
            showOffShelfDialog()
        }
    }

    /**
     * Called from the detailViewBuilder initializer during base-class construction, so subclass
     * properties are not yet initialized when it runs.
     */
    protected abstract fun createDetailDataFactory(): TabContentFactory

    /**
     * Confirming dismisses the dialog and finishes the activity. Cancelling does nothing beyond
     * the dialog's own dismissal.
     */
    private fun showOffShelfDialog() {
        DialogUtils.show(this@BaseGameDetailActivity, CommonDialog().also {
            it.isCancelable = true
            it.setTitle(getString(R.string.tips))
            it.setMessage("游戏已下架，去看看其他游戏吧~")
            it.setCancelOnTouchOutside(true)
            it.setConfirmText(getString(R.string.i_got_it))
            it.setConfirmListener(object : CommonDialog.ClickListener {
                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }

                override fun onCancel(dialog: Dialog, context: Context) {}
            })
        })
    }
}
