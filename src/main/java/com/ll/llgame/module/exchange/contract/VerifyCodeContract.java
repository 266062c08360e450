package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.view.activity.BaseActivity;
import com.net.proto.AccountProto2;
import com.proto.msg.RecycleProto;

/** The SMS-code check before an account is put up for sale (or consigned from recycling). */
public interface VerifyCodeContract {

    interface VerifyCodeView {
        void onVerifySuccess();

        void onCodeSent();

        void dismissLoading();

        BaseActivity getBaseActivity();

        ActivityHost getActivityHost();
    }

    interface VerifyCodePresenter {
        void attachView(VerifyCodeView view);

        /** Sends a code to the user's bound phone; codeType is the screen's INTENT_KEY_OF_CODE_TYPE. */
        void sendVerifyCode(int codeType);

        /** Puts the account up for sale with the code. */
        void submitCode(AccountProto2.AccountDetailInfo saleItem, String code);

        /** Hands the game account over (recycle consignment, with its area and second password) with the code. */
        void submitCode(RecycleProto.AccountRecycleRequest accountItem, String code);
    }
}
