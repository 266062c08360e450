/*
 * Starts the app's launcher activity under Robolectric, with one StandInServer shared by the whole
 * class. It checks that every URL field of UrlConfig points at that server, and that
 * ExchangeDataHolder fills its notice, config and ad lists from it. It checks that the bottom tabs
 * turn the pager and that a single back press only shows the exit tip. It checks that a main ad
 * saved by an earlier fetch shows and closes, and that a reminder dialog then appears for a
 * logged-in user.
 */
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.config.UrlConfig;

/** A1: the app's start from the manifest's launcher activity (LLMainActivity). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, so every test sees the same address.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    @Test
    public void applicationPointsUrlsAtTheStandInAndInitFetchesConfigNoticeAndAds() throws Exception {
        // every configured URL points at the stand-in (no configured host or address is called)
        for (Field f : UrlConfig.class.getDeclaredFields()) {
            // Checks only mutable static String fields. A value without :// passes, and so does
            // null.
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                String url = (String) f.get(null);
                assertTrue(f.getName() + " " + url, url == null || !url.contains("://") || url.startsWith(server.getAddress()));
            }
        }
        assertTrue(UrlConfig.homePageUrl.startsWith(server.getAddress() + "/"));
        ExchangeDataHolder.initConfig(null);
        ExchangeDataHolder.initData(RuntimeEnvironment.getApplication());
        // The holder fills these fields asynchronously, so the wait idles the main looper until
        // all three are present. If the wait times out, the assertions below show which value is
        // missing.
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
        // Clicks from the last tab down to 0, so each click moves the pager off its current page.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Idles so the posted tab change has run before the pager is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // The first press only shows the tip, so the activity must still be running.
        assertFalse(main.isFinishing());
        // A second press inside the 2 s would finish and end the process (System.exit), so this
        // lets the window pass: the next press starts over with the tip.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so the next assertion can only see a toast raised by the second press.
        ShadowToast.reset();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Ends the activity's lifecycle before the test returns.
        started.pause().stop().destroy();
    }

    /** Closing the main ad asks a logged-in user's reservation reminders and shows the reserved games online. */
    @Test
    public void mainAdOfTheLastStartShowsAndClosesThenTheReservationReminderShows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppStart.login(10001, "key");
        // A previous start fetched the ads (stand-in main_ad row, shown always).
        boolean[] done = new boolean[1];
        ExchangeDataHolder.requestHomeAds(() -> done[0] = true);
        // Fetches and saves the ads before the activity starts, so setup finds a main ad to show.
        AppStart.await(() -> done[0]);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        Activity main = started.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_layout).getVisibility());
        main.findViewById(R.id.ad_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ad_layout).getVisibility());
        // The dialog comes only after the close and an answer from the server, so the test waits
        // for a showing dialog instead of checking at once.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Joins every text in the dialog with | so that contains finds the sentence whichever view
        // holds it.
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("你预约的天空之城、龙之谷传说已上线"));
        started.pause().stop().destroy();
        // Clears the login made above, because this class has no StandIn rule to do it.
        UserInfoManager.clearUserInfo();
    }

    private static String texts(View v) {
        // A TextView ends the walk on its branch; its text is followed by | as a separator.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The loop only runs for a ViewGroup, so any other view returns an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
