/*
 * Drives the my-games screens under Robolectric as user 10001, opening pages through the app's own
 * jump calls and then building whatever activity the app started last. The helpers find and shows
 * walk the decor view tree depth first, so assertions see only views that are currently shown.
 * AppStart.await polls until asynchronous loads put rows on screen. The report flow and the report
 * entrance read the same report data, so the second test sends a report itself and waits for it
 * before reopening the entrance.
 */
package com.ll.llgame.module.my_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.e_2;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.module.main.view.fragment.MineFragment;
import com.ll.llgame.module.my_game.data.UserGameItemData;
import com.ll.llgame.module.my_game.presenter.UserSoftListPresenter;
import com.ll.llgame.module.my_game.view.UserGameListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * G4: my games lists the user's rights games from the stand-in; a row's report button opens the report form for its game,
 * which refuses an empty report and sends a written one; the report entrance lists the reports sent.
 * The user game list pages the user's games from the offset it asks; the mine tab shows them too.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own rule. The id
     * 10001 matches the user id the tests pass to their own requests.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    /**
     * Searches depth first and returns the first shown view with the id, cast to TextView. A
     * matching but hidden view is skipped and its children are still searched. A shown match that
     * is not a TextView throws ClassCastException. Returns null when nothing matches, which the
     * await lambdas treat as not loaded yet.
     */
    private static TextView find(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app started last, built and shown. */
    private static Activity started(Application app) throws Exception {
        // getNextStartedActivity consumes the intent, so each call to started returns the next
        // page. If nothing new was started, the intent is null and the next line throws.
        Intent open = shadowOf(app).getNextStartedActivity();
        // The class is loaded by name from the intent's component, so any activity the app starts
        // can be built with its real intent and extras. setup runs it through create, start,
        // resume and visible.
        return Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
    }

    /**
     * True when any shown TextView in the tree has exactly this text. The loop condition doubles
     * as the ViewGroup check, so a leaf is checked only against itself.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRightsGameRowShowsItsGameAndItsReportButtonOpensTheReportFormThatSendsAReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openMyGame(app);
        Activity page = started(app);
        View decor = page.getWindow().getDecorView();
        // Rows arrive asynchronously. Polling until the name view exists keeps the direct find
        // calls that follow from returning null.
        AppStart.await(() -> find(decor, R.id.my_rights_game_list_item_name) != null);
        assertEquals("星际远征", find(decor, R.id.my_rights_game_list_item_name).getText().toString());
        TextView button = find(decor, R.id.my_rights_game_list_item_btn_1);
        assertEquals(page.getString(R.string.my_rights_game_report), button.getText().toString());

        button.performClick();
        // The click only records an intent in the shadow application. The form is built by hand
        // below from that same intent, so its extras reach the activity.
        Intent report = shadowOf(app).getNextStartedActivity();
        // Strips everything up to the last dot, so the check holds whether the short class name
        // comes back relative or fully qualified.
        assertEquals("ReportDiscountActivity", report.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The extra key must match the app's spelling exactly. The form's title, checked below, is
        // built from this value.
        assertEquals("星际远征", report.getExtras().getString("GMAE_NAME"));

        // the form refuses an empty report and sends a written one
        ReportDiscountActivity form = Robolectric.buildActivity(ReportDiscountActivity.class, report).setup().get();
        assertEquals("举报游戏：星际远征", ((TextView) form.findViewById(R.id.report_discount_game_name)).getText().toString());
        form.findViewById(R.id.report_discount_submit).performClick();
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        // The empty submit only shows a toast. isFinishing still being false shows the form stayed
        // open.
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.report_discount_content)).setText("别处3折");
        form.findViewById(R.id.report_discount_submit).performClick();
        // Sending is asynchronous, so the test waits for the form to finish before it reads the
        // latest toast.
        AppStart.await(form::isFinishing);
        assertEquals("举报已提交，核实后将给予奖励", ShadowToast.getTextOfLatestToast());
    }

    /** The 我的举报 entrance: none at first, then the report sent; a row opens its detail. */
    @Test
    public void theReportEntranceListsTheSentReportsAndARowOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openMyGame(app);
        // The decor view is kept so the same entrance can be clicked again after a report has been
        // sent.
        View games = started(app).getWindow().getDecorView();
        AppStart.await(() -> games.findViewById(R.id.entrance_of_report) != null);
        games.findViewById(R.id.entrance_of_report).performClick();
        // Each click on the entrance starts a new report list activity. started consumes that
        // intent and builds the activity.
        View empty = started(app).getWindow().getDecorView();
        AppStart.await(() -> shows(empty, "暂无举报记录"));

        // The report is sent directly with the same user id as the rule, and AppStart.call waits
        // for it. The next list opened therefore has this row to show.
        AppStart.call(cb -> AccountRequest.requestSubmitReport(10001, "key", 1, "别处充值4折", cb));
        games.findViewById(R.id.entrance_of_report).performClick();
        View reports = started(app).getWindow().getDecorView();
        AppStart.await(() -> find(reports, R.id.my_report_table_item_content) != null);
        assertEquals("别处充值4折", find(reports, R.id.my_report_table_item_content).getText().toString());
        assertEquals("待核实", find(reports, R.id.my_report_soloved).getText().toString());

        // Clicking the row's layout starts the detail activity, whose intent the following started
        // call picks up.
        reports.findViewById(R.id.my_report_table_item_layout).performClick();
        View detail = started(app).getWindow().getDecorView();
        assertEquals("别处充值4折", find(detail, R.id.my_report_detail_content).getText().toString());
        assertEquals("处理状态：待核实", find(detail, R.id.my_report_detail_state).getText().toString());
    }

    /** The names of the rows the presenter hands the user game list for one page from offset. */
    private static List<String> userGames(UserSoftListPresenter presenter, int offset) throws Exception {
        // Collects each row's app name through the nested game, base and app-name getters. done is
        // a one-element array because the anonymous class can only capture effectively final
        // locals.
        List<String> names = new ArrayList<>();
        boolean[] done = new boolean[1];
        // The page size is fixed at 10. Both overloads of a set done, so the wait ends whichever
        // one the presenter calls; if only a() is called, names stays empty.
        presenter.loadGames(offset, 10, new e_2<Object>() {
            public void a(List<?> rows) {
                for (Object row : rows) {
                    // A row that is not UserGameItemData throws ClassCastException inside the
                    // callback.
                    names.add(((UserGameItemData) row).getGameInfo().getGame().getBase().getAppName());
                }
                done[0] = true;
            }

            public void a() {
                done[0] = true;
            }
        });
        AppStart.await(() -> done[0]);
        return names;
    }

    @Test
    public void theUserGameListAndTheMineTabShowTheUsersGames() throws Exception {
        UserGameListActivity page = Robolectric.buildActivity(UserGameListActivity.class).setup().get();
        UserSoftListPresenter presenter = new UserSoftListPresenter(page);
        // Offset 0 returns both games, and offset 1 skips the first and returns only 星际远征. The
        // offset therefore counts rows from the start of the user's list.
        assertEquals(List.of("幻境奇谭", "星际远征"), userGames(presenter, 0));
        assertEquals(List.of("星际远征"), userGames(presenter, 1));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = new MineFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the lines that
        // follow. The visible hint is set before the list is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.mine_recycler_view);
        AppStart.await(() -> {
            // The raw ints carry no mode bits, so they act as UNSPECIFIED specs of size 1080 and
            // 20000. Each poll measures and lays the list out again so newly arrived rows get
            // bound before the search.
            list.measure(1080, 20000);
            list.layout(0, 0, 1080, 20000);
            return find(list, R.id.user_game_list_item_name) != null;
        });
        assertEquals("幻境奇谭", find(list, R.id.user_game_list_item_name).getText().toString());
        // each row carries its game's last login and discount rate (none for these games)
        assertTrue(find(list, R.id.user_game_list_item_last_login_time).getText().toString().startsWith("最近登录：2025-12-"));
        // list.findViewById returns the first match in tree order, which is the first row's
        // discount view. Unlike find, it does not skip hidden views, which is why it can see a
        // GONE view.
        assertEquals(View.GONE, list.findViewById(R.id.user_game_list_item_discount).getVisibility());
    }
}
