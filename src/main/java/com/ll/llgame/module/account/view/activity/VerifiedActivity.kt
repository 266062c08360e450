/*
 * Collects a real name and ID number for identity certification. onCreate wires the back arrow and
 * confirm button, pre-fills both fields from UserInfoManager, and labels the button by whether a
 * real name is already stored. Confirm checks that both fields are non-empty, sends
 * updateAccountInfo through addRequest and logs a stat event chosen by that label. The response
 * leads to the account-error dialog, to success (register a listener, toast, finish), or to a
 * toast plus AccountManager.onLogoutResult(2). Back reports onLogoutResult(1) when no real name is
 * stored and asks before leaving while either field has text.
 */
package com.ll.llgame.module.account.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.proto.model.AccountProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.NameCertifyBinding
import com.ll.llgame.login.AccountManager
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.module.account.request.AccountRequest
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.activity.ActivityTransitionUtils
import com.xxlib.utils.log.Logger

class VerifiedActivity : GPUserBaseActivity() {

    private lateinit var binding: NameCertifyBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NameCertifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        fillUserInfo()
    }

    private fun initViews() {
        binding.titleBar.setLeftImgOnClickListener {
            onBackPressed()
        }
        setupIdCardInput(binding.inputIdNum)
        initConfirmButton()
    }

    private fun initConfirmButton() {
        binding.confirmButton.setOnClickListener {
            submitCertify()
        }
    }

    private fun fillUserInfo() {
        binding.titleBar.setTitle(R.string.my_info_certify_name_title)
        binding.inputRealName.setText(UserInfoManager.getUserInfo().realName)
        binding.inputIdNum.setText(UserInfoManager.getUserInfo().realId)
        // The label chosen here is read back in submitCertify to pick the stat event.
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().realName)) {
            binding.confirmButton.text = "修改"
        } else {
            binding.confirmButton.text = "提交"
        }
    }

    private fun submitCertify() {
        // Only emptiness is checked, so whitespace-only input passes.
        if (TextUtils.isEmpty(binding.inputRealName.text)) {
            showToast(R.string.login_forget_real_name_not_null)
            return
        }
        if (TextUtils.isEmpty(binding.inputIdNum.text)) {
            showToast(R.string.login_forget_idNum_not_null)
            return
        }

        val realName = binding.inputRealName.text
        val idCardNumber = binding.inputIdNum.text
        // The stat event below follows the button label, not the request's outcome, because it is
        // sent right after the request is queued.
        requestVerify(realName, idCardNumber)

        if (binding.confirmButton.text == "修改") {
            StatManager.getInstance().eventTracker.onEvent(102156)
        } else {
            StatManager.getInstance().eventTracker.onEvent(102129)
        }
    }

    private fun requestVerify(idCardName: String, idCardNumber: String) {
        addRequest(
            AccountRequest.updateAccountInfo(
                idCardName,
                idCardNumber,
                "",
                "",
                CallbackAdapter(object : RequestCallback {
                    override fun onSuccess(apiResponse: ApiResponse) {
                        Logger.d("VerifiedActivity", "result code : ${apiResponse.resultCode}")
                        hideLoading()
                        // The cast throws ClassCastException if data is not an AccountResponse.
                        val response = apiResponse.data as AccountProto.AccountResponse
                        Logger.d("VerifiedActivity", "proto code : ${response.code}")
                        // Code 1001 is read from apiResponse and 1004 or 1032 from the proto
                        // response; each of them opens the account-error dialog.
                        if (apiResponse.code == 1001
                            || response.code == 1004
                            || response.code == 1032
                        ) {
                            DialogUtils.showAccountErrorDialog(this@VerifiedActivity)
                        } else if (response.code == 0) {
                            handleSubmitSuccess()
                        } else {
                            // Falls back to the no-network string when the server message is
                            // empty.
                            if (!TextUtils.isEmpty(response.message)) {
                                showToast(response.message)
                            } else {
                                showToast(R.string.gp_game_no_net)
                            }
                            AccountManager.getInstance().onLogoutResult(2)
                        }
                    }

                    // Transport failure gets the same toast and logout result as an unrecognised
                    // code.
                    override fun onFailure(apiResponse: ApiResponse) {
                        hideLoading()
                        showToast(R.string.gp_game_no_net)
                        AccountManager.getInstance().onLogoutResult(2)
                    }

                    override fun onProgress(progress: Int, total: Int) {}
                }, this)
            )
        )
    }

    private fun handleSubmitSuccess() {
        // The listener acts after the activity has finished, which works because it is a nested,
        // non-inner class that holds no activity reference.
        UserInfoManager.addUserInfoListener(CertifySubmitListener())
        ToastUtils.show("提交成功")
        finish()
    }

    override fun onBackPressed() {
        // Reported before the dialog, so result 1 is sent even if the user then chooses to stay.
        if (TextUtils.isEmpty(UserInfoManager.getUserInfo().realName)) {
            AccountManager.getInstance().onLogoutResult(1)
        }
        // The exit animation is also applied before the user decides.
        ActivityTransitionUtils.applyExitAnimation(this)
        // Any text in either field triggers the confirmation instead of leaving at once.
        if (!TextUtils.isEmpty(binding.inputRealName.text)
                || !TextUtils.isEmpty(binding.inputIdNum.text)) {
            val dialog = CommonDialog()
            dialog.setTitle(getString(R.string.tips))
            dialog.setMessage("即将完成认证，确定离开页面吗？")
            dialog.setPositiveText("继续")
            dialog.setNegativeText("离开")
            dialog.setListener(object : CommonDialog.ConfirmDialogListener {
                // Positive keeps the page open; only the negative button finishes it.
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    this@VerifiedActivity.finish()
                }
            })
            DialogUtils.showDialog(this, dialog)
        } else {
            // With both fields empty, default back handling runs.
            super.onBackPressed()
        }
    }

    class CertifySubmitListener : UserInfoManager.UserInfoListener {
        override fun onSuccess() {
            // On a user-info success it notifies state 3 and then reports logout result 0;
            // onCancel does nothing.
            AccountManager.getInstance().notifyStateChanged(3)
            AccountManager.getInstance().onLogoutResult(0)
        }

        override fun onCancel() {}
    }

}
