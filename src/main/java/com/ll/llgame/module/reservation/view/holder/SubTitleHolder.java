/*
 * Binds one subtitle row by copying the item's subtitle into its text view. The binding is looked
 * up once in the constructor and reused on each rebind.
 */
package com.ll.llgame.module.reservation.view.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderSubTitleBinding;
import com.ll.llgame.module.reservation.reward.SubTitleItem;

/**
 * 副标题
 *
 */

public final class SubTitleHolder extends d_2<SubTitleItem> {


  private final HolderSubTitleBinding binding;

  public SubTitleHolder(View itemView) {
    super(itemView);
    binding = HolderSubTitleBinding.bind(itemView);
  }

  @Override
  public void a(SubTitleItem data) {
    super.a(data);
    binding.subTitle.setText(data.getSubTitle());
  }
}
