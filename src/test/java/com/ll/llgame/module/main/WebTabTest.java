/*
 * Launches the app's real launcher activity, switches the bottom bar to the web tab and inspects
 * the ShareWebFragment's WebView through Robolectric's shadow. The first test checks that the
 * loaded URL points at the server and fetches it for real. It then drives the WebViewClient by
 * hand through an error and a reload, and calls the page's JavaScript object to set the title. The
 * second test checks that a login followed by AccountManager's state notification makes the tab
 * load the URL again with the user number in it. Each test tears the activity down at the end.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.view.fragment.ShareWebFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A1: the main screen's tab 3 is the web page tab, loading the stand-in's welfare page. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void tabThreeShowsTheWebFragmentLoadingTheStandInPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> started =
                Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        FragmentActivity main = (FragmentActivity) started.get();
        // Asks MainTabConstants for the web tab's index rather than a fixed number, so the test
        // follows any reordering of the bottom bar.
        int pos = MainTabConstants.Companion.getInstance().getPosition(MainTabConstants.WEB_TAB);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(pos).performClick();
        assertEquals(pos, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // The fragment comes from MainTabConstants' menu list at the same index as the bottom-bar
        // child that was clicked.
        Fragment tab = MainTabConstants.Companion.getInstance().getMenuList().get(pos).getFragment();
        assertTrue(tab instanceof ShareWebFragment);
        WebView web = tab.getView().findViewById(R.id.activity_fragment_webview);
        // Loading starts after the fragment is created, so the test waits until the shadow has
        // recorded a URL.
        AppStart.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // startsWith leaves room for query parameters after the path; the URL itself serves as the
        // failure message.
        assertTrue(url, url.startsWith(standIn.server.getAddress() + "/welfare/index"));
        // Opens the URL over a real connection to the server, proving that the page exists and is
        // the expected one.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>福利中心</title>"));
        }

        // A failed load hides the page until the reload button loads it again and it finishes.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, web.getVisibility());
        tab.getView().findViewById(R.id.activity_fragment_refresh).performClick();
        // Only a finish after the refresh click, with no error in between, makes the WebView
        // visible again.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());

        // The page names itself through the app's JavaScript object; the title bar shows it.
        Object js = shadowOf(web).getJavascriptInterface("llgame");
        // The object's type is not known here, so setTitle is found by name and made accessible
        // before the call.
        java.lang.reflect.Method setTitle = js.getClass().getMethod("setTitle", String.class);
        setTitle.setAccessible(true);
        setTitle.invoke(js, "福利中心");
        AppStart.await(() -> "福利中心".equals(((TextView) tab.getView().findViewById(R.id.activity_fragment_title)).getText().toString()));
        // Pausing, stopping and destroying ends the activity's lifecycle before the next test
        // starts.
        started.pause().stop().destroy();
    }

    @Test
    public void loggingInReloadsThePageWithTheLoginParameters() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> started =
                Robolectric.buildActivity(AppStart.launcherClass(app), AppStart.launchIntent(app)).setup();
        FragmentActivity main = (FragmentActivity) started.get();
        int pos = MainTabConstants.Companion.getInstance().getPosition(MainTabConstants.WEB_TAB);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(pos).performClick();
        Fragment tab = MainTabConstants.Companion.getInstance().getMenuList().get(pos).getFragment();
        WebView web = tab.getView().findViewById(R.id.activity_fragment_webview);
        AppStart.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Logged out, the URL carries no uin parameter; this is the baseline for the reload check.
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("uin="));

        AppStart.login(5303, "key");
        // The login is stored first, then AccountManager is told the state changed, with 1; the
        // wait below ends once the reloaded URL carries uin=5303.
        AccountManager.getInstance().notifyStateChanged(1);
        AppStart.await(() -> shadowOf(web).getLastLoadedUrl().contains("uin=5303"));
        started.pause().stop().destroy();
    }
}
