/*
 * Registration form for an account id and password, with a policy-agreement toggle that must be
 * selected before the request is sent. onCreate inflates the binding, passes IS_FROM_AUTH to the
 * base class through setFromAuth, wires the listeners, then sets hints, input types and the
 * clickable agreement text. Submitting runs a fixed chain of checks in which the first failure
 * shows a message and stops. Input that passes goes to GPUserBaseActivity.register. Backing out
 * reports 2 to AccountManager as a cancel.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.binding.AccountRegisterBinding;
import com.ll.llgame.view.widget.LinkSpan;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;

import kotlin.Unit;

/**
 * 正式注册界面
 */

public final class AccountRegisterActivity extends GPUserBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any listener or text setup uses it.
     */
    private AccountRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AccountRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readAuthFlag();

        initListeners();

        initTexts();
    }

    /**
     * The returned Unit is ignored by onCreate. A null intent or a missing extra skips
     * setFromAuth, so the base class keeps whatever value it already holds.
     */
    private Unit readAuthFlag() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("IS_FROM_AUTH")) {
            setFromAuth(intent.getBooleanExtra("IS_FROM_AUTH", false));

        }

        return Unit.INSTANCE;
    }

    private void initListeners() {
        binding.titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatManager.getInstance().getEventReporter().report(102504);
                AccountRegisterActivity.this.onBackPressed();
            }
        });

        binding.activityArRpbopPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.activityArRpbopPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        initPasswordInput(binding.activityArRpbopPassword);
        initPasswordInput(binding.activityArRpbopPasswordConfirm);

        binding.activityArRpbopRegisterSubmit.setOnClickListener(this);

        binding.activityAgreePolicy.setOnClickListener(this);

        // Sets the toggle's initial state. validateAndRegister reads this selected state, not a
        // checkbox value.
        binding.activityAgreePolicy.setSelected(BuildConfigFlags.isPolicyAgreedByDefault);

    }

    private void initTexts() {
        binding.titleBar.setTitle("");
        binding.activityArRpbopLlIdOldPassword.setHint(R.string.register_gp_id_hint);
        // The account field is plain text, while the two password fields are masked in
        // initListeners.
        binding.activityArRpbopLlIdOldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.activityArRpbopPassword.setHint(R.string.register_password_hint);
        binding.activityArRpbopPasswordConfirm.setHint(R.string.register_password_confirm_hint);

        initAccountInput(binding.activityArRpbopLlIdOldPassword);

        binding.activityArRpbopRegisterSubmit.setText(R.string.register_register);

        // The first link covers characters 6 to 12 and opens the register agreement; the second
        // covers 13 to the end and opens the privacy policy. The offsets are fixed, so they must
        // match the text of register_agree_protocol.
        SpannableString spanString = new SpannableString(getString(R.string.register_agree_protocol));
        spanString.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.INSTANCE.openRegisterAgreement(AccountRegisterActivity.this);
            }
        }), 6, 12, 18);
        spanString.setSpan(new LinkSpan(getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openSimpleWebView(AccountRegisterActivity.this
                        , getString(R.string.privacy_policy_title), "http://user.portal.example/conceal.html", false, "", false);
            }
        }), 13, spanString.length(), 18);

        binding.activityArTips.setText(spanString);
        binding.activityArTips.setMovementMethod(LinkMovementMethod.getInstance()); // 链接生效必须设置方法
        // A transparent highlight means tapping a link leaves no colored background behind.
        binding.activityArTips.setHighlightColor(0);

    }

    private void submitRegister() {
        validateAndRegister();

        // The stat is reported after validation whether or not the request was sent.
        StatManager.getInstance().getEventReporter().report(102506);
    }

    private void validateAndRegister() {
        String userid = binding.activityArRpbopLlIdOldPassword.getText();
        String pwd = binding.activityArRpbopPassword.getText();
        String pwdCheck = binding.activityArRpbopPasswordConfirm.getText();
        // The checks run in order: empty id, empty password, empty confirmation, mismatch, then
        // agreement. Only the first failure is shown.
        if (TextUtils.isEmpty(userid)) {
            showTip(R.string.gp_user_login_empty_account_name);
        } else if (TextUtils.isEmpty(pwd)) {
            showTip(R.string.password_can_not_empty);
        } else if (TextUtils.isEmpty(pwdCheck)) {
            showTip(R.string.confirm_password_can_not_empty);
        } else {
            // The comparison is exact, so "abc" and "abc " count as different passwords.
            if (!pwd.equals(pwdCheck)) {
                showTip(R.string.password_not_same);
                return;
            }
            if (!binding.activityAgreePolicy.isSelected()) {
                ToastUtils.showText("勾选同意后才能注册");
                return;
            }
            GPUserBaseActivity.register(this, userid, pwd, null, null, null, 28, null);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // 用户取消登录
        AccountManager.getInstance().onLoginResult(2);
        ActivityTransitionUtils.applyExitTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_agree_policy:
                // Flips the selection, then reports one of two stat events according to the new
                // state.
                binding.activityAgreePolicy.setSelected(!binding.activityAgreePolicy.isSelected());
                if (binding.activityAgreePolicy.isSelected()) {
                    StatManager.getInstance().getEventReporter().report(102511);
                } else {
                    StatManager.getInstance().getEventReporter().report(102510);
                }
                break;
            case R.id.activity_ar_rpbop_register_submit:
                submitRegister();
                break;
        }
    }
}
