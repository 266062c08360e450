/*
 * Builds the row holders of an account trade detail list. The view type of each row picks one of
 * four holder classes, each wrapped around the view that a returns for that holder's layout and
 * the parent group.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailImgHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailReleaseDateHolder;
import com.ll.llgame.module.exchange.view.widget.holder.IntroductionHolder;

/**
 * @desc 账号交易详情适配器
 */
public class AccountDetailAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2> {

    /**
     * Called with the parent group and the row's view type i. Only 101 to 104 are accepted; any
     * other value, for example 105, reaches the default branch and throws IllegalArgumentException
     * instead of returning a holder.
     */
    @Override
    protected com.chad.library.a.a.d_2 d(ViewGroup viewGroup, int i) {
        switch (i) {
            case 101:
                return new AccountDetailHolder(
                        a(R.layout.holder_account_detail_information, viewGroup));
            case 102:
                return new IntroductionHolder(
                        a(R.layout.holder_account_detail_introduction, viewGroup));
            case 103:
                return new AccountDetailImgHolder(
                        a(R.layout.holder_account_detail_img, viewGroup));
            case 104:
                return new AccountDetailReleaseDateHolder(
                        a(R.layout.holder_account_detail_release_date, viewGroup));
            default:
                throw new IllegalArgumentException("viewType is not defined");

        }
    }

}
