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

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.favorite.view.fragment.GameListFragment;
import com.ll.llgame.module.main.item.HolderGameListData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import module.game_detail.GameDetailActivity;

import java.util.function.Function;

/** G1: a game added to favourites shows in the favourites games page and goes when removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    private static ApiResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        return AppStart.send(send);
    }

    private static int gamesPage() throws Exception {
        ApiResponse page = call(cb -> FavoriteApi.INSTANCE.sendFavoriteGame(0, 20, cb));
        return ((LiuLiuXFavoriteData.LiuLiuXFavoriteProto) page.data).getGameListRes().getItemsCount();
    }

    @Test
    public void aFavouriteGameShowsInTheGamesTabAndGoesWhenRemoved() throws Exception {
        assertEquals(0, gamesPage());
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteVideo(11, 1, cb));
        ApiResponse ids = call(cb -> FavoriteApi.INSTANCE.sendFavoriteList(1, cb));
        assertEquals(11L, (long) ((FavoriteData.FavoriteProto) ids.data).getIdsRes().getIds(0));
        assertEquals(1, gamesPage());
        // A second one pages: newest first, offset 1 of size 1 is the first one.
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteVideo(12, 1, cb));
        ApiResponse second = call(cb -> FavoriteApi.INSTANCE.sendFavoriteGame(1, 1, cb));
        assertEquals(11L, ((LiuLiuXFavoriteData.LiuLiuXFavoriteProto) second.data).getGameListRes().getItems(0).getId());
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteAlbum(11, 1, cb));
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteAlbum(12, 1, cb));
        assertEquals(0, gamesPage());
    }

    /** The games tab's rows (game ids) once its first page has come. */
    private static List<Long> gamesTab(MyFavoriteActivity page, int expected) throws Exception {
        Fragment games = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameListFragment).findFirst().get();
        List<Long> ids = new ArrayList<>();
        AppStart.await(() -> {
            RecyclerView list = games.getView() == null ? null : games.getView().findViewById(R.id.fragment_common_list);
            ids.clear();
            if (list != null && list.getAdapter() != null) {
                for (Object row : ((c_2<?, ?>) list.getAdapter()).o()) {
                    ids.add(((HolderGameListData) row).getData().getId());
                }
            }
            return ids.size() == expected;
        });
        return ids;
    }

    @Test
    public void theDetailPagesButtonAddsTheGameToTheGamesTabAndTakesItOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_ID", 101L).putExtra("INTENT_KEY_PKG_NAME", "com.example.xingchen");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        AppStart.await(() -> detail.findViewById(R.id.favorite_btn) != null);
        FavoriteBtn button = detail.findViewById(R.id.favorite_btn);
        button.performClick();
        AppStart.await(() -> FavoriteManager.Companion.getInstance().isFavorite(101, 1));

        MyFavoriteActivity page = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        assertEquals(List.of(101L), gamesTab(page, 1));
        button.performClick();
        assertEquals(List.of(), gamesTab(page, 0));
    }
}
