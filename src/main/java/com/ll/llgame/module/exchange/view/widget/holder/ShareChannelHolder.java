/*
 * Binds a share channel row by copying the item's four margins onto the row, then refreshing the
 * row's channels and setting its click handler. The row view itself must be a ShareChannelLayout.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.module.exchange.model.ShareChannelItem;
import com.ll.llgame.view.widget.share.ShareChannelLayout;

public class ShareChannelHolder extends d_2<ShareChannelItem> {

  public ShareChannelHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void a(ShareChannelItem data) {
    super.a(data);
    // The layout params are changed in place and must be RecyclerView.LayoutParams, or the cast
    // throws.
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // Each margin takes the item's value only when it is positive; zero or a negative value resets
    // it to 0. This way a recycled row does not keep margins from an earlier item.
    if (data.getLeftMargin() > 0) {
      lp.leftMargin = data.getLeftMargin();
    } else {
      lp.leftMargin = 0;
    }
    if (data.getRightMargin() > 0) {
      lp.rightMargin = data.getRightMargin();
    } else {
      lp.rightMargin = 0;
    }

    if (data.getTopMargin() > 0) {
      lp.topMargin = data.getTopMargin();
    } else {
      lp.topMargin = 0;
    }

    if (data.getBottomMargin() > 0) {
      lp.bottomMargin = data.getBottomMargin();
    } else {
      lp.bottomMargin = 0;
    }

    ((ShareChannelLayout)itemView).refreshChannels();
    ((ShareChannelLayout)itemView).setShareChannelClick(data.getShareChannelClick());
  }
}
