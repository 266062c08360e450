/*
 * Static row in the game detail list. It overrides no bind method and only installs a root click
 * listener, which opens the sub-credit web page named in the URL config and reports an event with
 * t_3's app and package names.
 */
package com.ll.llgame.module.game_detail.holder;

import android.view.View;

import app.config.UrlConfig;
import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameDetailSubCreditBinding;
import com.ll.llgame.module.game_detail.model.PairTextItem;

public final class SubCreditHolder extends d_2<PairTextItem> {

  private final HolderGameDetailSubCreditBinding binding;

  public SubCreditHolder(View itemView) {
    super(itemView);
    binding = HolderGameDetailSubCreditBinding.bind(itemView);
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The URL is read from the config field on each click rather than stored at construction.
        String url = UrlConfig.subCreditUrl;
        ViewJumpManager.openSimpleWebView(mContext, "拿去玩", url);

          StatManager.getInstance().createEvent()
              .put("appName", t_3.getAppName())
              .put("pkgName", t_3.getPkgName())
              .report(101812);
      }
    });
  }
}
