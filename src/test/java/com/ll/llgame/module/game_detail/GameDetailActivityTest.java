package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.stub.server.StandInServer;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;
import module.game_detail.GameDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    /** Opens the page as ViewJumpManager.openGameDetail does and waits for the game to load. */
    private GameDetailActivity open(long id, String name, String pkg) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_PKG_NAME", pkg).putExtra("INTENT_KEY_ID", id)
                .putExtra("INTENT_KEY_APP_NAME", name).putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        TabIndicator tabs = controller.get().findViewById(R.id.detail_tab_indicator);
        for (int i = 0; i < 500 && tabs.getTabInfos().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    private static List<String> titles(TabIndicator tabs) {
        List<String> out = new ArrayList<>();
        for (TabIndicator.TabInfo t : tabs.getTabInfos()) {
            out.add(t.title);
        }
        return out;
    }

    @Test
    public void aGameOpensWithItsNameTabsAndDownloadButton() throws Exception {
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        TextView title = ((GPGameTitleBar) activity.findViewById(R.id.toolbar)).getMidTitle();
        assertEquals("星辰幻想", title.getText().toString());
        assertEquals(List.of("详情", "点评", "礼包", "交易", "社区"), titles(activity.findViewById(R.id.detail_tab_indicator)));
        DownloadProgressBar download = activity.findViewById(R.id.download_progress_bar_game_detail);
        assertEquals(DownloadProgressBar.STATE_DOWNLOAD, download.getState());
    }

    @Test
    public void aReservationGameHasCommentAndNewsTabs() throws Exception {
        GameDetailActivity activity = open(103, "", "com.game.huanxiang");
        assertEquals(List.of("点评", "资讯"), titles(activity.findViewById(R.id.detail_tab_indicator)));
    }

    @Test
    public void theGamesActivitiesPageListsItsActivities() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.ll.llgame.module.game_detail.view.activity.GameActivityActivity.class).putExtra("INTENT_KEY_OF_GAME_ID", 11L);
        android.app.Activity page = Robolectric.buildActivity(
                com.ll.llgame.module.game_detail.view.activity.GameActivityActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.game_activity_list);
        com.chad.library.a.a.c_2<?, ?> adapter = (com.chad.library.a.a.c_2<?, ?>) list.getAdapter();
        for (int i = 0; i < 300 && adapter.o().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.o().size());
    }

    @Test
    public void anUnknownGameShowsNoTabs() throws Exception {
        GameDetailActivity activity = open(999, "无", "com.example.none");
        assertTrue(((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().isEmpty());
    }
}
