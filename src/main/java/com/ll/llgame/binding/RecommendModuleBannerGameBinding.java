/*
 * Binds a recommended-game banner item: a banner image, an icon, a name row, category,
 * description, discount label, new-server and server-time texts, and a download progress bar.
 * inflate creates the layout and hands the root to bind. bind looks up all ten children in a fixed
 * order and returns a binding once every one is found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The binding holds only final references, and several field names
 * differ from the constructor parameter names.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class RecommendModuleBannerGameBinding {
  private final ConstraintLayout rootView;

  public final CommonImageView banner;

  public final TextView gameModuleBannerGameCategory;

  public final TextView gameModuleBannerGameDesc;

  public final DiscountLabelView gameModuleBannerGameDiscount;

  public final DownloadProgressBar downloadButton;

  public final CommonImageView icon;

  public final TextView gameModuleBannerGameName;

  public final LinearLayout gameModuleBannerGameNameLayout;

  public final TextView gameModuleBannerGameNewServer;

  public final TextView gameModuleBannerGameServerTime;

  /**
   * Parameter names are short, but each is stored in a longer-named field: category goes to
   * gameModuleBannerGameCategory, name to gameModuleBannerGameName, and so on. Any reordering has
   * to be matched in bind's call below.
   */
  private RecommendModuleBannerGameBinding(ConstraintLayout rootView,
      CommonImageView banner, TextView category, TextView desc,
      DiscountLabelView discountLabel, DownloadProgressBar downloadButton,
      CommonImageView icon, TextView name, LinearLayout nameLayout,
      TextView newServerText, TextView serverTimeText) {
    this.rootView = rootView;
    this.banner = banner;
    this.gameModuleBannerGameCategory = category;
    this.gameModuleBannerGameDesc = desc;
    this.gameModuleBannerGameDiscount = discountLabel;
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.gameModuleBannerGameName = name;
    this.gameModuleBannerGameNameLayout = nameLayout;
    this.gameModuleBannerGameNewServer = newServerText;
    this.gameModuleBannerGameServerTime = serverTimeText;
  }

  public static RecommendModuleBannerGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because the inflater is told not to attach; the
    // addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.widget_recommend_module_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendModuleBannerGameBinding bind(View rootView) {
    int id;
    // Ten lookups, each setting id first; the first null breaks out of the block with id on that
    // view's ID, so later lookups do not run.
    missingId: {
      id = R.id.game_module_banner_game_banner;
      CommonImageView banner = (CommonImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_discount;
      DiscountLabelView discountLabel = (DiscountLabelView) rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_download_btn;
      // The download button is cast to the project's DownloadProgressBar; a view of another type
      // under this ID throws ClassCastException instead of the missing-ID error.
      DownloadProgressBar downloadButton = (DownloadProgressBar) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_icon;
      CommonImageView icon = (CommonImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_name_layout;
      LinearLayout nameLayout = (LinearLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_new_server;
      TextView newServerText = (TextView) rootView.findViewById(id);
      if (newServerText == null) {
        break missingId;
      }

      id = R.id.game_module_banner_game_server_time;
      TextView serverTimeText = (TextView) rootView.findViewById(id);
      if (serverTimeText == null) {
        break missingId;
      }

      // Arguments are positional and match the constructor's parameter order; swapping two views
      // of the same type, such as the TextViews, would compile but bind the wrong views.
      return new RecommendModuleBannerGameBinding((ConstraintLayout) rootView, banner, category,
          desc, discountLabel, downloadButton, icon, name, nameLayout, newServerText,
          serverTimeText);
    }
    // For example, if only the server-time text is absent, nine lookups succeed, and the message
    // names game_module_banner_game_server_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
