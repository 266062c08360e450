/*
 * Signs a user in with a phone number and an SMS verification code. onCreate inflates the layout,
 * subscribes to EventBus and reports the page view; the views are wired in onPermissionDenied,
 * which first reads the IS_FROM_AUTH extra and then calls initViews. The login button runs
 * onLoginSuccess, which validates the inputs and the protocol checkbox before calling
 * LoginManager.loginByPhoneCode, and a GameModels.LoadingState event delivered on the main thread
 * finishes the flow. isFromAuth is handed on to every screen this one switches to, and backing out
 * with unsaved input asks for confirmation first.
 */
package com.ll.llgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityPhoneVerifyCodeLoginBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.account.login.LoginManager;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.llgame.view.widget.LinkSpan;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号验证码登录页面
 */
public final class PhoneVerifyCodeLoginActivity extends LoginBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; each access checks it for null and throws an uninitialized-property
     * exception rather than failing later.
     */
    private ActivityPhoneVerifyCodeLoginBinding binding;
    /**
     * Stays false unless the launching intent carries IS_FROM_AUTH; it is passed to LoginManager
     * and to each login screen opened from here.
     */
    private boolean isFromAuth;

    /**
     * Static accessor so anonymous listeners can reach the binding with the same null check; it
     * throws if onCreate has not assigned it yet.
     */
    public static final ActivityPhoneVerifyCodeLoginBinding getBinding(PhoneVerifyCodeLoginActivity activity) {
        ActivityPhoneVerifyCodeLoginBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return activityBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用ViewBinding加载布局文件
        ActivityPhoneVerifyCodeLoginBinding inflate = ActivityPhoneVerifyCodeLoginBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityPhoneVerifyCodeL…g.inflate(layoutInflater)");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView((View) binding.getRoot());
        // Pairs with the unregister in onDestroy; onLoginResultEvent is delivered only while
        // registered.
        EventBus.getDefault().register(this);
        StatManager.getInstance().getReporter().report(102420);
    }

    @Override
    protected void onPermissionDenied() {
        // The auth flag is read before the views are wired.
        checkPermissions();
        initViews();
    }

    /**
     * 读取是否从授权页进入
     */
    private final void checkPermissions() {
        Intent intent = getIntent();
        // Without the extra the field keeps its current value, false by default; with the extra
        // present, a non-boolean or missing value also reads as false.
        if (intent.hasExtra("IS_FROM_AUTH")) {
            isFromAuth = intent.getBooleanExtra("IS_FROM_AUTH", false);
        }
    }

    /**
     * 初始化界面
     */
    private final void initViews() {
        // 设置底部布局组件
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        LoginBottomLayout loginBottomLayout = binding.loginBottom;
        LoginBottomLayout.ButtonState buttonState = new LoginBottomLayout.ButtonState();
        // The bottom layout reports its clicks to this activity's onClick, where the register,
        // account-and-password and one-pass ids are handled.
        buttonState.setType(100001);
        buttonState.setListener(this);
        Unit unit = Unit.INSTANCE;
        loginBottomLayout.setData(buttonState);

        // 设置标题栏
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhoneVerifyCodeLoginActivity.this.onBackPressed();
            }
        });

        // 设置手机号输入框
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setupPhoneInput(binding.phoneNumView);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        GameInputView phoneNumInput = binding.phoneNumView;
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, giving a numeric keyboard for both the
        // phone and the code fields.
        phoneNumInput.setInputType(2);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        GameInputView verifyCodeInput = binding.verifyCodeView;
        verifyCodeInput.setInputType(2);

        // A saved phone number is prefilled with the cursor placed after its last character; an
        // 11-digit value puts the selection at 11, and an empty saved value leaves the field
        // blank.
        String savedAccount = PreferenceHelper.getString("PHONE_VERIFY_CODE_ACCOUNT", "");
        if (StringUtils.isNotEmpty(savedAccount)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            GameInputView accountInput = binding.phoneNumView;
            accountInput.setText(savedAccount);
            accountInput.getEditText().setSelection(savedAccount.length());
        }

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // 让子控件优先获取焦点
        ScrollView scrollView = binding.scrollView;
        // 131072 is ViewGroup.FOCUS_BEFORE_DESCENDANTS, and the scroll view is made focusable in
        // both touch and non-touch modes so it can hold focus itself.
        scrollView.setDescendantFocusability(131072);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.verifyCodeView.setRightTextClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatManager.getInstance().getReporter().report(102422);
                PhoneVerifyCodeLoginActivity activity = PhoneVerifyCodeLoginActivity.this;
                GameInputView phoneInput = PhoneVerifyCodeLoginActivity.getBinding(activity).phoneNumView;
                Intrinsics.checkNotNullExpressionValue(phoneInput, "binding.phoneVerifyCodeLoginPhoneNum");
                // Sends the phone field's current text with no emptiness check here; true and 108
                // are passed to requestVerifyCode unchanged.
                activity.requestVerifyCode(true, phoneInput.getText(), 108);
            }
        });

        // 焦点设置在手机号输入框
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Focus is requested on the phone field after the scroll view's focus setup above.
        binding.phoneNumView.requestFocus();

        // 设置登录按钮点击事件
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.loginButton.setOnClickListener(this);

        // 设置注册协议及点击事件
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ImageView protocolAgree = binding.protocolAgree;
        protocolAgree.setOnClickListener(this);
        // The initial checkbox state comes from a build flag; onClick toggles it, and
        // onLoginSuccess refuses to log in while it is unselected.
        protocolAgree.setSelected(BuildConfigFlags.protocolAgreedByDefault);

        CharSequence agreeText = getString(R.string.register_agree_protocol);
        final SpannableString protocolText = new SpannableString(agreeText);
        // The two links cover fixed character ranges of register_agree_protocol: 6 up to 12 (end
        // exclusive) opens the registration agreement and 13 to the end opens the privacy page, so
        // character 12 is not linked; flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and rewording
        // the string means moving these offsets.
        int startIndex = 6;
        protocolText.setSpan((LinkSpan) new LinkSpan(getResources().getColor(R.color.tips_color), false, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewJumpManager.INSTANCE.openRegisterAgreement((Context) PhoneVerifyCodeLoginActivity.this);
            }
        }), startIndex, 12, 18);
        int privacyStartIndex = 13;
        protocolText.setSpan((LinkSpan) new LinkSpan(getResources().getColor(R.color.tips_color), false, (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhoneVerifyCodeLoginActivity activity = PhoneVerifyCodeLoginActivity.this;
                ViewJumpManager.openSimpleWebView((Context) activity, activity.getString(R.string.privacy_policy_title),
                        "http://user.example/conceal.html", false, "", false);
            }
        }), privacyStartIndex, protocolText.length(), 18);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView protocolTextView = binding.protocolText;
        protocolTextView.setText((CharSequence) protocolText);
        // LinkMovementMethod is what lets the LinkSpan click handlers fire on tap, and a highlight
        // color of 0 removes the tap highlight.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTextView.setHighlightColor(0);
    }

    @Override
    protected void startCountdown(int finalCount) {
        // The label changes only while a countdown is active: the resend text turns gray, is
        // disabled, and shows finalCount through the get-again format string.
        if (isCountingDown()) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            GameInputView verifyCodeInput = binding.verifyCodeView;
            verifyCodeInput.getRightTextView().setTextColor(verifyCodeInput.getResources().getColor(R.color.font_gray_ccc));
            verifyCodeInput.setRightTextEnabled(false);
            verifyCodeInput.setRightText((CharSequence) getString(R.string.gp_game_input_get_vcode_again, Integer.valueOf(finalCount)));
        }
    }

    @Override
    protected void onCountdownFinished() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        GameInputView verifyCodeInput = binding.verifyCodeView;
        // When the countdown ends, the resend link's color is restored, it is enabled again and it
        // shows the get-again text.
        verifyCodeInput.getRightTextView().setTextColor(verifyCodeInput.getResources().getColor(R.color.tips_color));
        verifyCodeInput.setRightTextEnabled(true);
        verifyCodeInput.setRightText((CharSequence) getString(R.string.login_get_verified_code_again));
    }

    @Override
    public void onBackPressed() {
        StatManager.getInstance().getReporter().report(102421);
        // With unsaved input the user must confirm first; otherwise this screen finishes and the
        // empty login screen opens with 2 and the auth flag, then the exit animation runs.
        if (hasUnsavedInput()) {
            showBackConfirmDialog();
        } else {
            finish();
            AccountManager.openLoginEmpty((Context) this, 2, isFromAuth);
            ActivityTransitionUtils.finishWithAnim(this);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The login button runs validation and login through onLoginSuccess; each bottom-layout
        // action opens another screen, finishes this one and then reports its event.
        int id = view.getId();
        if (id == R.id.phone_verify_code_login_btn) {
            onLoginSuccess();
        } else if (id == R.id.phone_verify_code_login_protocol_agree) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView protocolAgree = binding.protocolAgree;
            Intrinsics.checkNotNullExpressionValue(protocolAgree, "binding.phoneVerifyCodeLoginProtocolAgree");
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView currentAgree = binding.protocolAgree;
            Intrinsics.checkNotNullExpressionValue(currentAgree, "binding.phoneVerifyCodeLoginProtocolAgree");
            // The new state is the inverse of the current one, and the event reported below
            // depends on the state after the toggle.
            boolean selected = !currentAgree.isSelected();
            protocolAgree.setSelected(selected);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView updatedAgree = binding.protocolAgree;
            Intrinsics.checkNotNullExpressionValue(updatedAgree, "binding.phoneVerifyCodeLoginProtocolAgree");
            if (updatedAgree.isSelected()) {
                StatManager.getInstance().getReporter().report(102426);
            } else {
                StatManager.getInstance().getReporter().report(102425);
            }
        } else if (id == R.id.login_bottom_layout_register) {
            openRegister(isFromAuth);
            finish();
            StatManager.getInstance().getReporter().report(102429);
        } else if (id == R.id.login_bottom_layout_login_with_account_and_psw) {
            ViewJumpManager.INSTANCE.openAccountLogin(isFromAuth);
            finish();
            StatManager.getInstance().getReporter().report(102427);
        } else if (id == R.id.login_bottom_layout_one_pass) {
            quickLogin(isFromAuth);
            finish();
            StatManager.getInstance().getReporter().report(102428);
        }
    }

    /**
     * Builds the confirmation shown when backing out with typed input; confirming leaves the same
     * way as the no-input back path.
     */
    private final void showBackConfirmDialog() {
        CommonDialog.ConfirmDialogListener confirmDialogListener = (CommonDialog.ConfirmDialogListener) new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                // Input state is reset before leaving. Like the no-input back path, this call
                // passes isFromAuth.
                PhoneVerifyCodeLoginActivity.this.resetState();
                dialog.dismiss();
                PhoneVerifyCodeLoginActivity.this.finish();
                AccountManager.openLoginEmpty((Context) PhoneVerifyCodeLoginActivity.this, 2, PhoneVerifyCodeLoginActivity.this.isFromAuth);
                ActivityTransitionUtils.finishWithAnim(PhoneVerifyCodeLoginActivity.this);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                dialog.dismiss();
            }
        };
        // Title, message and button texts come from resources; the listener above handles both
        // buttons.
        String title = getString(R.string.tips);
        String message = getString(R.string.gp_user_sms_code_back_confirm_tips);
        String okText = getString(R.string.ok);
        showConfirmDialog(title, message, okText, getString(R.string.cancel), confirmDialogListener);
    }

    @Override
    protected void onLoginSuccess() {
        StatManager.getInstance().getReporter().report(102423);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        GameInputView phoneNumInput = binding.phoneNumView;
        Intrinsics.checkNotNullExpressionValue(phoneNumInput, "binding.phoneVerifyCodeLoginPhoneNum");
        String phoneNum = phoneNumInput.getText();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        GameInputView verifyCodeInput = binding.verifyCodeView;
        Intrinsics.checkNotNullExpressionValue(verifyCodeInput, "binding.phoneVerifyCodeLoginVerifyCode");
        String verifyCode = verifyCodeInput.getText();
        // Checks run in order and stop at the first failure: an empty phone shows the phone hint,
        // an empty code shows the code hint, and an unchecked protocol shows a toast. With both
        // fields empty, only the phone hint appears.
        if (TextUtils.isEmpty(phoneNum)) {
            showHint(R.string.register_phone_hint);
        } else if (TextUtils.isEmpty(verifyCode)) {
            showHint(R.string.register_verified_code_hint);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ImageView protocolAgree = binding.protocolAgree;
            Intrinsics.checkNotNullExpressionValue(protocolAgree, "binding.phoneVerifyCodeLoginProtocolAgree");
            if (!protocolAgree.isSelected()) {
                ToastUtils.showText((CharSequence) "勾选同意后才能登录");
            } else if (LoginManager.loginByPhoneCode(phoneNum, verifyCode, isFromAuth)) {
                onLoginSucceeded();
            } else {
                onLoginFailed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(GameModels.LoadingState data) {
        // Null events are ignored.
        if (data == null) {
            return;
        }

        // A set loading flag is handled as a successful login: the loading indicator is dismissed,
        // a success toast is shown, this screen finishes and the empty login screen opens with 1
        // and the auth flag.
        if (data.isLoading()) {
            // 登录成功
            dismissLoading();
            ToastUtils.show(R.string.account_login_toast_success);
            finish();
            AccountManager.openLoginEmpty((Context) this, 1, isFromAuth);
        } else {
            dismissLoading();
            // Otherwise only the loading indicator is dismissed; the canceling dialog, given the
            // current phone text, is shown only when the retry count equals 1035.
            if (data.getRetryCount() == 1035) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                GameInputView phoneNumInput = binding.phoneNumView;
                Intrinsics.checkNotNullExpressionValue(phoneNumInput, "binding.phoneVerifyCodeLoginPhoneNum");
                showCancelingDialog(phoneNumInput.getText());
            }
        }
    }

}
