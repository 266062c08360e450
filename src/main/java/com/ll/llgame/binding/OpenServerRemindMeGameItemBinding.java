/*
 * Binds a game list row rooted in a LinearLayout that holds a discount label, a download progress
 * button, an icon, the game name inside its own layout, and a server info text. inflate creates
 * the row and passes its root to bind. bind resolves the six children by ID in order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 * getRoot returns that same root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class OpenServerRemindMeGameItemBinding {
  private final LinearLayout rootView;

  public final DiscountLabelView discount;

  /**
   * Typed as DownloadProgressBar, so the view under this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  public final DownloadProgressBar downloadButton;

  public final CommonImageView icon;

  public final TextView name;

  public final LinearLayout nameLayout;

  public final TextView serverInfo;

  private OpenServerRemindMeGameItemBinding(LinearLayout rootView, DiscountLabelView discount,
      DownloadProgressBar downloadButton, CommonImageView icon, TextView name,
      LinearLayout nameLayout, TextView serverInfo) {
    this.rootView = rootView;
    this.discount = discount;
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.name = name;
    this.nameLayout = nameLayout;
    this.serverInfo = serverInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the row comes back unattached, and parent may be null; when it is
   * true, parent.addView is called, so parent must be non-null.
   */
  public static OpenServerRemindMeGameItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_server_remind_me_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenServerRemindMeGameItemBinding bind(View rootView) {
    int id;
    // A break here skips the constructor call, and id keeps the ID of the lookup that failed; e.g.
    // if the icon is missing, discount and downloadButton were found and the message names the
    // icon ID.
    missingId: {
      id = R.id.open_server_remind_me_game_item_discount;
      DiscountLabelView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_item_download_btn;
      DownloadProgressBar downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_item_icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_item_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_item_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_item_server_info;
      TextView serverInfo = rootView.findViewById(id);
      if (serverInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is cast to LinearLayout to
      // match the field type.
      return new OpenServerRemindMeGameItemBinding((LinearLayout) rootView, discount, downloadButton, icon, name, nameLayout, serverInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
