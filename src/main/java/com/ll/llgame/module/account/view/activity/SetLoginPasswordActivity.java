/*
 * Lets the user set a new login password after checking it twice, and the integer "type" read from
 * the launching Intent picks what submit does. Type 2 resets the password through the inherited
 * resetPasswordBySmsCode, using the mobile number and SMS code passed in the Intent. Type 3 calls
 * setLoginPassword, hides the back image and shows a "next time" button. For any other type the
 * checks still run but no request is sent. The activity listens on EventBus between onCreate and
 * onDestroy and closes when a loading LoadingState is posted.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.SetLoginPasswordBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.module.common.model.GameModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SetLoginPasswordActivity extends GPUserBaseActivity {
    public static final Companion companion = new Companion();
    /**
     * Defaults to 1 and changes only when the Intent carries a "type" extra.
     */
    private int type = 1;
    private String mobileNum;
    private String smsCode;
    private SetLoginPasswordBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SetLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The register call is matched by the unregister in onDestroy, so that EventBus does not
        // keep a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // The extras must be read before the type checks below, or type would still be the default
        // 1.
        readIntentExtras();

        //界面初始化
        binding.titleTipsText.setText(R.string.gp_game_set_password_title);
        binding.titleBar.setLeftImageButton(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Calls the superclass back handling directly, because this class overrides
                // onBackPressed with an empty body and that override would otherwise swallow the
                // tap.
                SetLoginPasswordActivity.super.onBackPressed();
            }
        });
        if (type == 3) {
            binding.titleBar.hideLeftImage();
            binding.nextTimeText.setVisibility(View.VISIBLE);
            binding.nextTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Skipping closes the screen, posts a loading LoadingState and notifies the
                    // account manager with state 1. The onLoginResultEvent handler also receives
                    // that event.
                    finish();
                    GameModels.LoadingState event = new GameModels.LoadingState();
                    event.setLoading(true);
                    EventBus.getDefault().post(event);
                    AccountManager.getInstance().notifyStateChanged(1);
                    StatManager.getInstance().getEventReporter().report(102432);
                }
            });

            StatManager.getInstance().getEventReporter().report(102430);
        }

        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.passwordConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.passwordInput.setHint(R.string.register_password_hint);

        initPasswordInput(binding.passwordInput);
        initPasswordInput(binding.passwordConfirmInput);

        // The submit listener is found by view id rather than through the binding.
        findViewById(R.id.activity_prsp_rpbm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                submitPassword();
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("KEY_MOBILE_NUM")) {
                mobileNum = intent.getStringExtra("KEY_MOBILE_NUM");
            }

            if (intent.hasExtra("KEY_SMS_CODE")) {
                smsCode = intent.getStringExtra("KEY_SMS_CODE");
            }

            if (intent.hasExtra("type")) {
                type = intent.getIntExtra("type", 1);
            }

        }
    }

    private void submitPassword() {
        // The type-3 stat event is reported on every submit tap, before validation, so taps that
        // then fail a check are counted too.
        if (type == 3) {
            StatManager.getInstance().getEventReporter().report(102431);
        }

        String newPsw = binding.passwordInput.getText();
        String confirmPsw = binding.passwordConfirmInput.getText();
        if (TextUtils.isEmpty(newPsw)) {
            showToast(R.string.password_can_not_empty);
            return;
        }

        if (TextUtils.isEmpty(confirmPsw)) {
            showToast(R.string.confirm_password_can_not_empty);
            return;
        }

        if (!newPsw.equals(confirmPsw)) {
            showToast(R.string.password_not_same);
            return;
        }

        if (type == 2) {
            resetPasswordBySmsCode(newPsw, mobileNum, smsCode);
        } else if (type == 3) {
            setLoginPassword(newPsw);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultEvent(final GameModels.LoadingState event) {
        if (event == null) {
            return;
        }

        // Any LoadingState with loading set closes this screen, wherever it was posted from, and
        // events that are not loading are ignored.
        if (event.isLoading()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
