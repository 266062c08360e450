/*
 * Lets the user change their password in one of two ways, chosen by whether the stored user info
 * has a phone number. With a number, the old-password field is hidden and the form asks for an SMS
 * code; without one, the phone and SMS fields are hidden and the old password is asked for
 * instead. onCreate inflates the binding, then sets up the title bar and the form. A submit click
 * runs the checks in a fixed order and then passes the input to the inherited
 * resetPasswordBySmsCode or modifyPassword. The base class's countdown callbacks relabel the SMS
 * button while it waits.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.binding.ResetPasswordBinding;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.StringUtils2;

/**
 * 重置密码界面
 */
public final class ResetPassWordActivity extends GPUserBaseActivity implements View.OnClickListener {
    /**
     * Holds the inflated views; it is set in onCreate before any other method reads it.
     */
    private ResetPasswordBinding binding;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        initViews();
        // Runs after setContentView, because it reads and changes views from the binding.
        setupFormFields();
    }

    private void initViews() {
        initTitleBar();
    }

    private void initTitleBar() {
        GPGameTitleBar titleBar = binding.titleBar;
        titleBar.setTitle(R.string.reset_password_title);
        // This activity is the single click listener for both the back image and the submit
        // button, and onClick tells them apart by view id.
        titleBar.setLeftImgOnClickListener(this);
    }

    private void setupFormFields() {
        // The phone number read at this point fixes which fields are shown, and
        // submitResetPassword checks the same condition again so the checks match the visible
        // fields.
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getPhoneNum())) {
            binding.resetPasswordOldPsw.setVisibility(View.GONE);
            binding.resetPasswordPhoneNum.setText(getString(
                    R.string.phone_num,
                    StringUtils2.formatPhoneNum(UserInfoManager.getUserInfo().getPhoneNum())));
            binding.resetPasswordSmsCode.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    String phoneNum;
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    // The phone number is read again from user info at click time, and the typed
                    // text of the phone field is used only when that number is empty.
                    if (TextUtils.isEmpty(userInfo.getPhoneNum())) {
                        phoneNum = binding.resetPasswordPhoneNum.getText().toString();
                    } else {
                        phoneNum = UserInfoManager.getUserInfo().getPhoneNum();
                    }
                    // Passes false and the request code 103 through unchanged to the inherited SMS
                    // request, which is expected to drive the countdown callbacks below.
                    requestSmsCode(false, phoneNum, 103);

                }
            });
        } else {
            // The old-password field is masked only on this branch because it is hidden on the
            // other one.
            binding.resetPasswordOldPsw.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            binding.resetPasswordPhoneNum.setVisibility(View.GONE);
            binding.resetPasswordSmsCode.setVisibility(View.GONE);

            initPasswordInput(binding.resetPasswordOldPsw);
        }

        binding.resetPasswordNewPsw.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.resetPasswordConfirmPsw.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        initPasswordInput(binding.resetPasswordNewPsw);
        initPasswordInput(binding.resetPasswordConfirmPsw);

        binding.resetPasswordSubmit.setOnClickListener(this);
    }

    private void submitResetPassword() {
        // The old password is read on both paths but is used only by modifyPassword.
        String oldPsw = binding.resetPasswordOldPsw.getText();
        String newPsw = binding.resetPasswordNewPsw.getText();
        String confirmPsw = binding.resetPasswordConfirmPsw.getText();
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getPhoneNum())) {
            // The code is trimmed, so input of only spaces counts as empty and stops the submit.
            String smsCode = binding.resetPasswordSmsCode.getText().trim();
            if (TextUtils.isEmpty(smsCode)) {
                showToast(R.string.login_forget_sms_code_not_null);
                return;
            }
        } else {
            if (TextUtils.isEmpty(oldPsw)) {
                showToast(R.string.origin_password_null_toast);
                return;
            }
        }

        // The checks run in order and stop at the first failure, showing a toast without sending a
        // request. For example, new "abc" with confirm "abd" gets past the empty checks and stops
        // at the mismatch.
        if (TextUtils.isEmpty(newPsw)) {
            showToast(R.string.new_password_null_toast);
            return;
        }

        if (TextUtils.isEmpty(confirmPsw)) {
            showToast(R.string.confirm_password_can_not_empty);
            return;
        }

        // The passwords are compared exactly, with no trimming, so a trailing space makes them
        // differ.
        if (!newPsw.equals(confirmPsw)) {
            showToast(R.string.password_not_same);
            return;
        }
        // Chooses the request by the same phone-number condition as the first check: the SMS path
        // sends the stored number and the trimmed code, and the other path sends the new and old
        // passwords.
        UserInfo mUserInfo = UserInfoManager.getUserInfo();
        if (!TextUtils.isEmpty(mUserInfo.getPhoneNum())) {
            String mMobile = UserInfoManager.getUserInfo().getPhoneNum();
            String smsCode = binding.resetPasswordSmsCode.getText().trim();
            resetPasswordBySmsCode(newPsw, mMobile, smsCode);
        } else {
            modifyPassword(newPsw, oldPsw);
        }
    }

    @Override
    protected void onCountdownTick(final int second) {
        // The tick can arrive after the activity has gone, so the label and colour are only
        // updated while it is alive.
        if (isActivityAlive()) {
            binding.resetPasswordSmsCode.setRightText(
                    getString(R.string.gp_game_input_get_vcode_again, second));
            // During the countdown the label shows the remaining seconds in grey, and
            // onCountdownFinished turns it back to blue with the get-again text.
            binding.resetPasswordSmsCode.getRightTextView().setTextColor(binding.resetPasswordSmsCode.getResources().getColor(R.color.font_gray_999));
        }
    }

    @Override
    protected void onCountdownFinished() {
        binding.resetPasswordSmsCode.setRightText(
                getString(R.string.login_get_verified_code_again));
        binding.resetPasswordSmsCode.getRightTextView().setTextColor(binding.resetPasswordSmsCode.getResources().getColor(R.color.common_blue));
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.left_img: {
                finish();
                break;
            }
            case R.id.reset_password_submit: {
                submitResetPassword();
                break;
            }
            default:
                break;
        }
    }
}
