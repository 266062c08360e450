/*
 * Runs the account login flows through AccountRequest and turns the replies into stored user
 * state, preferences and UI events. In each login variant, a reply with code 0 and a login result
 * is saved through UserInfoManager, tagged with LAST_LOGIN_TYPE and followed by fetchUserInfo.
 * Every other outcome goes to handleLoginResult, which shows an error and posts a LoadingState
 * with isLoading false. loginByUnity chains a token request into loginByPassword. fetchUserInfo
 * runs on the thread pool and then either opens the password setup screen or posts a loading event
 * and notifies AccountManager. checkAuth reports through an AuthCallback and posts no events.
 */
package com.ll.llgame.module.account.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.proto.model.AccountProto.AccountResponse
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.veltevio.basic_lib.util.state.AppStateManager
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.core.ThreadPool
import com.ll.llgame.backsdk.BuildConfigFlags
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.login.AccountManager
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.module.account.request.AccountRequest
import com.ll.llgame.module.account.request.PasswordRequest
import com.ll.llgame.module.account.view.activity.AuthActivity.AuthCallback
import com.ll.llgame.module.account.view.activity.SetLoginPasswordActivity
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.AppContext
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.preference.PreferenceHelper
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus

object LoginManager {

    private val TAG = "LoginManager"

    /**
     * Salts are kept per user name in UserInfoManager's user info. loginByUnity also stores its
     * server-issued token here under the uid.
     */
    fun setSalt(userName: String, salt: String) {
        UserInfoManager.getUserInfo().setSalt(userName, salt)
    }

    @JvmStatic
    fun getSalt(userName: String): String {
        return UserInfoManager.getUserInfo().getSalt(userName)
    }

    /**
     * 帐号密码登录
     */
    @JvmStatic
    fun loginByPassword(
        userName: String,
        signedPassword: String?,
        nonce: String?,
        fromAccountPage: Boolean
    ): Boolean {
        // If signedPassword or nonce is null, the !! operators throw NullPointerException before
        // any request is made. The Boolean from requestPasswordLogin is returned unchanged.
        return AccountRequest.requestPasswordLogin(
            userName,
            signedPassword!!,
            nonce!!,
            object : RequestCallback {
                override fun onSuccess(result: ApiResponse?) {
                    // A reply with no payload goes to onFailure, which shows the generic login
                    // error and posts the loading event.
                    if (result == null || result.data == null) {
                        onFailure(result)
                        return
                    }

                    // The cast assumes the payload is an AccountResponse; any other type throws
                    // ClassCastException.
                    val loginRsp = result.data as AccountResponse
                    if (loginRsp.code == 0) {
                        // A success code without unityLoginRes is handled like a failure, so the
                        // error path runs and nothing empty is saved.
                        if (loginRsp.unityLoginRes == null) {
                            onFailure(result)
                            return
                        }
                        // Reported only for a successful password login, before any state is
                        // saved.
                        StatManager.getInstance().reporter.report(102407)

                        // The login result is saved first, then the user name is remembered and
                        // LAST_LOGIN_TYPE is set to 1. fetchUserInfo then runs with its defaults,
                        // so there is no no-network toast and no password setup screen.
                        UserInfoManager.saveLoginResult(loginRsp.unityLoginRes, userName)
                        PreferenceHelper.put("REGISTER_CUR_ACCOUNT", userName)
                        PreferenceHelper.put("LAST_LOGIN_TYPE", 1)

                        fetchUserInfo()
                    } else {
                        // On code 1026 the stored salt for this name is overwritten with an empty
                        // string before the error is shown.
                        if (loginRsp.code == 1026) {
                            // 清空盐值
                            UserInfoManager.getUserInfo().setSalt(userName, "")
                        }
                        onFailure(result)
                    }
                }

                // When a payload is present, handleLoginResult can show the server's message and
                // use its code. Without a payload it falls back to the generic error.
                override fun onFailure(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        handleLoginResult(null, fromAccountPage)
                        return
                    }

                    // This logs the transport error code. The response code inside the payload is
                    // what decides the message.
                    Logger.i(TAG, "requestLogin, result.mErrorCode = " + result.mErrorCode)

                    val loginRsp = result.data as AccountResponse

                    handleLoginResult(loginRsp, fromAccountPage)
                }

                override fun onProgress(totalSize: Int, downloadedSize: Int) {
                    // ignore
                }
            })
    }

    /** Password login with the salt the server gave this name (LoginBaseActivity's form). */
    @JvmStatic
    fun loginWithSalt(userName: String, password: String, salt: String, fromAccountPage: Boolean): Boolean {
        // The password goes through PasswordRequest.cipher, and the salt is passed as
        // loginByPassword's nonce.
        return loginByPassword(userName, PasswordRequest.cipher(password), salt, fromAccountPage)
    }

    /** Password login without a stored salt. */
    @JvmStatic
    fun login(userName: String, password: String, fromAccountPage: Boolean): Boolean {
        // This is the same as loginWithSalt, but with an empty nonce.
        return loginByPassword(userName, PasswordRequest.cipher(password), "", fromAccountPage)
    }

    /**
     * 验证码登录
     */
    @JvmStatic
    fun loginByPhoneCode(
        userName: String,
        code: String,
        fromAccountPage: Boolean
    ): Boolean {
        // The reply handling matches loginByPassword, except for the stored keys, the
        // LAST_LOGIN_TYPE value and the follow-up fetch.
        return AccountRequest.requestLoginWithVerifyCode(
            userName,
            code,
            object : RequestCallback {
                override fun onSuccess(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        onFailure(result)
                        return
                    }

                    val loginRsp = result.data as AccountResponse

                    if (loginRsp.code == 0) {
                        if (loginRsp.unityLoginRes == null) {
                            onFailure(result)
                            return
                        }

                        StatManager.getInstance().reporter.report(102424)

                        UserInfoManager.saveLoginResult(loginRsp.unityLoginRes, userName)
                        // The name is remembered under its own key, separate from the password
                        // login's REGISTER_CUR_ACCOUNT.
                        PreferenceHelper.put(
                            "PHONE_VERIFY_CODE_ACCOUNT",
                            userName
                        )
                        PreferenceHelper.put("LAST_LOGIN_TYPE", 2)

                        // This is true only when the UNITY_LOGIN flag is on and the server marked
                        // the result successful. It becomes fetchUserInfo's needSetPassword, so a
                        // true value opens the password setup screen instead of posting the
                        // loading event. For example, with the flag off the value is false and the
                        // normal loading event follows.
                        val isUnitySuccess = BuildConfigFlags.UNITY_LOGIN.isEnabled &&
                                loginRsp.unityLoginRes.success

                        fetchUserInfoOnLogin(isUnitySuccess)
                    } else {
                        onFailure(result)
                    }
                }

                // The failure path is identical to loginByPassword's: payload errors go to
                // handleLoginResult, and a missing payload gives the generic error.
                override fun onFailure(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        handleLoginResult(null, fromAccountPage)
                        return
                    }

                    Logger.i(TAG, "requestLogin, result.mErrorCode = " + result.mErrorCode)

                    val loginRsp = result.data as AccountResponse

                    handleLoginResult(loginRsp, fromAccountPage)
                }

                override fun onProgress(totalSize: Int, downloadedSize: Int) {
                    // ignore
                }
            })
    }

    /**
     * 先获取盐值，再用帐号密码登录
     */
    @JvmStatic
    fun loginByUnity(uid: String, token: String, fromAccountPage: Boolean): Boolean {
        // The first request sends only the uid. Its reply's unityLoginRes.token is stored as the
        // uid's salt, and then loginByPassword sends the caller's token as the signed password
        // with that new value as the nonce. The final outcome is therefore handled by the password
        // login callbacks, including their type 1 preferences.
        return AccountRequest.requestLoginByToken(
            uid,
            object : RequestCallback {
                override fun onSuccess(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        onFailure(result)
                        return
                    }

                    val loginRsp = result.data as AccountResponse
                    // A nonzero code or a missing login result ends the chain here through
                    // onFailure.
                    if (loginRsp.code != 0 || loginRsp.unityLoginRes == null) {
                        onFailure(result)
                        return
                    }
                    val tokenRes = loginRsp.unityLoginRes
                    val newToken = tokenRes.token
                    if (null == newToken) {
                        onFailure(result)
                    } else {
                        setSalt(uid, newToken)
                        // The Boolean from this nested call is discarded; loginByUnity returns
                        // only the first request's Boolean.
                        loginByPassword(uid, token, newToken, fromAccountPage)
                    }
                }

                // Unlike the other variants, this path logs nothing before handling the failure.
                override fun onFailure(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        handleLoginResult(null, fromAccountPage)
                        return
                    }

                    val loginRsp = result.data as AccountResponse

                    handleLoginResult(loginRsp, fromAccountPage)
                }

                override fun onProgress(totalSize: Int, downloadedSize: Int) {
                    // ignore
                }
            })
    }

    @JvmStatic
    fun loginWithToken(
        uid: String,
        token: String,
        nonce: String,
        fromAccountPage: Boolean
    ): Boolean {
        // uid, token and nonce are all sent in a single request. On success the login is recorded
        // as LAST_LOGIN_TYPE 3.
        return AccountRequest.requestLoginByOnePass(
            uid,
            token,
            nonce,
            object : RequestCallback {
                override fun onSuccess(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        onFailure(result)
                        return
                    }

                    val loginRsp = result.data as AccountResponse

                    if (loginRsp.code == 0) {
                        if (loginRsp.unityLoginRes == null) {
                            onFailure(result)
                            return
                        }

                        // Reported only on success. 102416 below is reported only for a reply
                        // whose code is not 0.
                        StatManager.getInstance().reporter.report(102415)

                        // save user info
                        UserInfoManager.saveLoginResult(loginRsp.unityLoginRes, uid)
                        PreferenceHelper.put(
                            "LAST_LOGIN_TYPE",
                            3
                        )

                        val isUnitySuccess = BuildConfigFlags.UNITY_LOGIN.isEnabled &&
                                loginRsp.unityLoginRes.success

                        fetchUserInfoOnLogin(isUnitySuccess)
                    } else {
                        onFailure(result)
                        // The failure is handled before the report. A code-0 reply that lacks a
                        // login result reaches onFailure without this report.
                        StatManager.getInstance().reporter.report(102416)
                    }
                }

                override fun onFailure(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        handleLoginResult(null, fromAccountPage)
                        return
                    }

                    Logger.i(TAG, "requestLogin, result.mErrorCode = " + result.mErrorCode)

                    if (result.data != null) {
                        val loginRsp = result.data as AccountResponse

                        handleLoginResult(loginRsp, fromAccountPage)
                    }
                }

                override fun onProgress(totalSize: Int, downloadedSize: Int) {
                    // ignore
                }
            })
    }

    /**
     * 校验登录状态
     */
    @JvmStatic
    fun checkAuth(callback: AuthCallback?) {
        // requestAccountInfo returns a Boolean that is checked after the callback object is built.
        val result = AccountRequest.requestAccountInfo(object : RequestCallback {
            override fun onSuccess(result: ApiResponse?) {
                if (result == null || result.data == null) {
                    onFailure(result)
                    return
                }

                val loginRsp = result.data as AccountResponse

                // Only code 0 together with action 14 counts as authenticated. Any other reply,
                // including code 0 with a different action, goes to onFailure.
                if (loginRsp.code == 0 && loginRsp.action == 14) {
                    callback?.onAuthSuccess()
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse?) {
                // A null result ends here without calling the callback.
                if (result == null) {
                    return
                }

                // errorCode 1001 on the response, or code 1004 in the payload, counts as expired,
                // and the stored user info is cleared before onAuthExpired. For example, a payload
                // with code 1004 leads to expired, while code 5 leads to onAuthFailure with the
                // payload message.
                if (result.errorCode == 1001 ||
                    result.data != null && (result.data as AccountResponse).code == 1004
                ) {
                    // 清除账号信息
                    UserInfoManager.clearUserInfo()

                    callback?.onAuthExpired()
                } else {
                    callback?.onAuthFailure(
                        if (result.data != null) (result.data as AccountResponse).message else null
                    )
                }
            }

            override fun onProgress(totalSize: Int, downloadedSize: Int) {
                // ignore
            }
        })

        // When requestAccountInfo returns false, the caller gets onAuthFailure(null) right away.
        if (!result && callback != null) {
            callback.onAuthFailure(null)
        }
    }

    /**
     * The message or dialog is shown first, then the event is posted even for codes that show
     * nothing, such as 1035.
     */
    private fun handleLoginResult(loginRsp: AccountResponse?, fromAccountPage: Boolean) {
        showLoginError(loginRsp, fromAccountPage)

        // retryCount carries the server response code, or 1005 when there is no payload. For
        // example, a reply with code 1036 opens the dialog and then posts retryCount 1036.
        val retryCount = loginRsp?.code ?: 1005

        val event = GameModels.LoadingState()
        event.isLoading = false
        event.retryCount = retryCount
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun fetchUserInfo(showNoNetToast: Boolean = false, needSetPassword: Boolean = false) {
        // The call returns at once; the request and the branch where it is not sent both run on a
        // ThreadPool worker.
        ThreadPool.getInstance().execute {
            Logger.i("InitManager", "requestUserinfo")
            val result = AccountRequest.requestAccountInfo(object : RequestCallback {
                override fun onSuccess(result: ApiResponse?) {
                    if (result == null || result.data == null) {
                        onFailure(result)
                        return
                    }
                    val rsp = result.data as AccountResponse
                    // This uses the same acceptance rule as checkAuth: code 0 with action 14.
                    if (rsp.code == 0 && rsp.action == 14) {
                        val userInfo = rsp.userInfo
                        // A valid reply without userInfo changes nothing, posts no event and does
                        // not notify AccountManager.
                        if (userInfo != null) {
                            UserInfoManager.saveUserInfo(userInfo)

                            // This branch resets the app state and opens SetLoginPasswordActivity
                            // with type 3 from ActivityStack's current activity. It posts no
                            // LoadingState and does not notify AccountManager.
                            if (needSetPassword) {
                                AppStateManager.getInstance().reset()
                                val intent = Intent(
                                    AppContext.getContext(),
                                    SetLoginPasswordActivity::class.java
                                )
                                intent.putExtra("type", 3)
                                ActivityStack.currentActivity().startActivity(intent)
                            } else {
                                // The loading event with isLoading true is posted before
                                // AccountManager is told about state 1.
                                GameModels.LoadingState().apply {
                                    this.isLoading = true

                                    EventBus.getDefault().post(this)
                                }

                                // 回调登录结果
                                AccountManager.getInstance().notifyStateChanged(1)
                            }
                        }
                    } else {
                        onFailure(result)
                    }
                }

                override fun onFailure(result: ApiResponse?) {
                    Logger.i(
                        TAG,
                        "requestUserinfo onFailure result.mErrorCode" + result?.mErrorCode
                    )
                    if (showNoNetToast) {
                        ToastUtils.show(AppContext.getAppContext(), R.string.gp_game_no_net)
                    }

                    val event = GameModels.LoadingState()
                    event.isLoading = false
                    // Here retryCount is the transport error code, not the server's response code
                    // used by handleLoginResult. A failure without a result counts as 1005, like
                    // the not-sent case below.
                    event.retryCount = result?.mErrorCode ?: 1005
                    EventBus.getDefault().post(event)
                }

                override fun onProgress(totalSize: Int, downloadedSize: Int) {
                    // ignore
                }
            })

            // When requestAccountInfo returns false, the same toast and event as onFailure are
            // produced, with the fixed code 1005.
            if (!result) {
                if (showNoNetToast) {
                    ToastUtils.show(AppContext.getAppContext(), R.string.gp_game_no_net)
                }
                val event = GameModels.LoadingState()
                event.isLoading = false
                event.retryCount = 1005
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * Used by the phone-code and one-pass logins. Failures always show the no-network toast, and
     * isUnitySuccess becomes needSetPassword.
     */
    private fun fetchUserInfoOnLogin(isUnitySuccess: Boolean) {
        fetchUserInfo(true, isUnitySuccess)
    }

    /**
     * Code 1035 shows nothing, and 1036 opens the dialog instead of a toast. Code 1028 clears the
     * stored user info and then still shows a toast. Any other code shows the server message, or a
     * generic text with the code appended: a reply with code 7 and an empty message shows the text
     * ending in (7).
     */
    private fun showLoginError(result: AccountResponse?, fromAccountPage: Boolean) {
        if (null == result) {
            ToastUtils.show("登录失败")
            return
        }
        if (result.code == 1035) {
            return
        }

        if (result.code == 1036) {
            showTooManyAttempts(fromAccountPage)
            return
        }

        if (result.code == 1028) {
            UserInfoManager.clearUserInfo()
        }

        if (!TextUtils.isEmpty(result.message)) {
            ToastUtils.show(result.message)
        } else {
            ToastUtils.show("登录失败(" + result.code + ")")
        }
    }

    /**
     * 102418 is reported when the dialog is shown, and 102419 only after confirming.
     */
    private fun showTooManyAttempts(fromAccountPage: Boolean) {
        StatManager.getInstance().reporter.report(102418)

        val dialog = CommonDialog()
        dialog.isCancelable = true
        dialog.title = AppContext.getContext().getString(R.string.tips)
        dialog.message = "登录失败次数过多，请次日重试，或切换到账号密码登录"
        dialog.confirmText = "切换"
        dialog.cancelText = "取消"
        dialog.setConfirmListener(object : CommonDialog.ConfirmDialogListener {
            // If the dialog's context is an activity, that activity is finished before the account
            // login page opens through ViewJumpManager.
            override fun onConfirm(dialog: Dialog, context: Context) {
                dialog.dismiss()
                if (context is Activity) {
                    context.finish()
                }

                ViewJumpManager.INSTANCE.openAccountLogin(fromAccountPage)

                StatManager.getInstance().reporter.report(102419)
            }

            // Cancel opens the empty login through AccountManager with 2 and the same
            // fromAccountPage, then dismisses and finishes the hosting activity.
            override fun onCancel(dialog: Dialog, context: Context) {
                AccountManager.openLoginEmpty(context, 2, fromAccountPage)
                dialog.dismiss()
                if (context is Activity) {
                    context.finish()
                }
            }
        })
        DialogUtils.show(dialog)
    }
}
