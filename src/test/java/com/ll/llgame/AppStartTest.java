package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlConfig;

/** A1: the app's start from the manifest's launcher activity (LLMainActivity). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    @Test
    public void applicationPointsUrlsAtTheStandInAndInitFetchesConfigNoticeAndAds() throws Exception {
        assertTrue(UrlConfig.homePageUrl.startsWith(server.getAddress() + "/"));
        ExchangeDataHolder.initConfig(null);
        ExchangeDataHolder.initData(RuntimeEnvironment.getApplication());
        AppStart.waitMain(() -> !ExchangeDataHolder.notice.isEmpty() && !ExchangeDataHolder.mainAdList.isEmpty()
                && !ExchangeDataHolder.config.isEmpty());
        assertEquals("欢迎使用游戏中心", ExchangeDataHolder.notice);
        assertEquals("1", ExchangeDataHolder.config.get("show_main_ad"));
        assertEquals(9001, ExchangeDataHolder.mainAdList.get(0).getAdId());
        assertEquals("限时礼包", ExchangeDataHolder.floatBanner.getTitle());
    }
}
