/*
 * Runs the identity-check step of an account exchange: the user requests an SMS code, types it in
 * and submits it along with an account item passed in the launching Intent. onCreate reads that
 * item and the code type from the Intent, then attaches a VerifyCodePresenterImpl that does the
 * sending and checking and reports back through the VerifyCodeView callbacks. Once onCodeSent
 * fires, a 120-second countdown locks the resend button, and leaving the screen asks for
 * confirmation. Cancelling the countdown also clears that exit flag. onDestroy and the exit
 * dialog's confirm button both cancel it.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.binding.VerifyCodeBinding;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.exchange.contract.VerifyCodeContract;
import com.ll.llgame.module.exchange.presenter.VerifyCodePresenterImpl;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.proto.msg.RecycleProto;
import com.net.proto.AccountProto2;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.ToastUtils;

public class AccountExchangeVerifyCodeActivity extends BaseActivity implements View.OnClickListener, VerifyCodeContract.VerifyCodeView {
    private VerifyCodeBinding binding;
    /**
     * Created in initPresenter during onCreate, so it exists before any click handler can run;
     * onClick still checks it for null before submitting.
     */
    private VerifyCodeContract.VerifyCodePresenter presenter;

    private CountDownTimer countDownTimer;
    /**
     * True from startCountDown until onFinish or cancelCountDown; the timer callbacks change the
     * resend button only while it is true.
     */
    private boolean timerRunning = false;
    /**
     * Set by onCodeSent and cleared by cancelCountDown. While it is true, onBackPressed shows a
     * confirm dialog instead of finishing.
     */
    private boolean showExitConfirm = false;

    /**
     * At most one of saleItem and accountItem is set by parseIntentExtras. onClick submits
     * saleItem when it is present and accountItem otherwise. When both are null a tap on confirm
     * has no effect.
     */
    private AccountProto2.AccountDetailInfo saleItem;
    private RecycleProto.AccountRecycleRequest accountItem;
    /**
     * Read from INTENT_KEY_OF_CODE_TYPE and -1 when the extra is missing; it is passed unchanged
     * to sendVerifyCode.
     */
    private int codeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // Runs after the binding is inflated and before the presenter and view are set up, so
        // every field a click handler reads is filled first.
        parseIntentExtras();
        initPresenter();
        initView();
    }

    private void initPresenter() {
        presenter = new VerifyCodePresenterImpl();
        presenter.attachView(this);
    }

    private void parseIntentExtras() {
        Intent intent = getIntent();
        // With a null Intent both items stay null and codeType keeps the int default of 0, not -1.
        if (intent != null) {
            //SaleItemInfo
            if (intent.hasExtra("INTENT_KEY_OF_SALE_ITEM")) {
                // The sale-item extra takes precedence: if it is present, the game-uin extra is
                // not read even when it also exists.
                byte[] data = intent.getByteArrayExtra("INTENT_KEY_OF_SALE_ITEM");
                if (data != null) {
                    try {
                        saleItem = AccountProto2.AccountDetailInfo.parseFrom(data);
                    } catch (InvalidProtocolBufferException e) {
                        // A bad payload is only logged, so the field stays null.
                        e.printStackTrace();
                    }
                }
            } else if (intent.hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")) {
                byte[] data = intent.getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN");
                if (data != null) {
                    try {
                        accountItem = RecycleProto.AccountRecycleRequest.parseFrom(data);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }
            //CodeType
            codeType = intent.getIntExtra("INTENT_KEY_OF_CODE_TYPE", -1);
        }
    }

    private void initView() {
        binding.titleBar.setTitle("验证身份");
        binding.titleBar.setLeftImgOnClickListener(this);

        // Restricts the keyboard to digits for the SMS code.
        binding.verifiedCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        //发送验证码
        binding.verifiedCodeInput.setRightTextClickListener(view -> {
            // The right-hand text of the input is the send/resend control; the countdown disables
            // it while running.
            requestVerifyCode(view);
        });

        // Shows the logged-in user's phone number, formatted by StringUtils2, inside the tip
        // string so the user knows where the code goes.
        binding.tipsText.setText(getString(R.string.verify_code_tips, StringUtils2.formatPhoneNumber(UserInfoManager.getUserInfo().getPhoneNum())));
        binding.confirmButton.setOnClickListener(this);
    }

    private void requestVerifyCode(View view) {
        presenter.sendVerifyCode(codeType);
    }

    private synchronized void startCountDown() {
        if (countDownTimer == null) {
            // Built once and reused; a later startCountDown restarts the same 120 s timer, ticking
            // every 1000 ms.
            countDownTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timerRunning) {
                        binding.verifiedCodeInput.setRightTextEnabled(false);
                        binding.verifiedCodeInput.getRightTextView().setTextColor(getResources().getColor(R.color.font_gray_ccc));
                        // Whole seconds left, truncated: 119500 ms left gives 119.
                        String s = getString(R.string.gp_game_input_get_vcode_again, millisUntilFinished / 1000);
                        binding.verifiedCodeInput.setRightText(s);
                    }
                }

                @Override
                public void onFinish() {
                    if (timerRunning) {
                        binding.verifiedCodeInput.setRightTextEnabled(true);
                        binding.verifiedCodeInput.getRightTextView().setTextColor(getResources().getColor(R.color.common_blue));
                        binding.verifiedCodeInput.setRightText(getString(R.string.login_get_verified_code_again));
                        // Clearing the flag here lets the resend button be used again and keeps
                        // later callbacks from changing the UI.
                        timerRunning = false;
                    }
                }
            };
        }
        timerRunning = true;
        // Set the flag before starting, or the first tick would see false and skip the update.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no callbacks touch the binding after the activity is destroyed.
        cancelCountDown();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_img) {
            // The title-bar back icon goes through onBackPressed, so it gets the same exit
            // confirmation as the system back key.
            onBackPressed();
        } else if (id == R.id.verify_code_confirm) {
            // An empty code stops here with a toast and does not start the loading indicator.
            if (TextUtils.isEmpty(binding.verifiedCodeInput.getText())) {
                ToastUtils.show("验证码不能为空");
                return;
            }
            if (presenter != null && saleItem != null) {
                // The loading indicator stays up until dismissLoading or onVerifySuccess hides it.
                showLoading(false, "正在提交", null);
                presenter.submitCode(saleItem, binding.verifiedCodeInput.getText());
            } else if (presenter != null && accountItem != null) {
                showLoading(false, "正在提交", null);
                presenter.submitCode(accountItem, binding.verifiedCodeInput.getText());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No dialog until a code has actually been sent; before that, back just finishes.
        if (showExitConfirm) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onVerifySuccess() {
        dismissLoading();
        finish();
    }

    @Override
    public void onCodeSent() {
        // Set before the countdown starts, so from now on leaving asks for confirmation.
        showExitConfirm = true;
        startCountDown();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public ActivityHost getActivityHost() {
        return this;
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            // Only does anything once a timer exists; both flags are reset together so the resend
            // button and back behaviour return to their first state.
            countDownTimer.cancel();
            timerRunning = false;
            showExitConfirm = false;
        }
    }

    protected void showExitDialog() {
        CommonDialog.ConfirmDialogListener callback = new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                // Cancelling before finish keeps the timer from ticking into a closing activity.
                cancelCountDown();
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                // Dismissing only: the countdown keeps running and the user stays on the page.
                dialog.dismiss();
            }
        };
        showConfirmDialog(getString(R.string.tips), getString(R.string.gp_user_sms_code_back_confirm_tips), getString(R.string.ok), getString(R.string.cancel), callback);
    }
}
