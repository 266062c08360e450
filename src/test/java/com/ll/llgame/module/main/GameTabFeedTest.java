/*
 * Drives the game tab under Robolectric against the server that the StandIn rule provides. It
 * covers a first start whose feed reply builds the category tabs, a second tap on the bottom game
 * tab that scrolls the feed back up, and the feed's row order. It also covers a feed game opening
 * its detail page, and the featured and category lists paged directly through their presenters.
 * pageRows sets two categories, hosts MainCategoryFragment in a bare FragmentActivity and finds
 * the child page of the wanted class; it then waits until that page's list has rows and leaves the
 * list in the static field list for the caller to lay out. firstStart instead clears the
 * categories and launches the app's launcher activity. Every wait goes through AppStart.waitMain,
 * so each assertion runs only after its condition has turned true.
 */
package com.ll.llgame.module.main;

import com.ll.llgame.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.CategoryManager;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.presenter.GameListPresenterImpl;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.main.view.fragment.DiscoverRecommendFragment;
import com.ll.llgame.module.main.view.fragment.MainCategoryFragment;
import com.ll.llgame.module.main.view.fragment.SimpleListFragment;
import com.ll.stub.server.StandInServer;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** A2: the game tab's category tabs, its 推荐 feed rows, its 精选 page when logged in and a category list's pages, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTabFeedTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Hands the condition to AppStart.waitMain; any exception from the wait reaches the test
     * unchanged.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        AppStart.waitMain(done);
    }

    /** Hosts the game tab and returns the row types of its page of the given class. */
    private static List<Integer> pageRows(Class<?> page) throws Exception {
        // The categories are set before MainCategoryFragment is created, so the tab is hosted with
        // 角色扮演 (id 11) and 策略 (id 12) already in CategoryManager; category 11 is also the one
        // categoryListPagesByOffset pages.
        CategoryManager.Companion.getInstance().setCategories(Arrays.asList(
                new CategoryManager.Category(11, "角色扮演"), new CategoryManager.Category(12, "策略")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainCategoryFragment tab = new MainCategoryFragment();
        // The visibility hint is given before the fragment is added, so it is already marked
        // visible when the transaction attaches it.
        tab.setUserVisibleHint(true);
        // commitNow attaches the tab at once, and idling the main looper then runs whatever was
        // posted to the main thread, so the child pages exist when the loop below searches the
        // child FragmentManager.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        Fragment found = null;
        // When more than one child matches, the last one wins; when none matches, found stays null
        // and the getView() call below throws NullPointerException, failing the test there.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) found = f;
        }
        // Stored in the static field so the two tests that lay the list out afterwards can reach
        // it; each call overwrites it.
        list = found.getView().findViewById(R.id.fragment_home_page);
        com.chad.library.a.a.c_2<?, ?> adapter = (com.chad.library.a.a.c_2<?, ?>) list.getAdapter();
        // Rows are read only after this wait; the types are collected in list order, and callers
        // compare the whole list, so an extra, missing or reordered row fails.
        waitFor(() -> !adapter.o().isEmpty());
        List<Integer> types = new ArrayList<>();
        for (Object row : adapter.o()) types.add(((c_2) row).g());
        return types;
    }

    /**
     * Shared by pageRows and its callers; being static it also outlives a test, but every test
     * that reads it calls pageRows first.
     */
    private static RecyclerView list;

    /** The app's first start (no categories yet), once the feed's categories gave the game tab its tabs. */
    private static android.app.Activity firstStart() throws Exception {
        // With no categories set, the tabs beyond 推荐 have to come from the feed's reply, and the
        // wait for more than one tab is what shows that reply was applied.
        CategoryManager.Companion.getInstance().setCategories(null);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // setup() takes the launcher activity through create, start and resume, using the class
        // and intent that AppStart reports for the app.
        android.app.Activity main = Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup().get();
        TabIndicator tabs = main.findViewById(R.id.discover_category_tab_indicator);
        waitFor(() -> tabs.getTabInfos().size() > 1);
        return main;
    }

    @Test
    public void theStartsFeedGivesTheGameTabItsCategoryTabs() throws Exception {
        android.app.Activity main = firstStart();
        TabIndicator tabs = main.findViewById(R.id.discover_category_tab_indicator);
        List<String> titles = new ArrayList<>();
        tabs.getTabInfos().forEach(t -> titles.add(t.getTitle()));
        // 休闲 is never passed to setCategories in this class, so this order, 推荐 first and then
        // three categories, reflects the reply the first start received.
        assertEquals(Arrays.asList("推荐", "角色扮演", "策略", "休闲"), titles);
        // the 策略 tab lists its category's games
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.discover_fragment_view_pager)).setCurrentItem(2, false);
        // Index 2 is 策略 in the titles just checked; the page is switched just above without
        // animation, and this lookup needs that page's fragment to have a view already, since
        // getView() would otherwise return null.
        RecyclerView games = tabs.getTabInfos().get(2).getFragment().getView().findViewById(R.id.fragment_discover_list);
        // The adapter can be attached before its rows arrive, so both are awaited; the first of
        // the two rows must be a DownloadButtonItem or the cast throws.
        waitFor(() -> games.getAdapter() != null && ((com.chad.library.a.a.c_2<?, ?>) games.getAdapter()).getData().size() == 2);
        assertEquals("三国战纪", ((DownloadButtonItem) ((com.chad.library.a.a.c_2<?, ?>) games.getAdapter()).getData().get(0))
                .getData().getBase().getAppName());
    }

    @Test
    public void reTappingTheGameTabScrollsTheShownFeedToTheTop() throws Exception {
        android.app.Activity main = firstStart();
        RecyclerView feed = main.findViewById(R.id.fragment_home_page);
        // Eight rows is the full feed, as feedShowsTheStandInRowsInOrder lists them; scrolling to
        // the last one must leave the first visible position above 0, otherwise the later check
        // for 0 would pass without any scroll back.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 8);
        feed.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        android.view.ViewGroup bottomTabs = main.findViewById(R.id.tab_layout);
        // getPosition(1) turns the tab constant into the child index in the bottom bar; the click
        // is a second tap on the game tab, and the looper is idled so the scroll it triggers is
        // applied before the check.
        bottomTabs.getChildAt(MainTabConstants.Companion.getInstance().getPosition(1)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void featuredTabWhenLoggedIn() throws Exception {
        // The login is set through static UserInfoManager calls, so it is cleared in finally: a
        // failed assertion would otherwise leave later tests logged in as uin 7.
        UserInfoManager.getUserInfo().setUin(7);
        UserInfoManager.getUserInfo().setLoginKey("key");
        try {
            // important game, title, five games (fewer than a page), end line
            assertEquals(Arrays.asList(77001, 77002, 20002, 20002, 20002, 20002, 20002, 1007),
                    pageRows(DiscoverRecommendFragment.class));
        } finally {
            UserInfoManager.clearUserInfo();
        }
    }

    @Test
    public void aFeaturedPageHoldsThePageSizeAsked() throws Exception {
        List<List<?>> pages = new ArrayList<>();
        // The presenter is used without any view; the 2 passed here is the page size the test's
        // name refers to, and the lambda given to the constructor returns null.
        new com.ll.llgame.module.main.mine.RecommendPresenter(() -> null).requestFeaturedList(0, 2, null, new e_2<Object>() {
            // Either overload adds to pages, the no-argument one a null entry, so the wait ends
            // whichever is called; a null first entry would make the loop below throw
            // NullPointerException.
            public void a(List<?> items) { pages.add(items); }
            public void a() { pages.add(null); }
        });
        waitFor(() -> !pages.isEmpty());
        // title, then two of the five featured games and no end line
        List<Integer> types = new ArrayList<>();
        for (Object row : pages.get(0)) types.add(((c_2) row).g());
        // Compared with featuredTabWhenLoggedIn, this page lacks the 77001 row and the 1007 end
        // line, and holds two game rows because two were asked.
        assertEquals(Arrays.asList(77002, 20002, 20002), types);
    }

    @Test
    public void feedShowsTheStandInRowsInOrder() throws Exception {
        // banner, quick entrances, important game, module, category chips, guess-you-like, reservation, end
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1006, 1005, 1008, 1007), pageRows(SimpleListFragment.class));
        // Measured and laid out at 480 by 8000 pixels; a child count of 8 shows that every one of
        // the eight row types produced a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        assertEquals(8, list.getChildCount());
    }

    @Test
    public void categoryListPagesByOffset() throws Exception {
        GameListPresenterImpl presenter = new GameListPresenterImpl();
        List<List<?>> pages = new ArrayList<>();
        // Offsets 0, 2 and 4 each ask for a page of 2; want is offset/2+1 (1, then 2, then 3), so
        // each request is made only after the previous page arrived, keeping pages in request
        // order.
        for (int offset = 0; offset <= 4; offset += 2) {
            presenter.loadGames(11, offset, 2, new e_2<Object>() {
                public void a(List<?> items) { pages.add(items); }
                public void a() { pages.add(null); }
            });
            int want = offset / 2 + 1;
            waitFor(() -> pages.size() >= want);
        }
        // 角色扮演 holds three games: a full page, one more, then an empty page that ends the list
        assertEquals(Arrays.asList(2, 1, 0), Arrays.asList(pages.get(0).size(), pages.get(1).size(), pages.get(2).size()));
        // Id 106 is the first game of the second page, that is the third game of category 11.
        assertEquals(106L, ((DownloadButtonItem) pages.get(1).get(0)).getData().getId());
    }

    @Test
    public void aFeedGameOpensItsDetailPage() throws Exception {
        // Called only to host the feed and set list; the row types it returns are not checked
        // here.
        pageRows(SimpleListFragment.class);
        // Without this layout the RecyclerView has no children and the search below would find
        // nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        View game = null;
        // Stops at the first row holding the module's first game view; if no row has one, game
        // stays null and performClick throws.
        for (int i = 0; game == null && i < list.getChildCount(); i++) {
            game = list.getChildAt(i).findViewById(R.id.holder_recommend_module_normal_game1);
        }
        game.performClick();
        // Read from the application's shadow, which records the activities started through it.
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        // The component's class name is compared as the app sets it, here without a package
        // prefix.
        assertEquals("module.game_detail.GameDetailActivity", detail.getComponent().getClassName());
        // 0 comes back when the extra is absent, so a detail start without the id fails on the
        // value rather than throwing.
        assertEquals(102L, detail.getLongExtra("INTENT_KEY_ID", 0));
    }
}
