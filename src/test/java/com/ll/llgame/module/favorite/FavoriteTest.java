package com.ll.llgame.module.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.proto.LiuLiuXFavoriteData;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.favorite.protocol.FavoriteApi;
import com.ll.stub.server.StandInServer;
import com.netlib.proto.FavoriteData;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

import app.config.UrlConfig;

/** G1: a game added to favourites shows in the favourites games page and goes when removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    private static ApiResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        ApiResponse[] out = new ApiResponse[1];
        assertTrue(send.apply(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                out[0] = response;
            }

            @Override
            public void onFailure(ApiResponse response) {
                out[0] = response;
            }
        }));
        for (int i = 0; i < 500 && out[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out[0];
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
