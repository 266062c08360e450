/*
 * Tests the game detail page, and the pages it leads to, under Robolectric against a local server
 * that each test starts and stops. UrlConfig is pointed at that server through a system property.
 * Each test opens the page with the app's own extras and waits for the tab list to fill. It then
 * checks tabs, header widgets and per-tab lists, and drives sorting, likes, gift claims, comments
 * and try-play tasks. Helpers lay RecyclerViews out at a fixed size so rows exist to inspect, and
 * they idle the main looper while polling, because replies arrive asynchronously.
 */
package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c_2;
import com.game.proto.GameProto2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.game_detail.holder.GameDetailCommentHolder;
import com.ll.llgame.module.game_detail.holder.SelectViewHolder;
import com.ll.llgame.module.game_detail.manager.GameDetailLikeManager;
import com.ll.llgame.module.game_detail.model.CommentItem;
import com.ll.llgame.module.game_detail.model.SelectItem;
import com.ll.llgame.module.gift.view.holder.OneGameGiftHolder;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;
import com.ll.llgame.module.task.adapter.tryplay.TryPlayTaskHolder;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;
import module.game_detail.GameDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * A fresh server per test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The property is set before applyEnvironment runs, so that call sees this server's
        // address.
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        // Clears the login and the property so that no user or address carries over into the next
        // test.
        server.stop();
        UserInfoManager.clearUserInfo();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    /** Opens the page as ViewJumpManager.openGameDetail does and waits for the game to load. */
    private GameDetailActivity open(long id, String name, String pkg) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("INTENT_KEY_PKG_NAME", pkg).putExtra("INTENT_KEY_ID", id)
                .putExtra("INTENT_KEY_APP_NAME", name).putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        // setup takes the activity through create, start and resume, which starts the game
        // request.
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        TabIndicator tabs = controller.get().findViewById(R.id.detail_tab_indicator);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper so posted
        // replies are delivered. For an unknown game the tabs stay empty, and the loop just runs
        // out.
        for (int i = 0; i < 500 && tabs.getTabInfos().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller.get();
    }

    /**
     * Titles in the indicator's order, so assertions also check the tab order.
     */
    private static List<String> titles(TabIndicator tabs) {
        List<String> out = new ArrayList<>();
        for (TabIndicator.TabInfo t : tabs.getTabInfos()) {
            out.add(t.title);
        }
        return out;
    }

    @Test
    public void aGameOpensWithItsNameTabsAndDownloadButton() throws Exception {
        // The name extra is empty, so the title checked below must come from the server's game
        // data.
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        TextView title = ((GPGameTitleBar) activity.findViewById(R.id.toolbar)).getMidTitle();
        assertEquals("星辰幻想", title.getText().toString());
        // A regular game shows five tabs in this fixed order.
        assertEquals(List.of("详情", "点评", "礼包", "交易", "社区"), titles(activity.findViewById(R.id.detail_tab_indicator)));
        DownloadProgressBar download = activity.findViewById(R.id.download_progress_bar_game_detail);
        // The page starts with its download button in the download state for this package.
        assertEquals(DownloadProgressBar.STATE_DOWNLOAD, download.getState());
        // The header and info widgets with the stand-in's game: name, size, gift count.
        ViewGroup widgets = activity.findViewById(R.id.layout_content);
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < widgets.getChildCount(); i++) {
            kinds.add(widgets.getChildAt(i).getClass().getSimpleName());
        }
        // Widgets are compared by simple class name and in order, so adding, removing or
        // reordering one fails here.
        assertEquals(List.of("GameBasicInfoView", "SoftInfoItemView", "DownloadInfoView", "DiscountSubView", "GiftCountView"), kinds);
        assertTrue(texts(widgets).containsAll(List.of("星辰幻想", "安装包大小：8KB", "游戏礼包 2个 >")));
    }

    /**
     * Collects non-empty texts depth-first; an empty TextView contributes nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when there is none.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theOpenServerCellOpensTheGamesServerPage() throws Exception {
        GameDetailActivity activity = open(102, "", "com.example.sanguo");
        View cell = withText(activity.findViewById(R.id.layout_content), "新服：三国98服");
        // The click listener sits on an ancestor of the text, so the loop climbs parents until it
        // finds one.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // The started intent is taken from the activity's shadow and used to build the server page
        // directly.
        Intent started = shadowOf(activity).getNextStartedActivity();
        android.app.Activity page = Robolectric.buildActivity(
                com.ll.llgame.module.open.view.activity.GameOpenServerActivity.class, started).setup().get();
        View content = page.findViewById(android.R.id.content);
        assertTrue(texts(content).contains("三国战纪"));
        // Passing all texts as the failure message shows what the page did render; startsWith
        // allows for the text that follows the server name.
        assertTrue(texts(content).toString(), texts(content).stream().anyMatch(t -> t.startsWith("三国98服 2026-01-01")));
    }

    @Test
    public void aReservationGameHasCommentAndNewsTabs() throws Exception {
        // Game 103 shows only the 点评 and 资讯 tabs.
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
        // Polls up to 300 times at 10 ms, until the adapter's o() is non-empty.
        for (int i = 0; i < 300 && adapter.o().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server answers exactly two rows for game 11.
        assertEquals(2, adapter.o().size());
    }

    @Test
    public void anUnknownGameShowsNoTabs() throws Exception {
        // An id the server does not know leaves the indicator with no tabs; open still returns
        // once its polling runs out.
        GameDetailActivity activity = open(999, "无", "com.example.none");
        assertTrue(((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().isEmpty());
    }

    /** The list of the tab at pos, once the stand-in has answered its first page. */
    private static RecyclerView tabList(GameDetailActivity activity, int pos) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(pos);
        // The fragment is taken from the indicator's tab info, the same object the pager shows at
        // that position.
        Fragment tab = ((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().get(pos).getFragment();
        // getView is re-read on each poll because the fragment may create or recreate its view
        // after the page switch.
        AppStart.await(() -> tab.getView() != null && rows(tab.getView().findViewById(R.id.game_detail_sub_base_recycler_view)).size() > 0);
        return tab.getView().findViewById(R.id.game_detail_sub_base_recycler_view);
    }

    private static List<?> rows(RecyclerView list) {
        // Returns an empty list until an adapter is set, so a poll made before then does not
        // throw.
        return list.getAdapter() == null ? List.of() : ((c_2<?, ?>) list.getAdapter()).o();
    }

    /** The first shown row of the given item type, as a test sees it on screen. */
    private static <T> T row(RecyclerView list, Class<T> type) {
        // Exact 1080 by 4000 specs force the list to create and lay out visible children, so their
        // holders exist to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only laid-out children are searched, so a row scrolled off screen is not found. With
        // Object.class the first holder matches, which is how callers force a layout pass.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        // The error names the missing holder type, so a failure shows which row never appeared.
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    @Test
    public void eachTabShowsTheStandInsRows() throws Exception {
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        // The row class that each tab, by index 0 to 4, must contain.
        List<String> kinds = List.of("AppDetailItem", "CommentItem", "GameGiftItem", "GameTagItem", "StrategyItem");
        for (int i = 0; i < kinds.size(); i++) {
            RecyclerView list = tabList(activity, i);
            List<String> shown = new ArrayList<>();
            rows(list).forEach(r -> shown.add(r.getClass().getSimpleName()));
            assertTrue(i + ": " + shown, shown.contains(kinds.get(i)));
            // a page shorter than the list's page size is its last: reaching the end asks for no more
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Thirty layout passes with looper idles give any load-more time to fire, so the row
            // count check below is meaningful.
            for (int k = 0; k < 30; k++) {
                row(list, Object.class);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(i + ": " + shown, shown.size(), rows(list).size());
        }
    }

    @Test
    public void theDetailsTabComesBackAfterTheCommunityTab() throws Exception {
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        tabList(activity, 0);
        // 社区 is far enough for the 详情 page's view to go; coming back makes it again
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A null view shows that the 详情 fragment really was torn down before the return.
        assertNull(((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().get(0).getFragment().getView());
        pager.setCurrentItem(0, false);
        // tabList waits again on the recreated view, and the rebuilt list must start with the
        // details item.
        assertTrue(rows(tabList(activity, 0)).get(0) instanceof com.ll.llgame.module.game_detail.model.AppDetailItem);
    }

    @Test
    public void theGiftTabComesBackAfterTheDetailsTab() throws Exception {
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Going from 礼包 to 详情, two positions away, removes the gift tab's view; returning must
        // fill the list again.
        tabList(activity, 2);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().get(2).getFragment().getView());
        assertTrue(rows(tabList(activity, 2)).size() > 0);
    }

    @Test
    public void theTabsSortLikeAndGetAGift() throws Exception {
        AppStart.login(10001, "key");
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        RecyclerView comments = tabList(activity, 1);
        // Under the default sort, the row at index 1 is highlighted.
        assertTrue(((CommentItem) rows(comments).get(1)).isHighlight());
        row(comments, SelectViewHolder.class).itemView.findViewById(R.id.tv_default_select).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sort.getContentView()).getChildAt(1).performClick();
        AppStart.await(() -> rows(comments).size() > 1 && "按时间".equals(((SelectItem) rows(comments).get(0)).getSelectedName()));
        assertFalse(((CommentItem) rows(comments).get(1)).isHighlight());

        // The like state is read from the shared manager instance, not from the row.
        GameDetailLikeManager likes = GameDetailLikeManager.Companion.getInstance();
        row(comments, GameDetailCommentHolder.class).itemView.findViewById(R.id.like_button).performClick();
        // Comment 8001 counts as liked only after the server replies, hence the wait.
        AppStart.await(() -> likes.isLiked(8001));

        GameGiftButton get = row(tabList(activity, 2), OneGameGiftHolder.class).itemView.findViewById(R.id.one_game_gift_btn);
        // An unclaimed gift shows the get state, and after the claim the button switches to the
        // copy state.
        assertEquals(GameGiftButton.STATE_GET, get.getState());
        get.performClick();
        AppStart.await(() -> get.getState() == GameGiftButton.STATE_COPY);
        // The toast begins with the success text followed by the gift code.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("领取成功，礼包码："));
    }

    /** The page the last tap started, of the given class. */
    private static <T extends android.app.Activity> T follow(Class<T> cls) {
        // Takes the next started intent from the application, asserts its class and builds that
        // page from it, so calls must follow the taps in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void aCommentWrittenFromTheBottomBarShowsOnTheCommentTab() throws Exception {
        AppStart.login(10001, "key");
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        RecyclerView comments = tabList(activity, 1);
        // The bottom-bar comment button opens a popup, and its send entry starts CommentActivity.
        activity.findViewById(R.id.game_detail_comment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.send_comment).performClick();
        CommentActivity page = follow(CommentActivity.class);
        page.findViewById(R.id.comment_submit).performClick();
        // Submitting empty content only toasts, and the page stays open.
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((TextView) page.findViewById(R.id.comment_content)).setText("星舰操控手感很好");
        page.findViewById(R.id.comment_submit).performClick();
        AppStart.await(page::isFinishing);
        // The new comment must appear on the comment tab list that was already open, without
        // reopening the tab.
        AppStart.await(() -> rows(comments).stream().anyMatch(r -> r instanceof CommentItem
                && "星舰操控手感很好".equals(((CommentItem) r).getCommentInfo().getContent())));
    }

    @Test
    public void aCommentWrittenAfterTheCommentTabCameBackShowsOnIt() throws Exception {
        AppStart.login(10001, "key");
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        tabList(activity, 1);
        // 社区 is far enough for the 点评 page's view to go; coming back makes it again
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The null view confirms that the 点评 fragment was destroyed, so the list awaited next
        // belongs to its recreated view.
        assertNull(((TabIndicator) activity.findViewById(R.id.detail_tab_indicator)).getTabInfos().get(1).getFragment().getView());
        RecyclerView comments = tabList(activity, 1);
        activity.findViewById(R.id.game_detail_comment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.send_comment).performClick();
        CommentActivity page = follow(CommentActivity.class);
        ((TextView) page.findViewById(R.id.comment_content)).setText("第二次打开点评页后写的");
        page.findViewById(R.id.comment_submit).performClick();
        AppStart.await(page::isFinishing);
        // The comment must reach the recreated list, not only the one that existed when the page
        // first opened.
        AppStart.await(() -> rows(comments).stream().anyMatch(r -> r instanceof CommentItem
                && "第二次打开点评页后写的".equals(((CommentItem) r).getCommentInfo().getContent())));
    }

    @Test
    public void theTryPlayButtonListsTheGamesTasksAndTakingOneWaitsUnderTheLoadingDialog() throws Exception {
        AppStart.login(10001, "key");
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        View button = activity.findViewById(R.id.iv_game_detail_floating_try_play);
        // The floating try-play button is visible for this logged-in user and game.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        TryPlayTaskActivity page = follow(TryPlayTaskActivity.class);
        RecyclerView tasks = page.findViewById(R.id.try_play_task_recycler_view);
        AppStart.await(() -> !rows(tasks).isEmpty());
        // The server answers one task, for this game.
        assertEquals(1, rows(tasks).size());
        assertEquals("星辰幻想", ((HolderTryPlayTaskData) rows(tasks).get(0)).getLlxSoftData().getBase().getAppName());

        TextView status = row(tasks, TryPlayTaskHolder.class).itemView.findViewById(R.id.item_try_play_task_status);
        assertEquals(page.getString(R.string.try_play_task_list_status_0), status.getText().toString());
        status.performClick();
        // The loading dialog shows as soon as the status is tapped, before the reply.
        assertTrue(page.isLoadingShowing());
        AppStart.await(() -> !page.isLoadingShowing());
        // After the reply the dialog closes and the status text moves from status_0 to status_1.
        assertEquals(page.getString(R.string.try_play_task_list_status_1), status.getText().toString());
    }

    @Test
    public void aTryPlayRowReusedForADiscountedGameShowsItsDiscount() throws Exception {
        AppStart.login(10001, "key");
        GameDetailActivity activity = open(101, "", "com.example.xingchen");
        activity.findViewById(R.id.iv_game_detail_floating_try_play).performClick();
        TryPlayTaskActivity page = follow(TryPlayTaskActivity.class);
        RecyclerView tasks = page.findViewById(R.id.try_play_task_recycler_view);
        AppStart.await(() -> !rows(tasks).isEmpty());
        // the row shows a game without a discount, then is reused for one with 8.5折
        HolderTryPlayTaskData plain = (HolderTryPlayTaskData) rows(tasks).get(0);
        TryPlayTaskHolder holder = row(tasks, TryPlayTaskHolder.class);
        View badge = holder.itemView.findViewById(R.id.common_widget_try_play_game_item_discount);
        // The game the server sent has no discount, so the badge starts hidden.
        assertEquals(View.GONE, badge.getVisibility());
        // Passes the holder's a method a copy of the same game carrying a 0.85 discount rate, then
        // checks that the badge becomes visible.
        holder.a(new HolderTryPlayTaskData().setLlxSoftData(plain.getLlxSoftData().toBuilder()
                .setDiscount(GameProto2.Discount.newBuilder().setDiscountRate(0.85f)).build()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
