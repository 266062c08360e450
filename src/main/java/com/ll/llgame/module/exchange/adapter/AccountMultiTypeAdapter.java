/*
 * Builds the holders for a mixed account detail list by extending the four detail view types with
 * five more. The view type alone chooses both the holder class and its layout, which a receives
 * together with the parent group. Types 101 to 104 map to the same holders and layouts as in
 * AccountDetailAdapter, so the two switches stay in step only if both are edited together.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailImgHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountDetailReleaseDateHolder;
import com.ll.llgame.module.exchange.view.widget.holder.ClickEventHolder;
import com.ll.llgame.module.exchange.view.widget.holder.EmptyHolder;
import com.ll.llgame.module.exchange.view.widget.holder.IntroductionHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecommendTitleHolder;
import com.ll.llgame.module.exchange.view.widget.holder.ShareChannelHolder;
import com.ll.llgame.module.main.view.widget.GoodsViewHolder;

/**
 * @desc 账号交易详情适配器
 */
public class AccountMultiTypeAdapter extends com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2> {

    /**
     * Accepted types are 101 to 104, 106 to 109, and 4001. The value 105, which is the gap in the
     * sequence, and any other value throw IllegalArgumentException.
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
            // The holder class and the layout are chosen separately in each case. Here
            // ClickEventHolder is paired with the holder_account_detail_vip layout, so a change to
            // either one must keep the pair consistent.
            case 106:
                return new ClickEventHolder(
                        a(R.layout.holder_account_detail_vip, viewGroup));
            case 107:
                // Type 107 pairs EmptyHolder with the share title layout.
                return new EmptyHolder(
                        a(R.layout.holder_account_detail_share_title, viewGroup));
            case 108:
                return new ShareChannelHolder(
                        a(R.layout.holder_account_detail_share_channel, viewGroup));
            case 109:
                return new RecommendTitleHolder(a(R.layout.holder_account_detail_recommend_title,
                        viewGroup));
            // Type 4001 reuses GoodsViewHolder from the main module with this module's
            // holder_account_goods layout.
            case 4001:
                return new GoodsViewHolder(a(R.layout.holder_account_goods, viewGroup));
            default:
                throw new IllegalArgumentException("viewType is not defined");

        }
    }
}
