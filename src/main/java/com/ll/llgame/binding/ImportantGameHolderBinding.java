/*
 * Binds a FrameLayout root for an important-game card to fourteen required children. These include
 * a background and icon image, a download progress bar, a discount label, a scrolling name view,
 * several texts and an inner ConstraintLayout item container. bind looks them up by id in a fixed
 * sequence and stops at the first missing one, throwing an exception that names it. Only when
 * every lookup succeeds does it pass them, in constructor order, to the private constructor. Each
 * field is final and set once.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.ScrollTextView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ImportantGameHolderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonImageView background;

  @NonNull
  public final DownloadProgressBar downloadButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView desc;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final ScrollTextView gameName;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView newServer;

  @NonNull
  public final TextView serverTime;

  /**
   * An inner ConstraintLayout found by id under the FrameLayout root; it is a separate view from
   * the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView playVideo;

  @NonNull
  public final TextView title;

  /**
   * Parameter order here must match the argument order in bind exactly, because several
   * neighbouring parameters share the type TextView and a swap would compile but bind the wrong
   * views.
   */
  private ImportantGameHolderBinding(@NonNull FrameLayout rootView,
      @NonNull CommonImageView background, @NonNull DownloadProgressBar downloadButton,
      @NonNull TextView category, @NonNull TextView desc, @NonNull DiscountLabelView discountLabel,
      @NonNull CommonImageView icon, @NonNull LinearLayout midLayout,
      @NonNull ScrollTextView gameName, @NonNull LinearLayout nameLayout,
      @NonNull TextView newServer, @NonNull TextView serverTime,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView playVideo, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.downloadButton = downloadButton;
    this.category = category;
    this.desc = desc;
    this.discountLabel = discountLabel;
    this.icon = icon;
    this.midLayout = midLayout;
    this.gameName = gameName;
    this.nameLayout = nameLayout;
    this.newServer = newServer;
    this.serverTime = serverTime;
    this.itemLayout = itemLayout;
    this.playVideo = playVideo;
    this.title = title;
  }

  @NonNull
  public static ImportantGameHolderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way so the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.holder_important_bg;
      CommonImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.holder_important_download_btn;
      // The generic findViewById casts at this assignment, so a view under this id that is not a
      // DownloadProgressBar throws ClassCastException instead of reaching the missing-id path.
      DownloadProgressBar downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.holder_important_game_category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.holder_important_game_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.holder_important_game_discount;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.holder_important_game_icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.holder_important_game_mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.holder_important_game_name;
      // Same rule for ScrollTextView: a plain view under holder_important_game_name fails with
      // ClassCastException at this assignment.
      ScrollTextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.holder_important_game_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.holder_important_game_new_server;
      TextView newServer = rootView.findViewById(id);
      if (newServer == null) {
        break missingId;
      }

      id = R.id.holder_important_game_server_time;
      TextView serverTime = rootView.findViewById(id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.holder_important_layout;
      // findViewById searches the root and its descendants, so this finds the inner layout
      // anywhere below the FrameLayout root.
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.holder_important_play_video;
      TextView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.holder_important_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all fourteen lookups succeed, so a missing
      // child is always reported before a wrong root type.
      return new ImportantGameHolderBinding((FrameLayout) rootView, background, downloadButton,
          category, desc, discountLabel, icon, midLayout, gameName, nameLayout, newServer,
          serverTime, itemLayout, playVideo, title);
    }
    // Example: if holder_important_bg is absent, the first lookup breaks out at once, the message
    // names holder_important_bg, and none of the other thirteen ids is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
