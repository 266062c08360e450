/*
 * Creates holders for account goods. Only view type 4001 is accepted, and it builds a
 * GoodsViewHolder from holder_account_goods. Any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.GoodsViewHolder;

/**
 * 账号商品
 *
 */

public final class AccountGoodsProvider extends
    c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

  @Override
  protected d_2<?> d(ViewGroup parent, int viewType) {
    if (viewType == 4001) {
      return new GoodsViewHolder(a(R.layout.holder_account_goods, parent));
    } else {
      throw new IllegalArgumentException("wrong view type!");
    }
  }
}
