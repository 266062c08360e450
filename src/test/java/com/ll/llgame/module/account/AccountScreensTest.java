/*
 * Walks the account screens end to end against the server held by the StandIn rule. Helpers open
 * an activity with a "type" extra, type into a GameInputView's edit text, click and then idle the
 * main looper, and follow an intent a screen has started. The shared state is global:
 * UserInfoManager's user and PreferenceHelper's saved account are reset before each test. Checks
 * done on the device alone read the latest toast straight after a click, while results that need
 * the server go through AppStart.await. The tests cover register to relogin, empty fields,
 * phone-code login with real-name checks, the too-many-attempts dialog and a stopped server.
 */
package com.ll.llgame.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.view.widget.GameInputView;
import com.xxlib.utils.preference.PreferenceHelper;

import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.GPPhoneBindActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.VerifiedActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E1 through the account screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Port 0 takes a free port; the last test reaches the server through standIn.server to stop
     * it.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Before
    public void setUp() throws Exception {
        // The user session is global, so without this a test could start already logged in from
        // the one before.
        UserInfoManager.clearUserInfo();
        PreferenceHelper.put("REGISTER_CUR_ACCOUNT", "");
        // The permissions are granted up front, so screens that check them find them granted
        // rather than stopping on a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Every caller passes type 0 except the phone-bind screen, which is opened with 1.
     */
    private static Activity open(Class<? extends Activity> c, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("type", type);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * GameInputView wraps its field; the text goes into its inner EditText, which is the field the
     * screens read.
     */
    private static void type(Activity a, int id, String text) {
        ((GameInputView) a.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Idling after the click runs anything the click posted to the main thread, so a toast from a
     * check done on the device can be asserted on the very next line.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps id on from and opens the screen it starts, with the intent it starts it with. */
    private static Activity next(Activity from, int id) throws Exception {
        click(from, id);
        // getNextStartedActivity returns the started intent and removes it from the queue; the
        // click must have started an explicit intent, or getComponent() is called on null.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the same text still
        // satisfies the wait at once unless the toasts are reset first.
        AppStart.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void logoutFromMyInfo() {
        Activity info = open(MyInfoActivity.class, 0);
        click(info, R.id.activity_my_info_logout);
        // Logout asks for confirmation; the confirm button in the latest dialog must be pressed
        // before the user is logged out.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        assertFalse(UserInfoManager.getUserInfo().isLogined());
    }

    private static void login(String name, String password) {
        // Returns without waiting; each caller waits for the result it expects, such as a toast or
        // a logged-in user.
        Activity login = open(AccountLoginActivity.class, 0);
        type(login, R.id.activity_login_input_user_id, name);
        type(login, R.id.activity_login_input_password, password);
        click(login, R.id.activity_login_btn_login);
    }

    @Test
    public void registerLoginRenameChangePasswordLogoutAndLoginAgain() throws Exception {
        Activity reg = open(AccountRegisterActivity.class, 0);
        // The checks run one at a time in a fixed order: empty account, then mismatched passwords,
        // then the unchecked agreement, each with its own toast before any request is sent.
        click(reg, R.id.activity_ar_rpbop_register_submit);
        assertEquals("请输入帐号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.activity_ar_rpbop_ll_id_old_password, "newuser");
        type(reg, R.id.activity_ar_rpbop_password, "abc123");
        type(reg, R.id.activity_ar_rpbop_password_confirm, "abc124");
        click(reg, R.id.activity_ar_rpbop_register_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.activity_ar_rpbop_password_confirm, "abc123");
        click(reg, R.id.activity_ar_rpbop_register_submit);
        assertEquals("勾选同意后才能注册", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.activity_agree_policy);
        click(reg, R.id.activity_ar_rpbop_register_submit);
        // A successful registration also logs the user in; the nickname set from the reply is what
        // the wait checks.
        AppStart.await(() -> "newuser".equals(UserInfoManager.getUserInfo().getNickName()));
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        assertTrue(reg.isFinishing());

        logoutFromMyInfo();
        login("newuser", "abc123");
        AppStart.await(() -> "newuser".equals(UserInfoManager.getUserInfo().getNickName()));
        waitForToast("登录成功");

        // Opens the nickname screen the same way a user does, from the row on my info, and keeps
        // the intent that row starts.
        Activity nick = next(open(MyInfoActivity.class, 0), R.id.activity_my_info_nickname);
        type(nick, R.id.activity_set_user_info_nickname, "小星星");
        click(nick, R.id.activity_set_user_info_btn_finish);
        waitForToast("修改成功");
        assertEquals("小星星", UserInfoManager.getUserInfo().getNickName());

        Activity reset = next(open(MyInfoActivity.class, 0), R.id.activity_my_info_password);
        type(reset, R.id.reset_password_old_psw, "abc123");
        type(reset, R.id.reset_password_new_psw, "xyz789");
        type(reset, R.id.reset_password_confirm_psw, "xyz789");
        click(reset, R.id.reset_password_submit);
        waitForToast("密码设置成功");

        Activity bind = open(GPPhoneBindActivity.class, 1);
        type(bind, R.id.activity_phone_bind_input_phone_num, "13900139000");
        ((GameInputView) bind.findViewById(R.id.activity_phone_bind_input_verified_code)).getRightTextView().performClick();
        type(bind, R.id.activity_phone_bind_input_verified_code, "123456");
        // The confirm click sits inside the predicate, so a click that does not finish the screen
        // is simply made again until one does.
        AppStart.await(() -> { click(bind, R.id.activity_phone_bind_btn_confirm); return bind.isFinishing(); });
        assertEquals("13900139000", UserInfoManager.getUserInfo().getPhoneNum());

        logoutFromMyInfo();
        // After the change, the first password is refused and only the new one logs in.
        login("newuser", "abc123");
        waitForToast("密码错误");
        login("newuser", "xyz789");
        AppStart.await(() -> UserInfoManager.getUserInfo().isLogined());
        // The nickname set earlier comes back with the new login, showing that it was stored by
        // the server and not only kept on the device.
        AppStart.await(() -> "小星星".equals(UserInfoManager.getUserInfo().getNickName()));
    }

    @Test
    public void emptyFieldsAndUnknownAccountShowTheirMessages() throws Exception {
        Activity login = open(AccountLoginActivity.class, 0);
        ((GameInputView) login.findViewById(R.id.activity_login_input_password)).getRightTextView().performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.help_dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(login, R.id.activity_login_btn_login);
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_input_user_id, "someone");
        click(login, R.id.activity_login_btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_input_password, "pw");
        click(login, R.id.activity_login_btn_login);
        // An unknown account passes both local checks, so the server's answer is shown in a dialog
        // rather than a toast.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneCodeLoginCountsDownAndNeedsCodeAndAgreement() throws Exception {
        Activity page = open(PhoneVerifyCodeLoginActivity.class, 0);
        type(page, R.id.phone_verify_code_login_phone_num, "13800138000");
        GameInputView code = page.findViewById(R.id.phone_verify_code_login_verify_code);
        code.getRightTextView().performClick();
        // After the code request, the button shows a countdown whose text ends with "秒后重新获取".
        AppStart.await(() -> code.getRightTextView().getText().toString().endsWith("秒后重新获取"));
        click(page, R.id.phone_verify_code_login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.phone_verify_code_login_verify_code, "123456");
        click(page, R.id.phone_verify_code_login_btn);
        assertEquals("勾选同意后才能登录", ShadowToast.getTextOfLatestToast());
        click(page, R.id.phone_verify_code_login_protocol_agree);
        click(page, R.id.phone_verify_code_login_btn);
        AppStart.await(() -> UserInfoManager.getUserInfo().isLogined());
        AppStart.await(() -> "13800138000".equals(UserInfoManager.getUserInfo().getPhoneNum()));

        Activity verify = open(VerifiedActivity.class, 0);
        click(verify, R.id.name_certify_confirm);
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.name_certify_input_real_name, "张三");
        type(verify, R.id.name_certify_input_id_num, "110101199001011234");
        click(verify, R.id.name_certify_confirm);
        // the user's data is fetched again: the real name is kept (my info, the wallet's gate)
        AppStart.await(() -> "张三".equals(UserInfoManager.getUserInfo().getRealName()));
        // showedToast checks every toast shown, not only the latest, so a toast shown after "提交成功"
        // does not break this check.
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void repeatedWrongPasswordsEndInTheTooManyAttemptsDialog() throws Exception {
        Activity reg = open(AccountRegisterActivity.class, 0);
        type(reg, R.id.activity_ar_rpbop_ll_id_old_password, "tryuser");
        type(reg, R.id.activity_ar_rpbop_password, "right1");
        type(reg, R.id.activity_ar_rpbop_password_confirm, "right1");
        click(reg, R.id.activity_agree_policy);
        click(reg, R.id.activity_ar_rpbop_register_submit);
        AppStart.await(() -> UserInfoManager.getUserInfo().isLogined());
        logoutFromMyInfo();
        // Five refused attempts in a row; the sixth, with the right password, must then end in the
        // dialog rather than a login.
        for (int i = 0; i < 5; i++) {
            // Each attempt shows the same "密码错误" text; resetting first makes waitForToast wait for
            // this attempt's toast rather than the one before.
            ShadowToast.reset();
            login("tryuser", "wrong");
            waitForToast("密码错误");
        }
        login("tryuser", "right1");
        // The dialog or its message view may not exist yet while the login is still pending, so
        // both are checked for null before the text is read.
        AppStart.await(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            android.widget.TextView m = d == null ? null : d.findViewById(R.id.common_dialog_message);
            return m != null && m.getText().toString().startsWith("登录失败次数过多");
        });
    }

    @Test
    public void passwordLoginWithoutNetworkShowsLoginFailed() throws Exception {
        // With the server stopped before login, the request cannot reach it and the screen must
        // show "登录失败".
        standIn.server.stop();
        login("someone", "pw");
        waitForToast("登录失败");
    }
}
