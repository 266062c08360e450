/*
 * Keeps one UserInfo for the signed-in user in a static field. It is loaded lazily from the
 * "user_info" SharedPreferences on the first getUserInfo and written back by save after every
 * change. The login reply, the server's account data and logout all fetch the object through
 * getUserInfo, change it, then call save; account-data updates and clearing also notify the
 * one-shot listeners. Salts are stored under "salt_" plus the user name and are carried over by
 * clearUserInfo, so they outlast logout. The instance fields (VIP level, balances, WeChat
 * nickname) live only in memory on INSTANCE.
 */
package com.ll.llgame.backsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.login.LoginManager;
import com.proto.model.AccountProto;
import com.xxlib.utils.AppContext;

/**
 * Holds the signed-in user and keeps it in SharedPreferences across starts.
 */
public class UserInfoManager {
    private static final String PREFS = "user_info";
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    /**
     * Null until the first getUserInfo; every static method that touches it is synchronized on the
     * class.
     */
    private static UserInfo userInfo;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        // Without an app context this returns null and callers skip reading and writing, so the
        // user then exists only in memory.
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfo getUserInfo() {
        // Loaded only once: later calls return the same object and do not read the preferences
        // again.
        if (userInfo == null) {
            userInfo = new UserInfo();
            SharedPreferences p = prefs();
            if (p != null) {
                // Missing keys give 0 and "", the values of a signed-out user.
                userInfo.setUin(p.getLong("uin", 0));
                userInfo.setLoginKey(p.getString("login_key", ""));
                userInfo.setUserName(p.getString("user_name", ""));
                userInfo.setNickName(p.getString("nick_name", ""));
                userInfo.setPhoneNum(p.getString("phone_num", ""));
                userInfo.setRealName(p.getString("real_name", ""));
                userInfo.setRealId(p.getString("real_id", ""));
                for (String key : p.getAll().keySet()) {
                    // Example: the key "salt_alice" puts "alice" with its value into the salts
                    // map; substring(5) drops the five-character prefix.
                    if (key.startsWith("salt_")) {
                        userInfo.getSalts().put(key.substring(5), p.getString(key, ""));
                    }
                }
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
            // getUserInfo returns the current object, so a save after saveUserInfo(info) writes
            // that info.
            UserInfo info = getUserInfo();
            p.edit().putLong("uin", info.getUin())
                    .putString("login_key", info.getLoginKey())
                    .putString("user_name", info.getUserName())
                    .putString("nick_name", info.getNickName())
                    .putString("phone_num", info.getPhoneNum())
                    .putString("real_name", info.getRealName())
                    .putString("real_id", info.getRealId())
                    .apply();
            // A second editor writes the salts. Salts are only added or overwritten in the file
            // here and are never removed from it.
            SharedPreferences.Editor salts = p.edit();
            for (java.util.Map.Entry<String, String> e : info.getSalts().entrySet()) {
                salts.putString("salt_" + e.getKey(), e.getValue());
            }
            salts.apply();
        }
    }

    public static synchronized void clearUserInfo() {
        // The salts are read before the user is replaced and are copied into the fresh UserInfo,
        // so save writes the new object's fields but keeps every salt.
        java.util.Map<String, String> salts = getUserInfo().getSalts();
        userInfo = new UserInfo();
        userInfo.getSalts().putAll(salts);
        save();
        notifyListeners();
    }

    /** Keeps the uin, login key and salt of a login reply; the salt is kept across logouts. */
    public static synchronized void saveLoginResult(AccountProto.UnityLoginRes res, String userName) {
        UserInfo info = getUserInfo();
        info.setUin(res.getUin());
        info.setLoginKey(res.getLoginKey());
        // The reply's user name wins; the name typed at login is used only when the reply has
        // none.
        info.setUserName(res.hasUserName() ? res.getUserName() : userName);
        if (res.hasToken()) {
            // The salt is keyed by the user name just set. Example: user "alice" with token "t" is
            // saved as "salt_alice" = "t".
            info.getSalts().put(info.getUserName(), res.getToken());
        }
        save();
    }

    /** Copies the server's account data (nickname, phone, real name) into the signed-in user. */
    public static synchronized void saveUserInfo(AccountProto.UserInfo data) {
        UserInfo info = getUserInfo();
        // Uin and user name change only when the proto has them. The other fields are always
        // copied, so absent ones take the proto's default values.
        if (data.hasUin()) {
            info.setUin(data.getUin());
        }
        if (data.hasUserName()) {
            info.setUserName(data.getUserName());
        }
        info.setNickName(data.getNickName());
        info.setPhoneNum(data.getPhoneNum());
        info.setRealName(data.getRealName());
        info.setRealId(data.getRealId());
        // The head image URL is not among the keys that save writes or getUserInfo reads, so it
        // lasts only in memory.
        info.setHeadImgUrl(data.getHeadImgUrl());
        save();
        notifyListeners();
    }

    /** Told once after the next change of the stored user data (addUserInfoListener asks for it). */
    public interface UserInfoListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * A copy-on-write list: each loop runs over a snapshot, so notifyListeners can remove entries
     * while it iterates.
     */
    private static final java.util.List<UserInfoListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Fetches the user's data again (LoginManager.fetchUserInfo); the listener hears when it is stored. */
    public static void addUserInfoListener(UserInfoListener listener) {
        // Every add also starts a new fetch; the listener is called when
        // saveUserInfo(AccountProto.UserInfo) or clearUserInfo next runs.
        listeners.add(listener);
        LoginManager.fetchUserInfo(false, false);
    }

    private static void notifyListeners() {
        // Each listener is removed before it is called, so it hears only one change; onCancel is
        // never called from here.
        for (UserInfoListener l : listeners) {
            listeners.remove(l);
            l.onSuccess();
        }
    }

    /** The badge of a VIP level (0 for none). */
    public static int getVipLevelIcon(int vipLevel) {
        // Any level above 0 gets the same badge; 0 or a negative level gets the "none" badge.
        return vipLevel > 0 ? com.ll.llgame.R.drawable.mine_vip_level_icon : com.ll.llgame.R.drawable.mine_vip_level_none;
    }

    /**
     * Instance state reached through getInstance; it is never saved to the preferences.
     */
    private int vipLevel;
    private float balance;
    private float rewardAmount;
    private float rechargeBalance;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(float rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /** The nickname of the WeChat account bound for exchange notices ("" while none is bound). */
    public String getWeChatNickName() {
        return weChatNickName;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName == null ? "" : weChatNickName;
    }

    private String weChatNickName = "";

    public float getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(float rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    private static final java.util.List<Runnable> logoutListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Run after every logout (AccountManager tells its login-state listeners). */
    /** The service QQ the start's init answer gave (ExchangeDataHolder keeps it). */
    /** The signed-in user's login key, the token pages are opened with ("" when signed out). */
    public static String getUserToken() {
        String key = getUserInfo().getLoginKey();
        // A null login key comes back as "", so callers can build page addresses without a null
        // check.
        return key == null ? "" : key;
    }

    public static String getServiceQQ() {
        return ExchangeDataHolder.serviceQq;
    }

    /** How the service QQ chat opens: 1, the QQ chat page (ViewJumpManager.openQqChat's way). */
    public static int getServiceQQKey() {
        // Always 1; no other way of opening the chat is chosen here.
        return 1;
    }

    public static void addLogoutListener(Runnable listener) {
        logoutListeners.add(listener);
    }

    /**
     * Clears the user first, which saves and notifies the one-shot listeners, then runs every
     * logout listener in the order they were added; logout listeners stay registered.
     */
    public static void logout() {
        clearUserInfo();
        for (Runnable r : logoutListeners) {
            r.run();
        }
    }

    /**
     * The instance getters read the shared static user, so every caller sees the same values.
     */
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
