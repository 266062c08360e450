package com.ll.llgame.module.account.login;

import android.text.TextUtils;

import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.xxlib.utils.preference.PreferenceHelper;

/**
 * The last account that signed in on this device (its name and salt are kept by
 * UserInfoManager). A cached login succeeds only while the stored login key is still accepted.
 */
public final class CachedAccountManager {
    private static final CachedAccountManager INSTANCE = new CachedAccountManager();

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public static CachedAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean hasCachedAccount() {
        UserInfo info = UserInfoManager.getUserInfo();
        return info.isLogined() || !TextUtils.isEmpty(PreferenceHelper.getString("REGISTER_CUR_ACCOUNT"));
    }

    /** Checks the stored login key with the server; success fetches the user's data. */
    public void loginWithCallback(final Callback callback, boolean isFromAuth) {
        if (!UserInfoManager.getUserInfo().isLogined()) {
            callback.onFailure();
            return;
        }
        LoginManager.checkAuth(new com.ll.llgame.module.account.view.activity.AuthActivity.AuthCallback() {
            @Override
            public void onAuthSuccess() {
                LoginManager.fetchUserInfo(false, false);
                callback.onSuccess();
            }

            @Override
            public void onAuthExpired() {
                callback.onFailure();
            }

            @Override
            public void onAuthFailure(String message) {
                callback.onFailure();
            }
        });
    }
}
