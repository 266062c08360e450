/*
 * Checks favourites at two levels. Direct FavoriteApi calls are made: here sendFavoriteVideo adds
 * a game id, sendFavoriteAlbum removes it, sendFavoriteList returns ids, and sendFavoriteGame
 * pages the favourite games. The UI is checked too: GameDetailActivity's FavoriteBtn,
 * MyFavoriteActivity's games tab and its row cancel button, and AccountDetailActivity's favourite
 * button feeding the accounts tab. The helper tab() polls a tab fragment's list until it holds the
 * expected number of rows and returns their ids.
 */
package com.ll.llgame.module.favorite;

import static org.junit.Assert.assertEquals;

import com.game.proto.LiuLiuXFavoriteData;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.favorite.protocol.FavoriteApi;
import com.netlib.proto.FavoriteData;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.favorite.view.fragment.GameListFragment;
import com.ll.llgame.module.favorite.view.fragment.SmallAccountFragment;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.module.main.item.HolderGameListData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import module.game_detail.GameDetailActivity;

import java.util.function.Function;

/** G1: a game added to favourites shows in the favourites games page and goes when removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    /**
     * The rule is given 10001 as it stands.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    /**
     * Returns AppStart.send's ApiResponse; callers cast its data to the proto type the request
     * produces.
     */
    private static ApiResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        return AppStart.send(send);
    }

    /**
     * Counts the games on the first page, offset 0 and size 20.
     */
    private static int gamesPage() throws Exception {
        ApiResponse page = call(cb -> FavoriteApi.INSTANCE.sendFavoriteGame(0, 20, cb));
        return ((LiuLiuXFavoriteData.LiuLiuXFavoriteProto) page.data).getGameListRes().getItemsCount();
    }

    @Test
    public void aFavouriteGameShowsInTheGamesTabAndGoesWhenRemoved() throws Exception {
        assertEquals(0, gamesPage());
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteVideo(11, 1, cb));
        ApiResponse ids = call(cb -> FavoriteApi.INSTANCE.sendFavoriteList(1, cb));
        // The id list holds game 11 and the games page counts 1.
        assertEquals(11L, (long) ((FavoriteData.FavoriteProto) ids.data).getIdsRes().getIds(0));
        assertEquals(1, gamesPage());
        // A second one pages: newest first, offset 1 of size 1 is the first one.
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteVideo(12, 1, cb));
        ApiResponse second = call(cb -> FavoriteApi.INSTANCE.sendFavoriteGame(1, 1, cb));
        assertEquals(11L, ((LiuLiuXFavoriteData.LiuLiuXFavoriteProto) second.data).getGameListRes().getItems(0).getId());
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteAlbum(11, 1, cb));
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteAlbum(12, 1, cb));
        // With both ids removed, the games page is empty again.
        assertEquals(0, gamesPage());
    }

    /** The games tab's rows (game ids) once its first page has come. */
    private static List<Long> gamesTab(MyFavoriteActivity page, int expected) throws Exception {
        // Games-tab rows are HolderGameListData, and their id comes from getData().
        return tab(page, GameListFragment.class, row -> ((HolderGameListData) row).getData().getId(), expected);
    }

    /** One tab's rows (their ids) once its first page has come. */
    private static List<Long> tab(MyFavoriteActivity page, Class<?> type, Function<Object, Long> id, int expected) throws Exception {
        // Picks the activity's first fragment of the given type; get() throws if that tab does not
        // exist.
        Fragment tab = page.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
        List<Long> ids = new ArrayList<>();
        // Each poll clears ids and refills them from the tab's list adapter, so the returned list
        // is the snapshot that matched expected; a tab whose view or adapter is not ready yields
        // no ids.
        AppStart.await(() -> {
            RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.fragment_common_list);
            ids.clear();
            if (list != null && list.getAdapter() != null) {
                for (Object row : ((c_2<?, ?>) list.getAdapter()).o()) {
                    ids.add(id.apply(row));
                }
            }
            return ids.size() == expected;
        });
        return ids;
    }

    @Test
    public void theDetailPagesButtonAddsTheGameToTheGamesTabAndTakesItOut() throws Exception {
        // Game 101's detail page needs its id and package name extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_ID", 101L).putExtra("INTENT_KEY_PKG_NAME", "com.example.xingchen");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        AppStart.await(() -> detail.findViewById(R.id.favorite_btn) != null);
        FavoriteBtn button = detail.findViewById(R.id.favorite_btn);
        button.performClick();
        // Games are checked with 1 as FavoriteManager's second argument, and accounts with 2
        // further down.
        AppStart.await(() -> FavoriteManager.Companion.getInstance().isFavorite(101, 1));

        // The favourites page is built after the favourite exists, so its first load includes 101.
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        assertEquals(List.of(101L), gamesTab(page, 1));
        button.performClick();
        // A second click on the same detail button removes the game, and the open tab drops to no
        // rows without the page being rebuilt.
        assertEquals(List.of(), gamesTab(page, 0));
    }

    /** A row of the games tab offers 取消收藏, which takes the game out of favourites. */
    @Test
    public void aGamesRowsCancelTakesTheGameOut() throws Exception {
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteVideo(11, 1, cb));
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        assertEquals(List.of(11L), gamesTab(page, 1));
        RecyclerView list = page.findViewById(R.id.fragment_common_list);
        list.measure(0, 0);
        // Layout gives the list children so row 0's cancel button can be clicked.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.common_widget_game_list_item_cancel_favorite).performClick();
        assertEquals(List.of(), gamesTab(page, 0));
        // The removal reaches the server as well as the tab.
        assertEquals(0, gamesPage());
    }

    /** Accounts favourited on their detail pages show under the 小号 tab by their goods ids. */
    @Test
    public void theAccountDetailsButtonAddsTheAccountToTheAccountsTab() throws Exception {
        // The goods are favourited as 30004 and then 30001; the tab lists them in reverse order,
        // newest first.
        for (long goods : new long[] {30004, 30001}) {
            ViewJumpManager.openAccountDetail(goods);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, started).setup().get();
            RecyclerView rows = detail.findViewById(R.id.account_detail_recycler_view);
            // Waits for more than one item so the detail has loaded before the favourite button is
            // pressed.
            AppStart.await(() -> rows.getAdapter().getItemCount() > 1);
            detail.findViewById(R.id.account_detail_favorite).performClick();
            AppStart.await(() -> FavoriteManager.Companion.getInstance().isFavorite(goods, 2));
        }
        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        ((ViewPager) page.findViewById(R.id.my_favorite_view_pager)).setCurrentItem(1);
        assertEquals(List.of(30001L, 30004L), tab(page, SmallAccountFragment.class, row -> ((GameTagItem) row).getGameInfo().getId(), 2));
    }
}
