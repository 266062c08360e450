/*
 * Follows the pages that the app's clicks and route calls open, starting from the launcher
 * activity. The StandIn rule gives each test a fresh StandInServer, and tests run logged out
 * unless they log in. follow takes the last started intent, checks its class and builds that
 * activity so the next step can act on it. rows and holder lay out RecyclerViews large enough for
 * their rows to be bound. The last test calls every public ViewJumpManager method and many banner
 * types, and collects each route that starts nothing or an undeclared activity.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.BannerProto;
import com.chad.library.a.a.c_2;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.ll.llgame.biz.download.task.DownloadTaskManager;
import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.heavy_recommend.HeavyRecommendActivity;
import com.ll.llgame.module.leaderboard.fragment.LeaderBoardCommonFragment;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.module.main.view.fragment.LeaderBoardFragment;
import com.ll.llgame.module.main.view.fragment.MainCategoryFragment;
import com.ll.llgame.module.main.view.fragment.SimpleListFragment;
import com.ll.llgame.module.main.view.widget.BannerViewHolder;
import com.ll.llgame.module.main.view.widget.ImportantGameHolder;
import com.ll.llgame.module.main.view.widget.QuickEntrancesViewHolder;
import com.ll.llgame.module.main.view.widget.RecommendModuleNormalGame;
import com.ll.llgame.module.main.view.widget.holder.RecommendCategoryHolder;
import com.ll.llgame.module.main.view.widget.holder.RecommendModuleHolder;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.search.model.FuzzyNameItem;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.widget.video.VideoView;
import com.proto.data.SoftProto;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import banner.BannerClickHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import module.game_detail.GameDetailActivity;

/** Issues 5 and 11: the pages of the jobs open from the start by the routes the code gives. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * With uin 0, each test starts logged out and logs in itself where needed. The server is
     * started and the user cleared around every test.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    private static FragmentActivity startMain() {
        Context app = RuntimeEnvironment.getApplication();
        // setup runs create, start, resume and visible, so the main screen's views and fragments
        // exist when this returns.
        return (FragmentActivity) Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup().get();
    }

    /** The activity the app started last: of the given class, started from that intent. */
    private static <T extends Activity> T follow(Class<T> cls) {
        // Idles so a start posted by the click has happened.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity also removes the intent from the queue, so each follow consumes
        // exactly one start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, " + cls.getSimpleName() + " wanted", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Builds the activity from that same intent, so its extras are exactly what the route
        // passed.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static <T> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            // The first fragment of the class wins.
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Lays the list out tall enough for its rows and answers its adapter once it holds rows. */
    private static c_2<?, ?> rows(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        c_2<?, ?> adapter = (c_2<?, ?>) list.getAdapter();
        // The adapter fills after the server answers, so the wait comes before layout. A later
        // call lays out rows that arrived afterwards.
        AppStart.await(() -> !adapter.getData().isEmpty());
        layOut(list);
        return adapter;
    }

    private static void layOut(RecyclerView list) {
        // A fixed frame of 480 by 8000 px. It is tall enough for many rows to be bound and placed
        // at once, so getChildAt can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    private static <H> H holder(RecyclerView list, Class<H> cls) {
        // Lays the list out again on every call, since clicks and loads may have changed its rows.
        // Only laid-out children are searched, so a holder below the 8000 px frame is not found.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (cls.isInstance(h)) return cls.cast(h);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void leaderboardSearchAndRowOpenSearchPagesAndGameDetail() throws Exception {
        FragmentActivity main = startMain();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // Takes the tab position from MainTabConstants rather than a fixed index; the find below
        // expects a LeaderBoardFragment on that page.
        tabs.getChildAt(MainTabConstants.Companion.getInstance().getPosition(2)).performClick();
        ShadowLooper.idleMainLooper();
        LeaderBoardFragment board = find(main.getSupportFragmentManager().getFragments(), LeaderBoardFragment.class);

        board.getView().findViewById(R.id.leader_board_search).performClick();
        SearchMainActivity search = follow(SearchMainActivity.class);
        EditText input = search.findViewById(R.id.search_input_edit);
        // Types one character first to get the tips list, then a full name followed by the search
        // button to get results.
        input.setText("萌");
        c_2<?, ?> tips = rows(search.getWindow().getDecorView(), R.id.search_tips_list);
        // The tips list may first hold other rows, so the wait is for at least one FuzzyNameItem.
        AppStart.await(() -> tips.getData().stream().anyMatch(r -> r instanceof FuzzyNameItem));
        input.setText("征途");
        search.findViewById(R.id.search_top_bar_search_btn).performClick();
        c_2<?, ?> results = rows(search.getWindow().getDecorView(), R.id.search_result_list);
        // two games: the first page, then the next page comes back empty and ends the list
        rows(search.getWindow().getDecorView(), R.id.search_result_list);
        // Reads the footer text through String.valueOf, so a null footer compares as text instead
        // of throwing.
        AppStart.await(() -> "没有更多了".contentEquals(String.valueOf(results.getFooterText())));
        assertEquals(2, results.getData().size());
        ((RecyclerView) search.findViewById(R.id.search_result_list)).getChildAt(0).performClick();
        follow(GameDetailActivity.class);

        // mTabs fills only after the board's own request, so the wait comes before reading it.
        AppStart.await(() -> board.mTabs != null && !board.mTabs.isEmpty());
        LeaderBoardCommonFragment first = (LeaderBoardCommonFragment) board.mTabs.get(0).getFragment();
        AppStart.await(() -> first.getView() != null);
        // Called by hand, so the first board page loads its list without waiting for the pager to
        // mark it visible.
        first.onPageLazyStart();
        rows(first.getView(), R.id.fragment_common_list);
        RecyclerView list = first.getView().findViewById(R.id.fragment_common_list);
        list.getChildAt(0).findViewById(R.id.leader_board_game_item).performClick();
        GameDetailActivity detail = follow(GameDetailActivity.class);
        // A positive id shows that the row passed its game to the detail page.
        assertTrue(detail.getIntent().getLongExtra("INTENT_KEY_ID", 0) > 0);
        TabIndicator detailTabs = detail.findViewById(R.id.detail_tab_indicator);
        // Tabs being present shows that the detail page got far enough to fill its TabIndicator.
        AppStart.await(() -> !detailTabs.getTabInfos().isEmpty());
    }

    @Test
    public void feedImportantGameEntrancesAndCategoryIconOpenTheirPages() throws Exception {
        FragmentActivity main = startMain();
        // The feed is a child of the game tab's fragment, so it is found through that fragment's
        // child manager.
        Fragment gameTab = find(main.getSupportFragmentManager().getFragments(), MainCategoryFragment.class);
        SimpleListFragment feed = find(gameTab.getChildFragmentManager().getFragments(), SimpleListFragment.class);
        rows(feed.getView(), R.id.fragment_home_page);
        RecyclerView list = feed.getView().findViewById(R.id.fragment_home_page);

        // The main screen stays alive behind the pages that follow builds, so this holder's other
        // views can still be clicked afterwards.
        ImportantGameHolder important = holder(list, ImportantGameHolder.class);
        important.itemView.performClick();
        RecyclerView welfare = follow(HeavyRecommendActivity.class).findViewById(R.id.rv_heavy_recommend);
        // The recommended page loads from the server, so the test waits for its first items.
        AppStart.await(() -> welfare.getAdapter().getItemCount() > 0);
        important.itemView.findViewById(R.id.holder_important_play_video).performClick();
        VideoView player = follow(ImportantVideoActivity.class).findViewById(R.id.video_player);
        // The check on the prefix only requires a URL that starts with http.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().startsWith("http"));

        // the banner's first page opens its game (data type 1, game 101); a module's game and a category chip theirs
        holder(list, BannerViewHolder.class).itemView.findViewById(R.id.banner_image).performClick();
        assertEquals(101L, follow(GameDetailActivity.class).getIntent().getLongExtra("INTENT_KEY_ID", 0));
        // Starts at the icon, and the loop below walks up its parents to the enclosing
        // RecommendModuleNormalGame, which is the view clicked.
        View game = holder(list, RecommendModuleHolder.class).itemView
                .findViewById(R.id.recommend_module_normal_game_icon);
        while (!(game instanceof RecommendModuleNormalGame)) game = (View) game.getParent();
        game.performClick();
        follow(GameDetailActivity.class);
        ((ViewGroup) holder(list, RecommendCategoryHolder.class).itemView
                .findViewById(R.id.recommend_category)).getChildAt(0).performClick();
        // Checks that the category chip passes category id 11 on to the list page.
        assertEquals(11L, follow(CommonCategoryGameListActivity.class).getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));

        // the first quick entrance is the reservations' (banner data type 6)
        RecyclerView entrances = holder(list, QuickEntrancesViewHolder.class).itemView.findViewById(R.id.holder_quick_entrances_list);
        // The nested entrance list gets its own 480 by 400 px layout, so its first item exists as
        // a child.
        entrances.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        entrances.layout(0, 0, 480, 400);
        entrances.getChildAt(0).findViewById(R.id.quick_entrance_item).performClick();
        follow(AllReservationGameList.class);

        main.findViewById(R.id.discover_top_bar_search).performClick();
        follow(SearchMainActivity.class);
        main.findViewById(R.id.discover_top_bar_download_layout).performClick();
        follow(DownloadMainActivity.class);

        main.findViewById(R.id.discover_category_tab_icon).performClick();
        CategoryActivity category = follow(CategoryActivity.class);
        rows(category.getWindow().getDecorView(), R.id.category_recycle_view);
        RecyclerView grids = category.findViewById(R.id.category_recycle_view);
        // its first quick entrance, 新游推荐, opens the reservations (banner data type 6)
        ((ViewGroup) grids.getChildAt(0).findViewById(R.id.container)).getChildAt(0).performClick();
        // Checks that the category page's first entrance opens the reservations list.
        follow(AllReservationGameList.class);
        ((ViewGroup) grids.getChildAt(1).findViewById(R.id.tag_container)).getChildAt(0).performClick();
        // The click above is the first tag of the second grid row, and it must carry the same
        // category id 11 as the feed's chip.
        CommonCategoryGameListActivity games = follow(CommonCategoryGameListActivity.class);
        assertEquals(11L, games.getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));
        rows(games.getWindow().getDecorView(), R.id.common_game_list_recycle_view);
        ((RecyclerView) games.findViewById(R.id.common_game_list_recycle_view)).getChildAt(0).performClick();
        follow(GameDetailActivity.class);
    }

    @Test
    public void theTopBarDownloadIconListsTheTasksAndItsRedDotFollowsThem() throws Exception {
        FragmentActivity main = startMain();
        View dot = main.findViewById(R.id.main_top_bar_download_red_dot);
        // No task exists yet, so the dot starts hidden.
        assertEquals(View.GONE, dot.getVisibility());
        // Builds a download with only a name, a package and a file URL taken from the server's
        // address.
        DownloadTaskManager.getInstance().startDownload(GameProto2.FuzzyData.newBuilder().setBase(SoftProto.SoftBase.newBuilder()
                .setAppName("星辰幻想").setPackageName("com.example.xingchen").setPackageFile(AppInfoProto.IconInfo.newBuilder()
                        .setUrl(standIn.server.getAddress() + "/package/xingchen.apk"))).build());
        // Waits because the dot is shown after the task is added, not at once.
        AppStart.await(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.discover_top_bar_download_layout).performClick();
        DownloadMainActivity page = follow(DownloadMainActivity.class);
        c_2<?, ?> tasks = rows(page.getWindow().getDecorView(), R.id.download_main_list);
        View row = ((RecyclerView) page.findViewById(R.id.download_main_list)).getChildAt(0);
        assertEquals("星辰幻想", ((TextView) row.findViewById(R.id.download_task_name)).getText().toString());
        // Deleting the only task must empty the list. It must also hide the dot again on the main
        // screen, which is still alive.
        row.findViewById(R.id.download_task_delete).performClick();
        AppStart.await(() -> tasks.getData().isEmpty());
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void mainAdAndFloatBannerOpenTheirWebPages() throws Exception {
        boolean[] done = new boolean[1];
        // Fetches the ads before the activity starts, so the ad image and the float banner are
        // built from them.
        ExchangeDataHolder.requestHomeAds(() -> done[0] = true);
        AppStart.await(() -> done[0]);
        FragmentActivity main = startMain();
        main.findViewById(R.id.ad_image).performClick();
        String url = follow(SimpleWebViewActivity.class).getIntent().getStringExtra("webview_url");
        // Checks with endsWith, so only the path matters and not the server's host and port.
        assertTrue(url, url.endsWith("/welfare"));
        // The float banner gets its listener only after its data arrives, so the click waits for
        // that.
        AppStart.await(() -> main.findViewById(R.id.float_banner).hasOnClickListeners());
        main.findViewById(R.id.float_banner).performClick();
        url = follow(SimpleWebViewActivity.class).getIntent().getStringExtra("webview_url");
        assertTrue(url, url.endsWith("/gift"));
    }

    @Test
    public void mineTabBannerAndLeaderBoardRouteSwitchTheRunningMainScreensTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> started =
                Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        ViewPager pager = started.get().findViewById(R.id.view_pager);
        // Hands the route's start intent to the running activity through newIntent. The assertion
        // then checks that the existing main screen switches its tab in place.
        BannerClickHandler.onBannerClick(started.get(), BannerProto.BannerItem.newBuilder()
                .setData(BannerProto.BannerData.newBuilder().setDataType(8)).build());
        ShadowLooper.idleMainLooper();
        // Idles first, so the start posted by the banner is in the queue when it is read.
        started.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(MainTabConstants.Companion.getInstance().getPosition(5), pager.getCurrentItem());
        LeaderBoardFragment board = find(((FragmentActivity) started.get()).getSupportFragmentManager().getFragments(), LeaderBoardFragment.class);
        // The route below asks for board tab 1, so the test waits until more than one tab exists.
        AppStart.await(() -> board.mTabs != null && board.mTabs.size() > 1);
        ViewJumpManager.INSTANCE.openLeaderBoard(started.get(), 1);
        ShadowLooper.idleMainLooper();
        started.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(MainTabConstants.Companion.getInstance().getPosition(2), pager.getCurrentItem());
        // The board's inner pager must be on the tab that the route named.
        assertEquals(1, ((ViewPager) board.getView().findViewById(R.id.leader_board_view_pager)).getCurrentItem());
    }

    @Test
    public void exchangeTabEntrancesOpenSellingRecordsIncomeAndSearch() throws Exception {
        // Logs in before the activity starts.
        AppStart.login(7, "key");
        FragmentActivity main = startMain();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        tabs.getChildAt(MainTabConstants.Companion.getInstance().getPosition(4)).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.exchange_entrance_sell).performClick();
        follow(AccountForSaleActivity.class);
        main.findViewById(R.id.exchange_entrance_record).performClick();
        follow(ExchangeRecordActivity.class);
        main.findViewById(R.id.exchange_entrance_income).performClick();
        follow(ExchangeIncomeActivity.class);
        main.findViewById(R.id.holder_sort_title_search).performClick();
        follow(AccountExchangeSearchMainActivity.class);
    }

    /** A value for a route's parameter: simple values, the top activity, empty messages, other types built from these. */
    private static Object arg(Class<?> t, Activity top) throws Exception {
        // Builds arguments by parameter type. Context and Activity get the top activity, String
        // gets "x", and long and int get 1. Interfaces get a proxy, messages their default
        // instance, and any other class is built from a constructor.
        if (t == Context.class || t == Activity.class) return top;
        if (t == String.class) return "x";
        if (t == long.class || t == Long.class) return 1L;
        if (t == int.class) return 1;
        if (t == boolean.class) return Boolean.FALSE;
        // Every method of the proxy returns null, so a callback handed to a route does nothing
        // when called. One with a primitive return type would throw instead.
        if (t.isInterface()) return java.lang.reflect.Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, (p, m, a) -> null);
        try {
            // Protocol buffer message classes have a static getDefaultInstance, which gives an
            // empty message without knowing its fields.
            return t.getMethod("getDefaultInstance").invoke(null);
        } catch (NoSuchMethodException notAMessage) {
            // For any other class, takes the public constructor with the fewest parameters and
            // fills each parameter by calling arg again. A class with no public constructor makes
            // get throw NoSuchElementException.
            java.lang.reflect.Constructor<?> c = java.util.Arrays.stream(t.getConstructors())
                    .min(java.util.Comparator.comparingInt(java.lang.reflect.Constructor::getParameterCount)).get();
            Object[] args = new Object[c.getParameterCount()];
            for (int i = 0; i < args.length; i++) args[i] = arg(c.getParameterTypes()[i], top);
            return c.newInstance(args);
        }
    }

    /** Notes in failed a route that started no activity, or one the manifest does not declare. */
    private static void checkStarted(String route, List<String> failed) {
        // Idles so the starts posted by the route have happened before the queue is drained.
        ShadowLooper.idleMainLooper();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent next;
        boolean started = false;
        // Drains every start the route made, so none is left over for the next route, and checks
        // each of them.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started = true;
            // resolveActivity returns null for an activity that the manifest does not declare.
            if (app.getPackageManager().resolveActivity(next, 0) == null) failed.add(route + " -> " + next.getComponent());
        }
        if (!started) failed.add(route + " started nothing");
    }

    /** Every public ViewJumpManager route (but the QQ chat and the pay listener), logged in and out, and every banner action with a page start declared activities. */
    @Test
    public void everyViewJumpRouteAndBannerActionResolvesToADeclaredActivity() throws Exception {
        AppStart.login(7, "key");
        Activity top = startMain();
        // Drops the starts made while launching the main activity, so the first route's check sees
        // only its own starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        List<String> failed = new ArrayList<>();
        int routes = 0;
        // Runs every route twice, once logged in and once logged out, so both branches of any
        // login check are exercised.
        for (boolean loggedIn : new boolean[]{true, false}) {
            if (!loggedIn) UserInfoManager.clearUserInfo();
            for (Method m : ViewJumpManager.class.getDeclaredMethods()) {
                // getDeclaredMethods lists only methods declared in ViewJumpManager itself. Of
                // those, only the public ones are called, apart from the two skipped by name.
                if (!Modifier.isPublic(m.getModifiers()) || m.getName().equals("openQqChat") || m.getName().equals("registerPayListener")) continue;
                Object[] args = new Object[m.getParameterCount()];
                for (int i = 0; i < args.length; i++) args[i] = arg(m.getParameterTypes()[i], top);
                // Calls static methods with null as the receiver, and the others on
                // ViewJumpManager.INSTANCE.
                m.invoke(Modifier.isStatic(m.getModifiers()) ? null : ViewJumpManager.INSTANCE, args);
                checkStarted(m + (loggedIn ? "" : " logged out"), failed);
                routes++;
            }
        }
        // A floor on the count, which grows by two per method. A filter or reflection change that
        // skips most routes fails here.
        assertTrue(routes > 90);
        // Gives each banner type data id 1 and a URL, so types that need either one have it.
        for (int type : new int[]{1, 2, 3, 4, 6, 8, 14, 15, 16, 18, 19, 20, 21, 22, 23, 24, 25, 28, 31, 32, 33, 34, 35, 36}) {
            BannerClickHandler.onBannerClick(top, BannerProto.BannerItem.newBuilder().setData(BannerProto.BannerData.newBuilder()
                    .setDataType(type).setDataId(1).setUrl("http://h5.example/a")).build());
            checkStarted("banner type " + type, failed);
        }
        // Comparing against an empty list puts every failed route into the assertion message at
        // once.
        assertEquals(new ArrayList<String>(), failed);
    }
}
