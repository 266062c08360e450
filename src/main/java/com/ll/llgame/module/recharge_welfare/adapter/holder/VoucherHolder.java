/*
 * Drives the claim button of a voucher row. A tap by a logged-out user starts login. For a
 * logged-in user, the value from VoucherData.getState either starts a claim or opens a dialog
 * naming the required VIP level, with a link to the VIP gift page. A claim shows loading on the
 * current activity and sends the voucher id; the reply rewrites the row's VoucherInfo state, then
 * shows a success dialog or an error toast. Response code 1001 leads to a relogin dialog.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.proto.data.VoucherProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.utils.ActivityStack;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherBaseHolder;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;

import app.config.UrlConfig;

public class VoucherHolder extends VoucherBaseHolder {

    public VoucherHolder(View itemView) {
        super(itemView);

        binding.btnTypeText.setOnClickListener(view -> onVoucherClick(view));
    }

    /**
     * Only state 0 (claim) and state 1 (VIP dialog) react to a tap; any other state leaves the tap
     * without effect.
     */
    private void onVoucherClick(View view) {
        if (UserInfoManager.getUserInfo().isLogined()) {
            switch (VoucherData.getState((VoucherData) t_3)) {
                case 0:
                    receiveVoucher((VoucherData) t_3);
                    break;
                case 1:
                    showVipDialog((VoucherData) t_3);
                    break;
            }
        } else {
            // Login starts with no callback, so a successful login does not go on to claim the
            // voucher; the user has to tap again.
            AccountManager.getInstance().login(AppContext.getContext(), (LoginCallback) null);
        }
    }

    private void showVipDialog(VoucherData data) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = e(R.string.tips);
        String voucherName = e(R.string.voucher_name);
        // The dialog text puts the level label from getVipText before a fixed sentence that names
        // the voucher_name string.
        commonDialog.content = String.format("", voucherName) + getVipText(data)
                + "及以上用户的专属" + e(R.string.voucher_name) + "。您的等级暂不可领取哦";
        commonDialog.confirmText = e(R.string.confirm);
        commonDialog.cancelText = "";
        commonDialog.listener = new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.cancel();
                // Confirm closes the dialog first, then opens UrlConfig.vipGiftUrl in a web view
                // titled VIP over the current activity.
                String url = UrlConfig.vipGiftUrl;
                ViewJumpManager.openSimpleWebView(ActivityStack.getCurrentActivity(), "VIP", url);
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.cancel();
            }
        };
        DialogUtils.showDialog(ActivityStack.getCurrentActivity(), commonDialog);
    }

    /**
     * Prefixes the level number, so a voucher whose getVipLevel is 3 reads VIP3.
     */
    private String getVipText(VoucherData data) {
        return "VIP" + data.getVoucherInfo().getVipLevel();
    }

    public void receiveVoucher(VoucherData data) {
        // The current activity must be a BaseActivity or this cast throws. The callbacks below use
        // this same captured activity to hide loading and show dialogs.
        BaseActivity activity = (BaseActivity) ActivityStack.getCurrentActivity();
        activity.showLoading(false, "", null);

        boolean flag = TaskRequest.sendTaskList(data.getVoucherInfo().getVoucherId(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                activity.hideLoading();
                VoucherProto.VoucherResult response = (VoucherProto.VoucherResult) apiResponse.result;
                // A null result or a nonzero error code goes through onFailure. There, a response
                // code other than 1001 with a result present reaches showReceiveError.
                if (response == null || response.getErrorCode() != 0) {
                    this.onFailure(apiResponse);
                    return;
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new com.ll.llgame.module.common.model.GameModels.BannerEvent());
                VoucherProto.VoucherList successInfo = response.getVoucherList();
                int amount = 0;
                // Only the first voucher in the returned list gives the amount. An empty list
                // leaves the amount at 0, which takes the else branch below.
                if (successInfo.getVoucherCount() > 0) {
                    amount = successInfo.getVoucher(0).getAmount();
                }

                CommonDialog commonDialog = new CommonDialog();
                commonDialog.title = activity.getString(R.string.voucher_get_success);
                commonDialog.cancelable = false;
                commonDialog.content = activity.getString(R.string.voucher_get_success_content, "", activity.getString(R.string.voucher_name));
                // A positive amount marks the voucher with state 1 and status 2, and an amount of
                // 0 marks it state 3. In both cases e() is passed to r_4.c after the VoucherInfo
                // is replaced.
                if (amount > 0) {
                    data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(1).setStatus(2).build());
                    VoucherHolder.this.r_4.c(VoucherHolder.this.e());

                    String money = "" + amount + "";
                    String content = activity.getString(R.string.voucher_get_success_content, money, activity.getString(R.string.voucher_name));
                    // highlight the amount inside the formatted text
                    SpannableString spannableString = new SpannableString(content);
                    // The span assumes the amount starts at character 7 of the formatted
                    // voucher_get_success_content text. With amount 50, money is "50" and
                    // characters 7 to 9 turn common_red. If that text is shorter than 7 plus the
                    // digit count, setSpan throws.
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_red)), 7, 7 + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commonDialog.content = spannableString;
                } else {
                    data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(3).build());
                    VoucherHolder.this.r_4.c(VoucherHolder.this.e());
                }

                commonDialog.confirmText = activity.getString(R.string.confirm);
                commonDialog.cancelText = activity.getString(R.string.voucher_view_my_voucher, activity.getString(R.string.voucher_name));
                commonDialog.listener = new CommonDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, Context context) {
                        dialog.cancel();
                    }

                    @Override
                    public void onCancel(Dialog dialog, Context context) {
                        // The cancel button also closes the dialog and then opens the user's
                        // voucher list through openMyVoucher(1).
                        dialog.cancel();
                        ViewJumpManager.openMyVoucher(1);
                    }
                };
                DialogUtils.showDialog(activity, commonDialog);
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                activity.hideLoading();
                // Code 1001 shows the relogin dialog instead of any voucher error. Other codes go
                // to showReceiveError when a result is present, or to a plain toast when it is
                // not.
                if (apiResponse.getCode() != 1001) {
                    VoucherProto.VoucherResult response = (VoucherProto.VoucherResult) apiResponse.result;
                    if (response != null) {
                        showReceiveError(data, response);
                    } else {
                        ToastUtils.show("");
                    }
                } else {
                    DialogUtils.showReloginDialog(activity);
                }
            }

            @Override
            public void onProgress(int i, int i1) {

            }
        });
        // When sendTaskList returns false, no reply is awaited: the loading state is hidden here
        // and the load_no_net string is shown.
        if (!flag) {
            activity.hideLoading();
            ToastUtils.show(R.string.load_no_net);
        }
    }

    private void showReceiveError(VoucherData data, VoucherProto.VoucherResult response) {
        Logger.d("RechargeVoucherHolder", "onFailure error code : " + response.getErrorCode());
        // A non-empty server message is toasted in place of the local one, but the state change
        // below still applies.
        boolean hasShowTip = false;
        if (!TextUtils.isEmpty(response.getErrorMessage())) {
            ToastUtils.show(response.getErrorMessage());
            hasShowTip = true;
        }

        String errorMessage = "";
        // Example: error 1011 with an empty server message sets state 4 and toasts the local
        // message for that case. A code outside 1010, 1011, 1012 and 1015 leaves both the state
        // and errorMessage unchanged.
        switch (response.getErrorCode()) {
            case 1010:
                data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(3).build());
                errorMessage = "您已经领取过了哦~";
                break;
            case 1011:
                data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(4).build());
                errorMessage = "来晚了，代金券被抢光了哦~";
                break;
            case 1012:
                data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(5).build());
                errorMessage = "您的VIP等级不够哦~";
                break;
            case 1015:
                data.setVoucherInfo(data.getVoucherInfo().toBuilder().setState(2).build());
                errorMessage = "该代金券已经过期了~";
                break;
        }

        if (!hasShowTip) {
            ToastUtils.show(errorMessage);
        }
        // e() is passed to r_4.c for every error code, including codes that changed nothing.
        r_4.c(e());
    }
}
