/*
 * Shows a user-id and password login form, sends the login request through LoginManager, and waits
 * for the outcome on the EventBus. The view setup runs from onPermissionDenied, which reads the
 * IS_FROM_AUTH extra first so the flag is set before any click handler passes it on. Clicks on the
 * login button, the bottom-layout buttons and the help dialog each report a stat event. A
 * LoadingState event then either closes the screen and reports 1 to AccountManager, or hides the
 * loading view and may prompt that the account does not exist. Backing out reports 2 instead.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevio.stat.core.StatManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.binding.AccountLoginBinding;
import com.ll.llgame.module.account.login.LoginManager;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.module.common.model.GameModels;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import app.config.UrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AccountLoginActivity extends LoginBaseActivity implements View.OnClickListener {

    private AccountLoginBinding binding;
    /**
     * Built on the first showHelpDialog call and reused after that, so its button listeners are
     * attached only once.
     */
    private BottomSheetDialog helpDialog;
    /**
     * Stays false unless the launching intent carries IS_FROM_AUTH. It is handed to every login
     * call and every screen opened from the bottom layout.
     */
    private boolean isFromAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must stay paired with the unregister in onDestroy; otherwise the bus keeps delivering
        // login results to a destroyed activity and holds a reference to it.
        EventBus.getDefault().register(this);
        StatManager.getInstance().getEventReporter().report(102406);
    }

    @Override
    protected void onPermissionDenied() {
        // The flag is read before the views are built, so it is already in place when any button
        // can be tapped.
        checkPermissions();
        initViews();
    }

    private void checkPermissions() {
        Intent intent = getIntent();
        // Without the extra the field keeps its default false; with it, the false fallback passed
        // to getBooleanExtra is never used.
        if (intent.hasExtra("IS_FROM_AUTH")) {
            isFromAuth = intent.getBooleanExtra("IS_FROM_AUTH", false);
        }
    }

    private void initViews() {
        //底部view
        LoginBottomLayout.ButtonState registerButtonState = new LoginBottomLayout.ButtonState();
        registerButtonState.setType(100002);
        // The activity is the listener, so the bottom buttons arrive in onClick and are told apart
        // there by view id.
        registerButtonState.setListener(this);
        binding.loginBottomLayout.setData(registerButtonState);

        binding.titleBar.setLeftImg(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatManager.getInstance().getEventReporter().report(102400);
                onBackPressed();
            }
        });

        // The password variation masks the typed characters.
        binding.activityLoginInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.activityLoginInputPassword.setRightText("获取帮助");
        binding.activityLoginInputPassword.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();

                StatManager.getInstance().getEventReporter().report(102410);
            }
        });

        initAccountInput(binding.activityLoginInputUserId);
        initPasswordInput(binding.activityLoginInputPassword);

        // Prefills the last stored account under REGISTER_CUR_ACCOUNT and puts the cursor after
        // its last character. The empty default means nothing is prefilled.
        String userId = PreferenceHelper.getString("REGISTER_CUR_ACCOUNT", "");
        if (!TextUtils.isEmpty(userId)) {
            binding.activityLoginInputUserId.setText(userId);
            binding.activityLoginInputUserId.getEditText().setSelection(userId.length());
        }

        // The scroll view may take focus ahead of its children. The user-id field then asks for
        // focus explicitly, so it is the field that starts focused.
        binding.activityLoginScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.activityLoginScrollView.setFocusable(true);
        binding.activityLoginScrollView.setFocusableInTouchMode(true);
        binding.activityLoginInputUserId.requestFocus();

        binding.activityLoginBtnLogin.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called. Finishing, the exit transition and result 2 to AccountManager
        // together replace the default back handling.
        finish();
        // 用户取消登录
        AccountManager.getInstance().onLoginResult(2);
        ActivityTransitionUtils.applyExitTransition(this);
    }

    // 登录按钮点击的触发事件

    @Override
    protected void onLoginSuccess() {
        // Despite its name, this sends the login request. The user id is checked for empty, then
        // the password, each with its own tip. Then the request goes out salted or plain,
        // depending on whether LoginManager has a salt for this id. The salt lookup runs before
        // the empty checks, so it also runs for an empty id.
        String userid = binding.activityLoginInputUserId.getText();
        String pwd = binding.activityLoginInputPassword.getText();
        String navSalt = LoginManager.getSalt(userid);
        if (TextUtils.isEmpty(userid)) {
            showTip(R.string.gp_user_login_user_name_null_toast);
        } else if (TextUtils.isEmpty(pwd)) {
            showTip(R.string.password_can_not_empty);
        } else {
            // Both branches treat a true return as "request sent" and show loading until the
            // result event arrives. A false return goes to onLoginSendFailed; only the request
            // call differs.
            if (!TextUtils.isEmpty(navSalt)) {//需要盐
                boolean flag = LoginManager.loginWithSalt(userid, pwd, navSalt, isFromAuth);
                if (flag) {
                    showLoading();
                } else {
                    onLoginSendFailed();
                }
            } else {
                boolean flag = LoginManager.login(userid, pwd, isFromAuth);
                if (flag) {
                    showLoading();
                } else {
                    onLoginSendFailed();
                }
            }
        }
    }

    private void showHelpDialog() {
        // Lazy build. Every lookup below is null-checked, so a layout without one of the views
        // just skips that setup step.
        if (helpDialog == null) {
            helpDialog = new BottomSheetDialog(this);
            helpDialog.setContentView(R.layout.bottom_dialog_login_help);
            // getWindow can be null. When it is not, the default bottom-sheet background is
            // replaced with a custom drawable.
            if (helpDialog.getWindow() != null) {
                View bottomSheet = helpDialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
            }
            View dialogView = helpDialog.findViewById(R.id.vip_tips_layout);
            if (dialogView != null) {
                // The content area is at least 60% of the screen height, truncated to int: a 2000
                // px screen gives 1200 px.
                dialogView.setMinimumHeight((int) (DensityUtils.getScreenHeight() * 0.6));
            }
            TextView findAccountBtn = helpDialog.findViewById(R.id.help_dialog_find_account);
            if (findAccountBtn != null) {
                findAccountBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.openSimpleWebView(AccountLoginActivity.this, "", UrlConfig.retrieveUrl, false, "", false);
                        StatManager.getInstance().getEventReporter().report(102404);
                        helpDialog.dismiss();
                    }
                });
            }
            TextView forgetPasswordBtn = helpDialog.findViewById(R.id.help_dialog_find_psw);
            if (forgetPasswordBtn != null) {
                forgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.INSTANCE.openForgetPassword(AccountLoginActivity.this);
                        StatManager.getInstance().getEventReporter().report(102405);
                        helpDialog.dismiss();
                    }
                });
            }
            TextView otherQuestionBtn = helpDialog.findViewById(R.id.help_dialog_other_question);
            if (otherQuestionBtn != null) {
                otherQuestionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button dismisses before opening the page; the other navigation
                        // buttons open their page first and dismiss afterward.
                        helpDialog.dismiss();
                        ViewJumpManager.openWebPageFrom(v.getContext(), "登录帮助");

                        StatManager.getInstance().getEventReporter().report(102411);
                    }
                });
            }
            TextView cancelBtn = helpDialog.findViewById(R.id.help_dialog_cancel);
            if (cancelBtn != null) {
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helpDialog.dismiss();
                    }
                });
            }
        }
        // The isShowing guard keeps repeated taps on the help text from calling show on a dialog
        // that is already visible.
        if (!helpDialog.isShowing()) {
            helpDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. A null state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(GameModels.LoadingState state) {
        if (state == null) {
            return;
        }
        // A true isLoading is handled as success: success toast, finish, then result 1 to
        // AccountManager.
        if (state.isLoading()) {
            dismissLoading();

            ToastUtils.show(R.string.account_login_toast_success);
            finish();
            AccountManager.getInstance().onLoginResult(1);
        } else {
            dismissLoading();
            // Only a retry count of 1035 prompts that the account does not exist, using the id
            // currently in the field. Any other failure value just hides the loading view.
            if (state.getRetryCount() == 1035) {
                String userid = binding.activityLoginInputUserId.getText();
                showAccountNotExist(userid);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The register, one-pass and verify-code buttons each pass isFromAuth to the next screen
        // and finish this one. Unlike onBackPressed, none of them report a result to
        // AccountManager.
        switch (v.getId()) {
            case R.id.activity_login_btn_login:
                onLoginSuccess();
                StatManager.getInstance().getEventReporter().report(102401);
                break;
            case R.id.login_bottom_layout_register:
                openPhoneBindPage(isFromAuth);
                finish();
                break;
            case R.id.login_bottom_layout_one_pass:
                StatManager.getInstance().getEventReporter().report(102409);
                quickLogin(isFromAuth);
                finish();
                break;
            case R.id.login_bottom_layout_login_with_phone_and_verify_code:
                StatManager.getInstance().getEventReporter().report(102408);
                ViewJumpManager.openPhoneVerifyCodeLogin(isFromAuth);
                finish();
                break;
        }
    }

}
