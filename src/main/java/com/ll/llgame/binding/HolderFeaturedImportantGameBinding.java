/*
 * Binds holder_featured_important_game, a LinearLayout showing one game with icon, name, discount
 * label, category, new-server and server-time texts, description, a download button and a weekly
 * card text. inflate creates the root against a parent and optionally attaches it, then calls
 * bind. bind checks the ten ids in order inside a labeled block, keeping the current id in a
 * local; the first null breaks out, and the code after the block throws with that id's resource
 * name.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Views of holder_featured_important_game: one game of the selection page. */
public final class HolderFeaturedImportantGameBinding {
  private final LinearLayout rootView;

  public final CommonImageView gameIcon;
  public final LinearLayout gameNameLayout;
  public final TextView gameName;
  public final DiscountLabelView discount;
  public final TextView gameCategory;
  public final TextView gameNewServer;
  public final TextView gameServerTime;
  public final TextView gameDesc;
  /**
   * Typed as DownloadProgressBar, so the layout view with this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  public final DownloadProgressBar downloadBtn;
  public final TextView weeklyCard;

  private HolderFeaturedImportantGameBinding(LinearLayout rootView, CommonImageView gameIcon, LinearLayout gameNameLayout, TextView gameName, DiscountLabelView discount, TextView gameCategory, TextView gameNewServer, TextView gameServerTime, TextView gameDesc, DownloadProgressBar downloadBtn, TextView weeklyCard) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameNameLayout = gameNameLayout;
    this.gameName = gameName;
    this.discount = discount;
    this.gameCategory = gameCategory;
    this.gameNewServer = gameNewServer;
    this.gameServerTime = gameServerTime;
    this.gameDesc = gameDesc;
    this.downloadBtn = downloadBtn;
    this.weeklyCard = weeklyCard;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFeaturedImportantGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_featured_important_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static HolderFeaturedImportantGameBinding bind(View rootView) {
    // Tracks the id of the current lookup so that after a break it still names the missing view.
    int id;
    // Breaking out of this block means a view was absent; finishing it means all ten were found
    // and the return below runs.
    missingId: {
      id = R.id.holder_featured_game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_name_layout;
      LinearLayout gameNameLayout = rootView.findViewById(id);
      if (gameNameLayout == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_discount;
      DiscountLabelView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_category;
      TextView gameCategory = rootView.findViewById(id);
      if (gameCategory == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_new_server;
      TextView gameNewServer = rootView.findViewById(id);
      if (gameNewServer == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_server_time;
      TextView gameServerTime = rootView.findViewById(id);
      if (gameServerTime == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_desc;
      TextView gameDesc = rootView.findViewById(id);
      if (gameDesc == null) {
        break missingId;
      }
      // For example, if every view up to the description is found but the download button is
      // absent, this break leaves id set to holder_featured_game_download_btn.
      id = R.id.holder_featured_game_download_btn;
      DownloadProgressBar downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }
      id = R.id.holder_featured_game_weekly_card;
      TextView weeklyCard = rootView.findViewById(id);
      if (weeklyCard == null) {
        break missingId;
      }
      // Reached only after all ten checks pass; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HolderFeaturedImportantGameBinding((LinearLayout) rootView, gameIcon, gameNameLayout, gameName, discount, gameCategory, gameNewServer, gameServerTime, gameDesc, downloadBtn, weeklyCard);
    }
    // Runs only after a break, converting the recorded id into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
