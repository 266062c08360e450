/*
 * Shared base for login screens: it checks phone-state and storage permissions when the window
 * attaches, runs an account security check before logging in, and offers quick login and a path to
 * registration. Subclasses supply onPermissionDenied, which the permission flow calls, and
 * onLoginSuccess, which runs once the security check returns code 0. showCancelingDialog asks for
 * confirmation first and then calls loginWithAccount with the same account.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.proto.model.AccountProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.veltevio.app_ad_lib.core.AdManager
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.model.PermissionChecker
import com.ll.llgame.model.PermissionReporter
import com.ll.llgame.module.account.login.QuickLoginManager
import com.ll.llgame.module.account.request.AccountRequest
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.permission.PermissionRequest
import com.xxlib.utils.permission.PermissionRequester
import com.xxlib.utils.permission.PermissionResultCallback

abstract class LoginBaseActivity : GPUserBaseActivity() {


    /**
     * Called by checkPermissions when none of the listed permissions is denied at attach time, and
     * also when a later request comes back with an empty deny list.
     */
    protected abstract fun onPermissionDenied()

    protected abstract fun onLoginSuccess()

    protected fun showCancelingDialog(account: String) {
        val dialog = CommonDialog()
        dialog.setCancelable(true)
        dialog.setTitle(getString(R.string.tips))
        dialog.setMessage("您的账号正在申请注销，现在登录将解除注销申请状态。")
        dialog.setConfirmText("确定")
        dialog.setCancelText("取消")
        dialog.setListener(object : CommonDialog.ConfirmDialogListener {
            override fun onConfirm(dialog1: Dialog, context: Context) {
                dialog1.dismiss()
                loginWithAccount(account)
            }

            override fun onCancel(dialog1: Dialog, context: Context) {
                dialog1.dismiss()
            }
        })
        DialogUtils.show(this@LoginBaseActivity, dialog)
    }

    protected fun loginWithAccount(account: String) {
        showLoading()
        // requestSecurityCheck returns whether the request was sent; a false value is handled
        // after this call, and replies arrive through this callback.
        val isSuccess = AccountRequest.requestSecurityCheck(account, object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                // A reply without data is treated as a failure, so onFailure hides the loading
                // view and shows the no-network toast.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val accountResponse = result.data as AccountProto.AccountResponse
                if (accountResponse.code == 0) {
                    onLoginSuccess()
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(progress: Int, total: Int) {}
            // Hides loading on every failure path, then shows the server's message if the reply
            // has a non-empty one, and the no-network string otherwise.
            override fun onFailure(result: ApiResponse) {
                hideLoading()
                val accountResponse: AccountProto.AccountResponse
                if (result.data != null) {
                    accountResponse = result.data as AccountProto.AccountResponse
                    if (!TextUtils.isEmpty(accountResponse.message)) {
                        ToastUtils.show(accountResponse.message)
                    } else {
                        ToastUtils.show(R.string.gp_game_no_net)
                    }
                } else {
                    ToastUtils.show(R.string.gp_game_no_net)
                }
            }
        })
        if (!isSuccess) {
            hideLoading()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    /**
     * Runs the permission check each time the activity's window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkPermissions()
    }


    private fun checkPermissions() {
        // The request lists READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE; only the ones still
        // denied decide whether the explanation dialog appears.
        val request = PermissionRequest()
                .addPermissions()
                .addPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val denied = PermissionChecker.getDeniedPermissions(*request.permissions)
        // A null or empty list counts as all granted and skips the dialog.
        if (denied != null && denied.size > 0) {
            val dialog = CommonDialog()
            dialog.message = "未获取手机信息或存储权限，将无法使用登录注册功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许“手机信息”或“手机存储”权限"
            dialog.confirmText = "设置授权"
            dialog.cancelText = "取消"
            dialog.listener = object : CommonDialog.ConfirmDialogListener {
                override fun onConfirm(dialog1: Dialog, context: Context) {
                    dialog1.dismiss()
                    // After the system prompt, an empty deny list calls onPermissionDenied;
                    // otherwise the same explanation dialog is shown again, so the user loops
                    // until granting or cancelling. Either way, the list denied before the prompt
                    // and the granted list are reported, and AdManager is initialised.
                    PermissionRequester.request(this@LoginBaseActivity, request, object : PermissionResultCallback {
                        override fun onResult(sucArr: Array<String>, denyArr: Array<String>) {
                            if (denyArr.isEmpty()) {
                                onPermissionDenied()
                            } else {
                                DialogUtils.show(this@LoginBaseActivity, dialog)
                            }
                            PermissionReporter.report(denied, sucArr)
                            AdManager.getInstance().init()
                            PermissionChecker.reportResult("登录页面", denied, sucArr)
                        }
                    })
                }

                // Cancelling leaves the screen through onBackPressed.
                override fun onCancel(dialog1: Dialog, context: Context) {
                    dialog1.dismiss()
                    onBackPressed()
                }
            }
            DialogUtils.show(this, dialog)
        } else {
            onPermissionDenied()
        }
    }

    /**
     * isLogin is passed to QuickLoginManager unchanged; an unavailable manager and an unsupported
     * reply both show the same toast, and success needs no action here.
     */
    protected fun quickLogin(isLogin: Boolean) {
        if (QuickLoginManager.getInstance().isAvailable) {
            QuickLoginManager.getInstance().login(object : QuickLoginManager.QuickLoginListener {
                override fun onUnsupported() {
                    ToastUtils.show("暂不支持")
                }

                override fun onSuccess() {

                }

            }, isLogin)
        } else {
            ToastUtils.show("暂不支持")
        }
    }

    /**
     * Reports a statistic, then opens registration on whatever activity ActivityStack reports as
     * current.
     */
    protected fun openPhoneBindPage(isAutoGoToMain: Boolean) {
        StatManager.getInstance().statistics.report(102402)
        val activity = ActivityStack.currentActivity()
        ViewJumpManager.INSTANCE.openRegister(activity, isAutoGoToMain)
    }

}
