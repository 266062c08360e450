package com.ll.llgame.module.heavy_recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.proto.RecommendProto;
import com.game.proto.GameData;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.heavy_recommend.request.HeavyRecommendRequest;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.UrlConfig;

/** B2: a game's welfare page data comes from the stand-in; an unknown game fails. */
@RunWith(RobolectricTestRunner.class)
public class HeavyRecommendRequestTest {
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

    private static ApiResponse[] ask(long pkgId) throws Exception {
        ApiResponse[] out = new ApiResponse[2];
        assertTrue(HeavyRecommendRequest.INSTANCE.requestRecommend(pkgId, new RequestCallback() {
            public void onSuccess(ApiResponse r) { out[0] = r; }
            public void onFailure(ApiResponse r) { out[1] = r; }
        }));
        for (int i = 0; i < 150 && out[0] == null && out[1] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return out;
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
