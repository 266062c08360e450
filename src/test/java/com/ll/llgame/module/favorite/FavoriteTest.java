package com.ll.llgame.module.favorite;

import static org.junit.Assert.assertEquals;

import com.game.proto.LiuLiuXFavoriteData;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.favorite.protocol.FavoriteApi;
import com.netlib.proto.FavoriteData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        call(cb -> FavoriteApi.INSTANCE.sendFavoriteAlbum(11, 1, cb));
        assertEquals(0, gamesPage());
    }
}
