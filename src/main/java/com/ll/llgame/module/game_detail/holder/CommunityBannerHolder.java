/*
 * Shows a community banner image in the game detail list. On tap, it converts the banner's proto
 * info into the item type the click handler accepts, hands it over with the view's context, and
 * reports an event with the app and package names. The listener reads t_3 at click time, not at
 * construction.
 */
package com.ll.llgame.module.game_detail.holder;

import android.view.View;

import banner.BannerClickHandler;
import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.binding.CommunityBannerBinding;
import com.ll.llgame.module.game_detail.model.BannerItem;

public final class CommunityBannerHolder extends d_2<BannerItem> {

  private final CommunityBannerBinding binding;

  public CommunityBannerHolder(View itemView) {
    super(itemView);
    binding = CommunityBannerBinding.bind(itemView);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        BannerClickHandler.onBannerClick(itemView.getContext(), toBannerItem(t_3.getBannerData()));

        StatManager.getInstance().createEvent()
            .put("appName", t_3.getAppName())
            .put("pkgName", t_3.getPkgName())
            .report(101795);
      }
    });
  }

  @Override
  public void a(BannerItem data) {
    super.a(data);

    binding.image.setImage(data.getBannerData().getImageUrl());
  }

  /** The detail page's banner as the banner click handler takes it. */
  private static com.app.proto.BannerProto.BannerItem toBannerItem(com.app.proto.BannerProto.BannerInfo info) {
    // Copies the fields one by one; the action value fills both the action and the jump info.
    return com.app.proto.BannerProto.BannerItem.newBuilder().setId(info.getId()).setTitle(info.getTitle())
        .setImageUrl(info.getImageUrl()).setData(info.getData()).setAction(info.getAction())
        .setJumpInfo(info.getAction()).build();
  }
}
