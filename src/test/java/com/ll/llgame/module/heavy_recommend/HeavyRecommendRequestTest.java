package com.ll.llgame.module.heavy_recommend;

import static org.junit.Assert.assertEquals;

import com.app.proto.RecommendProto;
import com.game.proto.GameData;
import com.game.proto.net.ApiResponse;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.heavy_recommend.request.HeavyRecommendRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B2: a game's welfare page data comes from the stand-in; an unknown game fails. */
@RunWith(RobolectricTestRunner.class)
public class HeavyRecommendRequestTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    private static ApiResponse[] ask(long pkgId) throws Exception {
        ApiResponse r = AppStart.send(cb -> HeavyRecommendRequest.INSTANCE.requestRecommend(pkgId, cb));
        return AppStart.succeeded ? new ApiResponse[]{r, null} : new ApiResponse[]{null, r};
    }

    @Test
    public void welfareOfOneGame() throws Exception {
        RecommendProto.RecommendItemData res = ((GameData.GameProto) ask(21)[0].data).getHeavyRecommendRes();
        assertEquals(36, res.getQualifyCount());
        assertEquals("首充送专属礼包", res.getExclusiveGiftTips());
        assertEquals(3, res.getLevelRewardCount());
        assertEquals("王者征途", res.getSoft().getBase().getAppName());
        assertEquals(0, res.getTryTask().getStatus());
        assertEquals("王者征途特权礼包", res.getGift().getTitle());
        assertEquals(1004, ask(99)[1].code);
    }
}
