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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.heavy_recommend.HeavyRecommendActivity;
import com.ll.llgame.module.leaderboard.fragment.LeaderBoardCommonFragment;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.module.main.view.fragment.LeaderBoardFragment;
import com.ll.llgame.module.main.view.fragment.SimpleListFragment;
import com.ll.llgame.module.main.view.widget.ImportantGameHolder;
import com.ll.llgame.module.main.view.widget.QuickEntrancesViewHolder;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.search.model.FuzzyNameItem;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import module.game_detail.GameDetailActivity;

/** Issues 5 and 11: the pages of the jobs open from the start by the routes the code gives. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    private static FragmentActivity startMain() {
        Context app = RuntimeEnvironment.getApplication();
        return (FragmentActivity) Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup().get();
    }

    /** The activity the app started last: of the given class, started from that intent. */
    private static <T extends Activity> T follow(Class<T> cls) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, " + cls.getSimpleName() + " wanted", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static <T> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Lays the list out tall enough for its rows and answers its adapter once it holds rows. */
    private static c_2<?, ?> rows(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        c_2<?, ?> adapter = (c_2<?, ?>) list.getAdapter();
        AppStart.await(() -> !adapter.getData().isEmpty());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return adapter;
    }

    private static <H> H holder(RecyclerView list, Class<H> cls) {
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
        tabs.getChildAt(MainTabConstants.Companion.getInstance().getPosition(2)).performClick();
        ShadowLooper.idleMainLooper();
        LeaderBoardFragment board = find(main.getSupportFragmentManager().getFragments(), LeaderBoardFragment.class);

        board.getView().findViewById(R.id.leader_board_search).performClick();
        SearchMainActivity search = follow(SearchMainActivity.class);
        EditText input = search.findViewById(R.id.search_input_edit);
        input.setText("萌");
        c_2<?, ?> tips = rows(search.getWindow().getDecorView(), R.id.search_tips_list);
        AppStart.await(() -> tips.getData().stream().anyMatch(r -> r instanceof FuzzyNameItem));
        input.setText("征途");
        search.findViewById(R.id.search_top_bar_search_btn).performClick();
        c_2<?, ?> results = rows(search.getWindow().getDecorView(), R.id.search_result_list);
        // two games: the first page, then the next page comes back empty and ends the list
        rows(search.getWindow().getDecorView(), R.id.search_result_list);
        AppStart.await(() -> "没有更多了".contentEquals(String.valueOf(results.getFooterText())));
        assertEquals(2, results.getData().size());

        AppStart.waitMain(() -> board.mTabs != null && !board.mTabs.isEmpty());
        assertNotNull(board.mTabs);
        assertTrue(board.mTabs.size() > 0);
        LeaderBoardCommonFragment first = (LeaderBoardCommonFragment) board.mTabs.get(0).getFragment();
        AppStart.await(() -> first.getView() != null);
        first.onPageLazyStart();
        rows(first.getView(), R.id.fragment_common_list);
        RecyclerView list = first.getView().findViewById(R.id.fragment_common_list);
        list.getChildAt(0).findViewById(R.id.leader_board_game_item).performClick();
        Intent detail = follow(GameDetailActivity.class).getIntent();
        assertTrue(detail.getLongExtra("INTENT_KEY_ID", 0) > 0);
    }

    @Test
    public void feedImportantGameEntrancesAndCategoryIconOpenTheirPages() throws Exception {
        FragmentActivity main = startMain();
        Fragment gameTab = find(main.getSupportFragmentManager().getFragments(), com.ll.llgame.module.main.view.fragment.MainCategoryFragment.class);
        SimpleListFragment feed = find(gameTab.getChildFragmentManager().getFragments(), SimpleListFragment.class);
        rows(feed.getView(), R.id.fragment_home_page);
        RecyclerView list = feed.getView().findViewById(R.id.fragment_home_page);

        ImportantGameHolder important = holder(list, ImportantGameHolder.class);
        important.itemView.performClick();
        follow(HeavyRecommendActivity.class);
        important.itemView.findViewById(R.id.holder_important_play_video).performClick();
        follow(ImportantVideoActivity.class);

        // the first quick entrance is the reservations' (banner data type 6)
        RecyclerView entrances = holder(list, QuickEntrancesViewHolder.class).itemView.findViewById(R.id.holder_quick_entrances_list);
        entrances.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        entrances.layout(0, 0, 480, 400);
        entrances.getChildAt(0).findViewById(R.id.quick_entrance_item).performClick();
        follow(AllReservationGameList.class);

        main.findViewById(R.id.discover_category_tab_icon).performClick();
        CategoryActivity category = follow(CategoryActivity.class);
        rows(category.getWindow().getDecorView(), R.id.category_recycle_view);
        RecyclerView grids = category.findViewById(R.id.category_recycle_view);
        ((ViewGroup) grids.getChildAt(1).findViewById(R.id.tag_container)).getChildAt(0).performClick();
        CommonCategoryGameListActivity games = follow(CommonCategoryGameListActivity.class);
        assertEquals(7L, games.getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));
    }

    /** Every ViewJumpManager route that takes only a context and simple values starts a declared activity. */
    @Test
    public void everySimpleViewJumpRouteResolvesToADeclaredActivity() throws Exception {
        AppStart.login(7, "key");
        Activity top = startMain();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        List<String> failed = new ArrayList<>();
        int routes = 0;
        for (Method m : ViewJumpManager.class.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean simple = Modifier.isPublic(m.getModifiers());
            for (int i = 0; i < types.length && simple; i++) {
                Class<?> t = types[i];
                args[i] = t == Context.class || t == Activity.class ? top : t == String.class ? "x"
                        : t == long.class || t == Long.class ? 1L : t == int.class ? 1 : t == boolean.class ? Boolean.FALSE : null;
                simple = args[i] != null;
            }
            if (!simple || m.getName().equals("openQqChat") || m.getName().equals("registerPayListener")) continue;
            m.invoke(Modifier.isStatic(m.getModifiers()) ? null : ViewJumpManager.INSTANCE, args);
            ShadowLooper.idleMainLooper();
            Intent next;
            boolean started = false;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                started = true;
                if (app.getPackageManager().resolveActivity(next, 0) == null) failed.add(m.getName() + " -> " + next.getComponent());
            }
            if (!started) failed.add(m.getName() + " started nothing");
            routes++;
        }
        assertTrue(routes > 40);
        assertEquals(new ArrayList<String>(), failed);
    }
}
