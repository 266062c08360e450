package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void bottomTabsSwitchAndBackAsksForASecondPressWithinTwoSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        Activity main = started.get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press inside the 2 s would finish and end the process (System.exit), so this
        // lets the window pass: the next press starts over with the tip.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        started.pause().stop().destroy();
    }

    @Test
    public void mainAdOfTheLastStartShowsAndCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A previous start fetched the ads (stand-in main_ad row, shown always).
        boolean[] done = new boolean[1];
        ExchangeDataHolder.requestHomeAds(() -> done[0] = true);
        AppStart.await(() -> done[0]);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        Activity main = started.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_layout).getVisibility());
        main.findViewById(R.id.ad_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ad_layout).getVisibility());
        started.pause().stop().destroy();
    }
}
