/*
 * Reads the login result and the auth flag from the starting intent, then either opens a login
 * page or hands the result to AccountManager, and finishes within the same onCreate without
 * setting any content.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;

import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.preference.PreferenceHelper;

/**
 * The go-between of a login: with result 0 it opens the login page the user used last (phone code
 * or account and password); any other result is handed to the waiting login caller. It then closes.
 */
public class LoginEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so an intent without LOGIN_RESULT opens a login page rather
        // than reporting a result.
        int result = getIntent().getIntExtra("LOGIN_RESULT", 0);
        boolean isFromAuth = getIntent().getBooleanExtra("IS_FROM_AUTH", false);
        if (result == 0) {
            // Any stored type other than 2, including none (default 0), falls back to
            // account-and-password login.
            if (PreferenceHelper.getInt("LAST_LOGIN_TYPE", 0) == 2) {
                ViewJumpManager.openPhoneVerifyCodeLogin(isFromAuth);
            } else {
                ViewJumpManager.INSTANCE.openAccountLogin(isFromAuth);
            }
        } else {
            AccountManager.getInstance().onLoginResult(result);
        }
        finish();
    }
}
