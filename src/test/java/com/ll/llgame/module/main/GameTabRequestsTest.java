package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;

import com.app.proto.MainFeedProto;
import com.app.proto.RecommendProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.request.api.MainRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/** A2: the game tab's requests (feed, category pages, 精选 pages) answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTabRequestsTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    private static Object call(Function<RequestCallback, Boolean> send) throws Exception {
        ApiResponse r = AppStart.send(send);
        return AppStart.succeeded ? r.getData() : "failed " + r.getCode();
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
