package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.proto.MainFeedProto;
import com.app.proto.RecommendProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.request.api.MainRequests;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Function;

import app.config.UrlConfig;

/** A2: the game tab's requests (feed, category pages, 精选 pages) answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTabRequestsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    private static Object call(Function<RequestCallback, Boolean> send) throws Exception {
        Object[] out = new Object[1];
        assertTrue(send.apply(new RequestCallback() {
            public void onSuccess(ApiResponse r) { out[0] = r.getData(); }
            public void onFailure(ApiResponse r) { out[0] = "failed " + r.getCode(); }
        }));
        for (int i = 0; i < 200 && out[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return out[0];
    }

    @Test
    public void feedCategoryPagesAndFeaturedPages() throws Exception {
        MainFeedProto.FeedRes feed = ((MainFeedProto.MainFeedRes) call(MainRequests::requestMainFeed)).getFeedRes();
        assertEquals(2, feed.getBannersCount());
        assertEquals(4, feed.getQuickEntrancesCount());
        assertEquals("星辰幻想", feed.getImportantGame().getSoft().getBase().getAppName());
        assertEquals(4, feed.getModules(0).getGamesCount());
        assertEquals(3, feed.getCategoriesCount());
        assertEquals(4, feed.getGuessGamesCount());
        assertEquals(1280, feed.getReservations(0).getReservationCount());

        // 角色扮演 (11) holds three games: the page from offset 2 has the last one
        MainFeedProto.CategoryGamesRes page = ((MainFeedProto.MainFeedRes)
                call(cb -> MainRequests.requestCategoryGames(11, 2, 2, cb))).getCategoryGamesRes();
        assertEquals(3, page.getTotal());
        assertEquals(106L, page.getGames(0).getId());
        assertEquals(1, page.getGamesCount());

        RecommendProto.Response header = (RecommendProto.Response) call(cb -> MainRequests.requestRecommend(0, null, cb));
        assertEquals("本周精选", header.getInfo().getTitleData().getName());
        RecommendProto.Response games = (RecommendProto.Response) call(cb -> MainRequests.requestFeaturedPage(3, 15, cb));
        assertEquals(2, games.getSoftListCount());
    }
}
