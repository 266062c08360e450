/*
 * Coordinates account flows for the app as a process-wide singleton: it launches the phone-bind,
 * verification and login-screen activities, holds the callback each flow reports back to, and
 * broadcasts account state changes to registered listeners on the main thread. Each start method
 * stores its callback first, and the matching on...Result method delivers the code and then drops
 * what it stored, so a result is only heard if it arrives after the start call. login chooses
 * between a cached-account login and the login screen from saved preferences. requestUserInfo
 * fetches settings from the server and copies the user data into UserInfoManager through
 * applyUserInfo, which announces state 3; a logout reported by UserInfoManager announces state 2.
 */
package com.ll.llgame.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.account.login.CachedAccountManager;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.module.account.view.activity.GPPhoneBindActivity;
import com.ll.llgame.module.account.view.activity.LoginEmptyActivity;
import com.ll.llgame.module.account.view.activity.VerifiedActivity;
import com.protocol.pb.AppSettingProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.preference.PreferenceHelper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 登录管理者
 */
public class AccountManager {

    /**
     * Only one login caller is remembered: each login call replaces it, and onLoginResult clears
     * it after one delivery.
     */
    private LoginCallback loginCallback;
    /**
     * Single slot like loginCallback: replaced by each startPhoneBind and cleared by
     * onPhoneBindResult.
     */
    private PhoneBindCallback phoneBindCallback;
    /**
     * Created lazily by startVerification and set back to null by onLogoutResult, so it holds
     * every callback registered since the last result; null and empty both mean nothing is
     * waiting.
     */
    private CopyOnWriteArrayList<LogoutCallback> logoutCallbacks;
    // 登录方式
    private int loginType = -1;

    /**
     * Cached application context and a Handler on its main looper, both filled lazily and kept for
     * the life of the singleton.
     */
    private Context appContext;
    private Handler mainHandler;

    // 全局监听用户状态
    private CopyOnWriteArrayList<LoginStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private static AccountManager instance;

    /**
     * Runs only for the single instance, so the logout listener is registered once, and any logout
     * UserInfoManager reports reaches the state listeners as change code 2.
     */
    private AccountManager() {
        UserInfoManager.addLogoutListener(() -> notifyStateChanged(2));
    }

    /**
     * Lazily creates the instance under a lock on the class, so concurrent first calls still share
     * one instance and one logout registration.
     */
    public static AccountManager getInstance() {
        synchronized (AccountManager.class) {
            if (instance == null) {
                instance = new AccountManager();
            }
            return instance;
        }
    }

    /**
     * Stays -1 until setLoginType is called; nothing in this class reads the value itself.
     */
    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * 打开手机验证界面
     *
     * @param activity 从activity跳转
     */
    public void startPhoneBind(final Context activity, PhoneBindCallback callback) {
        // Overwrites any earlier bind callback, so only the latest caller of startPhoneBind hears
        // onPhoneBindResult.
        this.phoneBindCallback = callback;
        Intent enrollIntent = new Intent(activity, GPPhoneBindActivity.class);
        // Starting an activity from a Context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(activity instanceof Activity)) {
            enrollIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        enrollIntent.putExtra("type", 1);
        activity.startActivity(enrollIntent);
    }

    /**
     * Delivers the code to the stored callback once and clears it; later calls, or calls with no
     * bind pending, do nothing.
     */
    public void onPhoneBindResult(int errorCode) {
        if (phoneBindCallback != null) {
            phoneBindCallback.onResult(errorCode);
            phoneBindCallback = null;
        }
    }

    public void startVerification(LogoutCallback callback) {
        // A null callback is not queued, but the verification screen is still opened.
        if (callback != null) {
            if (logoutCallbacks == null) {
                logoutCallbacks = new CopyOnWriteArrayList<>();
            }
            logoutCallbacks.add(callback);
        }

        // Launches from the application context, hence the unconditional NEW_TASK flag.
        Context ctx = AppContext.getContext();
        Intent intent = new Intent(ctx, VerifiedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Calls every callback queued by startVerification in the order added, then drops the whole
     * list so each is notified at most once; the next startVerification starts a fresh list.
     */
    public void onLogoutResult(int errorCode) {
        if (logoutCallbacks != null && logoutCallbacks.size() > 0) {
            for (LogoutCallback callback : logoutCallbacks) {
                callback.onResult(errorCode);
            }
            logoutCallbacks = null;
        }
    }

    /**
     * Shorthand for login with isFromAuth false.
     */
    public void login(final Context activity, LoginCallback callback) {
        login(activity, callback, false);
    }

    public void login(final Context activity, LoginCallback callback, boolean isFromAuth) {
        // Stored before choosing a path so onLoginResult can deliver to it whichever path is
        // taken.
        this.loginCallback = callback;

        // Chooses the path from the saved last login type, 0 when none was saved: 1 or 2 open the
        // login screen, 3 tries the cached account, and any other value falls back to the
        // REGISTER_CUR_ACCOUNT check below.
        final int lastLoginType = PreferenceHelper.getInt("LAST_LOGIN_TYPE", 0);
        if (lastLoginType == 1 || lastLoginType == 2) {
            openLoginEmpty(activity, 0, isFromAuth);
        } else if (lastLoginType == 3) {
            loginWithCachedAccount(isFromAuth);
        } else {
            final String abouSdkAccount = PreferenceHelper.getString("REGISTER_CUR_ACCOUNT");
            // An empty saved account, or one whose first character is a digit, goes to the
            // cached-account login; e.g. "9ab" takes the cached path while "ab9" opens the login
            // screen. The empty check comes first so charAt(0) is never reached on an empty
            // string.
            if (TextUtils.isEmpty(abouSdkAccount) || Character.isDigit(abouSdkAccount.charAt(0))) {
                loginWithCachedAccount(isFromAuth);
            } else {
                openLoginEmpty(activity, 0, isFromAuth);
            }
        }
    }

    /**
     * Tries the cached account and opens the login screen when there is none or the attempt fails;
     * success adds nothing in this method.
     */
    private void loginWithCachedAccount(final boolean isFromAuth) {
        if (CachedAccountManager.getInstance().hasCachedAccount()) {
            CachedAccountManager.getInstance().loginWithCallback(new CachedAccountManager.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    // Uses the application context, so openLoginEmpty takes its non-Activity
                    // branch.
                    openLoginEmpty(AppContext.getContext(), 0, isFromAuth);
                }
            }, isFromAuth);
        } else {
            openLoginEmpty(AppContext.getContext(), 0, isFromAuth);
        }
    }

    /**
     * Sends an unbind for the current user name and only logs the outcome; no local account state
     * is changed here.
     */
    public void logout() {
        boolean request = AccountRequest.requestUnbind(UserInfoManager.getInstance().getUserName(),
            new RequestCallback() {
                @Override
                public void onSuccess(ApiResponse response) {
                    Logger.log("UserCenterEngine", "请求登出成功");
                }

                @Override
                public void onFailure(ApiResponse response) {
                    Logger.log("UserCenterEngine", "请求登出失败--errorCode：" + response.getErrorCode());
                }

                @Override
                public void onProgress(int current, int total) {

                }
            });

        // A false return from requestUnbind is logged as a no-network failure, separate from the
        // callback's failure log.
        if (!request) {
            Logger.log("UserCenterEngine", "请求登出失败--无网络");
        }
    }

    /**
     * Shorthand for openLoginEmpty with isFromAuth false.
     */
    public static void openLoginEmpty(Context activity, int errorCode) {
        openLoginEmpty(activity, errorCode, false);
    }

    public static void openLoginEmpty(Context activity, int errorCode, boolean isFromAuth) {
        //展示游戏登录中介界面
        Intent loginIntent = new Intent(activity, LoginEmptyActivity.class);
        // 清除返回栈
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(activity instanceof Activity)) {
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The login screen receives the error code and the auth flag as the LOGIN_RESULT and
        // IS_FROM_AUTH extras.
        loginIntent.putExtra("LOGIN_RESULT", errorCode);
        loginIntent.putExtra("IS_FROM_AUTH", isFromAuth);
        activity.startActivity(loginIntent);
    }

    /**
     * Same one-shot delivery as onPhoneBindResult, for the stored login callback.
     */
    public void onLoginResult(int errorCode) {
        if (loginCallback != null) {
            loginCallback.onResult(errorCode);
            loginCallback = null;
        }
    }

    /**
     * The contains check keeps a listener from being registered twice, so it is notified once per
     * change.
     */
    public void addStateListener(LoginStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(LoginStateListener listener) {
        // Removing a listener that was never added just returns false from the list; any exception
        // is logged rather than thrown.
        try {
            stateListeners.remove(listener);
        } catch (Exception e) {
            Logger.logError("UserCenterEngine", e);
        }
    }

    /**
     * Posts the broadcast to the main looper, so listeners run on the main thread; with no
     * application context there is no handler and the change is dropped without notice. Codes sent
     * from this class are 2 on logout and 3 after user info is applied. Null entries are skipped,
     * and the copy-on-write list lets a listener add or remove listeners during the loop.
     */
    public void notifyStateChanged(final int changed) {
        if (getMainHandler() != null) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    for (LoginStateListener listener : stateListeners) {
                        if (listener != null) {
                            listener.onStateChanged(changed);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stays null, and is retried on the next call, while AppContext has no application context.
     */
    private Context getAppContext() {
        if (appContext == null) {
            appContext = AppContext.getApplicationContext();
        }
        return appContext;
    }

    /**
     * Built once on the application's main looper; returns null while no context is available,
     * which notifyStateChanged checks.
     */
    public Handler getMainHandler() {
        if (mainHandler == null && getAppContext() != null) {
            mainHandler = new Handler(getAppContext().getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Only a non-null response with a body, result 0 and non-null user data reaches applyUserInfo;
     * every other outcome is routed to onFailure, which just logs.
     */
    public void requestUserInfo() {
        AccountRequest.requestAppSettings(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response != null && response.body != null) {
                    AppSettingProto.AppSettingMsg rsp = (AppSettingProto.AppSettingMsg) response.body;
                    if (rsp.getResult() == 0) {
                        AppSettingProto.UserData pb_user_data = rsp.getUserData();
                        if (pb_user_data != null) {
                            applyUserInfo(pb_user_data);
                        } else {
                            onFailure(response);
                        }
                    } else {
                        onFailure(response);
                    }
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.log("UserCenterEngine", "请求用户基础信息失败");
            }

            @Override
            public void onProgress(int current, int total) {

            }
        });
    }

    /**
     * Copies VIP level, balance, reward amount and recharge balance into UserInfoManager and saves
     * them before posting state 3, so listeners read the new values.
     */
    public void applyUserInfo(AppSettingProto.UserData userData) {
        UserInfoManager.getInstance().setVipLevel(userData.getVipLevel());
        UserInfoManager.getInstance().setBalance(userData.getBalance());
        UserInfoManager.getInstance().setRewardAmount(userData.getRewardAmount());
        UserInfoManager.getInstance().setRechargeBalance(userData.getRechargeBalance());
        UserInfoManager.save();

        notifyStateChanged(3);
    }

}
