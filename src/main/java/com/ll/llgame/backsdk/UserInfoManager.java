package com.ll.llgame.backsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ll.llgame.model.UserInfo;
import com.xxlib.utils.AppContext;

/**
 * Holds the signed-in user and keeps it in SharedPreferences across starts.
 */
public class UserInfoManager {
    private static final String PREFS = "user_info";
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private static UserInfo userInfo;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
            SharedPreferences p = prefs();
            if (p != null) {
                userInfo.setUin(p.getLong("uin", 0));
                userInfo.setLoginKey(p.getString("login_key", ""));
                userInfo.setUserName(p.getString("user_name", ""));
            }
        }
        return userInfo;
    }

    public static synchronized void saveUserInfo(UserInfo info) {
        userInfo = info;
        save();
    }

    public static synchronized void save() {
        SharedPreferences p = prefs();
        if (p != null) {
            UserInfo info = getUserInfo();
            p.edit().putLong("uin", info.getUin())
                    .putString("login_key", info.getLoginKey())
                    .putString("user_name", info.getUserName())
                    .apply();
        }
    }

    public static synchronized void clearUserInfo() {
        userInfo = new UserInfo();
        save();
    }

    public static void logout() {
        clearUserInfo();
    }

    public long getUin() {
        return getUserInfo().getUin();
    }

    public String getLoginKey() {
        return getUserInfo().getLoginKey();
    }

    public String getUserName() {
        return getUserInfo().getUserName();
    }

    public boolean isLogined() {
        return getUserInfo().isLogined();
    }
}
