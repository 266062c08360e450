package com.ll.llgame.module.my_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.account.request.AccountRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G4: my games lists the user's rights games from the stand-in; a row's report button opens the report form for its game, which refuses an empty report and sends a written one; the report entrance lists the reports sent. */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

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
        Intent open = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
    }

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
        AppStart.await(() -> find(decor, R.id.my_rights_game_list_item_name) != null);
        assertEquals("星际远征", find(decor, R.id.my_rights_game_list_item_name).getText().toString());
        TextView button = find(decor, R.id.my_rights_game_list_item_btn_1);
        assertEquals(page.getString(R.string.my_rights_game_report), button.getText().toString());

        button.performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals("ReportDiscountActivity", report.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("星际远征", report.getExtras().getString("GMAE_NAME"));

        // the form refuses an empty report and sends a written one
        ReportDiscountActivity form = Robolectric.buildActivity(ReportDiscountActivity.class, report).setup().get();
        assertEquals("举报游戏：星际远征", ((TextView) form.findViewById(R.id.report_discount_game_name)).getText().toString());
        form.findViewById(R.id.report_discount_submit).performClick();
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.report_discount_content)).setText("别处3折");
        form.findViewById(R.id.report_discount_submit).performClick();
        AppStart.await(form::isFinishing);
        assertEquals("举报已提交，核实后将给予奖励", ShadowToast.getTextOfLatestToast());
    }

    /** The 我的举报 entrance: none at first, then the report sent; a row opens its detail. */
    @Test
    public void theReportEntranceListsTheSentReportsAndARowOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openMyGame(app);
        View games = started(app).getWindow().getDecorView();
        AppStart.await(() -> games.findViewById(R.id.entrance_of_report) != null);
        games.findViewById(R.id.entrance_of_report).performClick();
        View empty = started(app).getWindow().getDecorView();
        AppStart.await(() -> shows(empty, "暂无举报记录"));

        AppStart.call(cb -> AccountRequest.requestSubmitReport(10001, "key", 1, "别处充值4折", cb));
        games.findViewById(R.id.entrance_of_report).performClick();
        View reports = started(app).getWindow().getDecorView();
        AppStart.await(() -> find(reports, R.id.my_report_table_item_content) != null);
        assertEquals("别处充值4折", find(reports, R.id.my_report_table_item_content).getText().toString());
        assertEquals("待核实", find(reports, R.id.my_report_soloved).getText().toString());

        reports.findViewById(R.id.my_report_table_item_layout).performClick();
        View detail = started(app).getWindow().getDecorView();
        assertEquals("别处充值4折", find(detail, R.id.my_report_detail_content).getText().toString());
        assertEquals("处理状态：待核实", find(detail, R.id.my_report_detail_state).getText().toString());
    }
}
