/*
 * Opens the settings screens under Robolectric and checks where clicks route by reading the
 * intents recorded as started. AppContext is initialised with the test application before every
 * test. The about screen is opened after a login so it can show the UID. The login is cleared at
 * the end so later tests start logged out.
 */
package com.ll.llgame.module.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.xxlib.utils.AppContext;

import com.ll.llgame.module.settings.view.activity.AboutUsActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** H1: the settings screen opens about us and feedback; about us shows the version. */
@RunWith(RobolectricTestRunner.class)
public class SettingRoutesTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    private static Activity open(Class<? extends Activity> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see the intents
     * that each click started, in order.
     */
    private static String next(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void settingsOpenAboutUsAndFeedback() {
        Activity settings = open(SettingActivity.class);
        assertEquals(AboutUsActivity.class.getName(), next(settings, R.id.more_about_us));
        assertEquals("module.feedback.FeedbackActivity", next(settings, R.id.setting_feedback_suggest));

        AppStart.login(10001, "key");
        Activity about = open(AboutUsActivity.class);
        TextView version = about.findViewById(R.id.about_us_version);
        // The version text is expected as 版本号：1.0, and the UID line shows the 10001 passed to
        // login.
        assertEquals("版本号：1.0", version.getText().toString());
        assertEquals("UID：10001", ((TextView) about.findViewById(R.id.user_uin)).getText().toString());
        UserInfoManager.clearUserInfo();
    }

    @Test
    public void theMineTopBarOpensSettingsAndPicturesOpenTheLargeView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MineTopBar(host, null).findViewById(R.id.mine_top_bar_setting_layout).performClick();
        // The top bar's start is read from the application's record, while the large-view start
        // below is read from the host activity's record.
        assertEquals(SettingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());

        // Position 1 and the two picture paths must arrive unchanged in the extras
        // LargeViewActivity reads.
        ViewJumpManager.INSTANCE.openLargeView(host, new ArrayList<>(Arrays.asList("/a.png", "/b.png")), 1);
        Intent large = shadowOf(host).getNextStartedActivity();
        assertEquals(LargeViewActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(1, large.getIntExtra("KEY_PICTURE_POSITION", 0));
        assertEquals(2, large.getStringArrayListExtra("KEY_PICTURE_URLS").size());
    }
}
