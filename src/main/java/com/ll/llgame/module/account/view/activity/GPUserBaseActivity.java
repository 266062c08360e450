package com.ll.llgame.module.account.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.module.account.login.LoginManager;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.module.account.request.PasswordRequest;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.GameInputView;
import com.proto.model.AccountProto;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Base of the account screens: input setup, tips, the SMS-code countdown and the account requests
 * the forms send (register, set / change password, profile, phone).
 */
public class GPUserBaseActivity extends BaseActivity {
    private static final int PASSWORD_MAX_LENGTH = 20;
    private static final int COUNTDOWN_SECONDS = 60;

    private boolean fromAuth;
    private CountDownTimer countDownTimer;
    private boolean countingDown;

    public boolean isFromAuth() {
        return fromAuth;
    }

    public void setFromAuth(boolean fromAuth) {
        this.fromAuth = fromAuth;
    }

    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isPageActive() {
        return isActivityAlive();
    }

    protected void showTip(int resId) {
        ToastUtils.show(this, resId);
    }

    protected void showToast(int resId) {
        ToastUtils.show(this, resId);
    }

    protected void showToast(String text) {
        ToastUtils.show(this, text);
    }

    protected void initPasswordInput(GameInputView input) {
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_MAX_LENGTH)});
    }

    protected void initAccountInput(GameInputView input) {
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
    }

    protected void setupInput(GameInputView input) {
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    protected void setupInputView(GameInputView input) {
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    protected void setupIdCardInput(GameInputView input) {
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /** Shows loading while a sent request runs; a request that could not be sent says so. */
    protected void addRequest(boolean sent) {
        sent(sent);
    }

    /** The request could not be sent. */
    protected void onLoginSendFailed() {
        hideLoading();
        showToast(R.string.gp_game_no_net);
    }

    /** Server reply code, or -1 without a reply body. */
    private static int code(ApiResponse response) {
        return response != null && response.data instanceof AccountProto.AccountResponse
                ? ((AccountProto.AccountResponse) response.data).getCode() : -1;
    }

    private void showError(ApiResponse response) {
        String message = response != null && response.data instanceof AccountProto.AccountResponse
                ? ((AccountProto.AccountResponse) response.data).getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            showToast(R.string.gp_game_no_net);
        } else {
            showToast(message);
        }
    }

    /**
     * Registers the account and signs it in: the login result is kept, the register page closes and
     * the user's data is fetched, which closes the login screens (LoadingState).
     */
    public static boolean register(final Activity activity, final String userName, String password, String nickName,
                                   String recommender, String recommendCode, int source, final RequestCallback callback) {
        final GPUserBaseActivity page = activity instanceof GPUserBaseActivity ? (GPUserBaseActivity) activity : null;
        boolean sent = AccountRequest.registerAccount(nickName == null ? "" : nickName, userName,
                PasswordRequest.cipher(password), recommender == null ? "" : recommender,
                recommendCode == null ? "" : recommendCode, new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (code(response) != 0) {
                            onFailure(response);
                            return;
                        }
                        AccountProto.AccountResponse rsp = (AccountProto.AccountResponse) response.data;
                        UserInfoManager.saveLoginResult(rsp.getUnityLoginRes(), userName);
                        PreferenceHelper.put("REGISTER_CUR_ACCOUNT", userName);
                        PreferenceHelper.put("LAST_LOGIN_TYPE", 1);
                        if (page != null) {
                            page.hideLoading();
                            page.showToast(R.string.register_success);
                            page.finish();
                        }
                        LoginManager.fetchUserInfo(false, false);
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (page != null) {
                            page.hideLoading();
                            page.showError(response);
                        }
                        if (callback != null) {
                            callback.onFailure(response);
                        }
                    }
                });
        if (page != null) {
            if (sent) {
                page.showLoading();
            } else {
                page.onLoginSendFailed();
            }
        }
        return sent;
    }

    /** A request for which success shows done, closes the page and tells listeners (state 3). */
    private RequestCallback closingCallback(final int doneText) {
        return new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                if (code(response) != 0) {
                    showError(response);
                    return;
                }
                AccountProto.AccountResponse rsp = (AccountProto.AccountResponse) response.data;
                if (rsp.hasUserInfo()) {
                    UserInfoManager.saveUserInfo(rsp.getUserInfo());
                }
                showToast(doneText);
                AccountManager.getInstance().notifyStateChanged(3);
                finish();
            }

            @Override
            public void onFailure(ApiResponse response) {
                hideLoading();
                showError(response);
            }
        };
    }

    private void sent(boolean sent) {
        if (sent) {
            showLoading();
        } else {
            onLoginSendFailed();
        }
    }

    /** Changes the password, proving the owner with the current one. */
    protected void modifyPassword(String newPassword, String oldPassword) {
        sent(PasswordRequest.requestSetPassword(oldPassword, newPassword, null, closingCallback(R.string.password_set_success)));
    }

    /** Sets a new password, proving the owner with an SMS code. */
    protected void resetPasswordBySmsCode(String newPassword, String mobile, String smsCode) {
        sent(PasswordRequest.requestSetPassword(null, newPassword, TextUtils.isEmpty(smsCode) ? mobile : smsCode,
                closingCallback(R.string.password_set_success)));
    }

    /** The first password of an account that signed in by phone code; success ends the login. */
    protected void setLoginPassword(String newPassword) {
        sent(PasswordRequest.requestSetPassword(null, newPassword, "login", new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                if (code(response) != 0) {
                    showError(response);
                    return;
                }
                showToast(R.string.password_set_success);
                GameModels.LoadingState event = new GameModels.LoadingState();
                event.setLoading(true);
                EventBus.getDefault().post(event);
                AccountManager.getInstance().notifyStateChanged(1);
            }

            @Override
            public void onFailure(ApiResponse response) {
                hideLoading();
                showError(response);
            }
        }));
    }

    /** Nickname and / or avatar of the signed-in user. */
    protected void submitProfile(File headFile, String nickName, int type) {
        boolean sent;
        if (headFile != null) {
            sent = AccountRequest.uploadAvatar(headFile, closingCallback(R.string.modify_success));
        } else {
            sent = AccountRequest.updateAccountInfo(String.valueOf(UserInfoManager.getUserInfo().getUin()), nickName, null, null,
                    closingCallback(R.string.modify_success));
        }
        sent(sent);
    }

    // ---- SMS codes and the countdown -------------------------------------------------------

    public boolean isCountingDown() {
        return countingDown;
    }

    protected void requestSmsCode(boolean isGeet, String phoneNum, int type) {
        sendVerifyCode(isGeet, phoneNum, type);
    }

    /** Asks for an SMS code to phoneNum and starts the countdown once it is sent. */
    protected void sendVerifyCode(boolean isGeet, String phoneNum, int type) {
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(R.string.login_phone_num_not_null);
            return;
        }
        if (countingDown) {
            return;
        }
        boolean sent = AccountRequest.requestVerifyCode(UserInfoManager.getUserInfo().getUserName(), "", phoneNum, "",
                1, isGeet, new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (code(response) != 0) {
                            showError(response);
                            return;
                        }
                        beginCountdown();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        showError(response);
                    }
                });
        if (!sent) {
            showToast(R.string.gp_game_no_net);
        }
    }

    protected void beginCountdown() {
        countingDown = true;
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000L);
                onCountdownTick(second);
                onCountdown(second);
                startCountdown(second);
            }

            @Override
            public void onFinish() {
                countingDown = false;
                onCountdownFinished();
                onCountdownFinish();
            }
        };
        countDownTimer.start();
    }

    protected void onCountdownTick(int second) {
    }

    /** One countdown tick (seconds left), as the phone-code login page names it. */
    protected void startCountdown(int second) {
    }

    protected void requestVerifyCode(boolean isGeet, String phoneNum, int type) {
        sendVerifyCode(isGeet, phoneNum, type);
    }

    protected void setupPhoneInput(GameInputView input) {
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        setupInputView(input);
    }

    /** A code was asked for and the page would lose it. */
    protected boolean hasUnsavedInput() {
        return countingDown;
    }

    /** Stops the countdown. */
    protected void resetState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countingDown = false;
    }

    protected void showHint(int resId) {
        showTip(resId);
    }

    /** A login request was sent; its result arrives as a LoadingState event. */
    protected void onLoginSucceeded() {
        showLoading();
    }

    protected void onLoginFailed() {
        onLoginSendFailed();
    }

    protected void openRegister(boolean isFromAuth) {
        ViewJumpManager.INSTANCE.openRegister(this, isFromAuth);
    }

    /** The server has no account of this name: offers to register it. */
    protected void showAccountNotExist(String userName) {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.tips));
        dialog.setMessage(getString(R.string.mine_account_not_exist, userName));
        dialog.setConfirmText(getString(R.string.register_register));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context context) {
                d.dismiss();
                openRegister(isFromAuth());
            }

            @Override
            public void onCancel(Dialog d, Context context) {
                d.dismiss();
            }
        });
        DialogUtils.show(this, dialog);
    }

    /** Picks a picture and uploads it as the avatar. */
    protected void selectHeadImage(final int type) {
        com.ll.llgame.core.media.picker.ImagePicker.getInstance().pickImages(this,
                new com.ll.llgame.core.media.picker.ImagePickerCallback() {
                    @Override
                    public void onResult(int code, java.util.List<String> paths) {
                        if (code == 0 && paths != null && !paths.isEmpty()) {
                            submitProfile(new File(paths.get(0)), null, type);
                        }
                    }
                }, true);
    }

    /** The nickname page (SetUserInfoActivity type 2). */
    protected void openNameEditor(int type) {
        openUserInfoEditor(type);
    }

    private void openUserInfoEditor(int type) {
        android.content.Intent intent = new android.content.Intent(this, SetUserInfoActivity.class);
        intent.putExtra(SetUserInfoActivity.TYPE_EXTRA, type);
        startActivity(intent);
    }

    protected void onPhoneBindSuccess() {
        AccountManager.getInstance().notifyStateChanged(3);
    }

    /** Changing the bound phone starts by verifying the old one (GPPhoneBindActivity type 2). */
    protected void changePhone() {
        android.content.Intent intent = new android.content.Intent(this, GPPhoneBindActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    protected void onCountdownFinished() {
    }

    protected void onCountdown(int second) {
    }

    protected void onCountdownFinish() {
    }

    /** Binds (type 102) or checks (105) a phone number with its SMS code. */
    protected void requestPhoneVerify(String phoneNum, String verifyCode, int type) {
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.login_forget_sms_code_not_null);
            return;
        }
        sent(AccountRequest.requestSecurityCheck(verifyCode, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                if (code(response) != 0) {
                    showError(response);
                    return;
                }
                UserInfoManager.getUserInfo().setPhoneNum(phoneNum);
                UserInfoManager.save();
                AccountManager.getInstance().onPhoneBindResult(0);
                AccountManager.getInstance().notifyStateChanged(3);
                finish();
            }

            @Override
            public void onFailure(ApiResponse response) {
                hideLoading();
                showError(response);
            }
        }));
    }

    /** Sends the code to the bound phone before it may be changed. */
    protected void verifyOldPhone() {
        sendVerifyCode(false, UserInfoManager.getUserInfo().getPhoneNum(), 103);
    }

    /** Asks before leaving while a code is on its way; confirming runs onLeave (or closes). */
    protected void showLeaveDialog(final Runnable onLeave) {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.tips));
        dialog.setMessage(getString(R.string.mine_leave_while_counting_down));
        dialog.setConfirmText(getString(R.string.mine_leave));
        dialog.setCancelText(getString(R.string.mine_stay));
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog d, Context context) {
                d.dismiss();
                if (onLeave != null) {
                    onLeave.run();
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel(Dialog d, Context context) {
                d.dismiss();
            }
        });
        DialogUtils.show(this, dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
