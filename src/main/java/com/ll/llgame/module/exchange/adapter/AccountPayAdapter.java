/*
 * Builds the rows of the account purchase screen from three view types. It keeps a reference to
 * the payment method holder so that refreshPayMethod can later stop that holder's countdown.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountPayMethodHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountPayTipHolder;

/**
 * @desc 购买账号布局
 */
public class AccountPayAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2> {

    /**
     * Holds only the holder built most recently for type 201. It stays null until such a row is
     * created, and each new creation replaces it.
     */
    private AccountPayMethodHolder payMethodHolder;

    @Override
    protected com.chad.library.a.a.d_2 d(ViewGroup viewGroup, int i) {
        switch (i) {
            case 101:
                return new AccountDetailHolder(
                        a(R.layout.holder_account_detail_information, viewGroup));
            case 201:
                payMethodHolder = new AccountPayMethodHolder(
                        a(R.layout.holder_account_pay_method, viewGroup));
                return payMethodHolder;
            case 202:
                return new AccountPayTipHolder(a(R.layout.holder_account_pay_tip, viewGroup));
            default:
                throw new IllegalArgumentException("viewType is not defined");

        }
    }

    /**
     * Despite its name, this method only cancels the countdown of that one holder. It does nothing
     * if no type 201 row has been created yet.
     */
    public void refreshPayMethod() {
        if (payMethodHolder != null) {
            payMethodHolder.cancelCountDown();
        }
    }
}
