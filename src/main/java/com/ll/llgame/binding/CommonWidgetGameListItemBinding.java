/*
 * Binds one game list item: a ConstraintLayout root holding an icon, name, info, server name and
 * time, discount and reservation labels, a download button and its frame, an H5 button, a
 * cancel-favorite text and a weekly-card text. inflate creates the tree under an optional parent
 * and passes the root to bind. bind finds fourteen views by ID in a fixed order and reuses the
 * root itself as rootLayout. The binding is built only when every lookup succeeds; otherwise the
 * resulting NullPointerException names the first missing ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/common_widget_game_list_item.xml`.
 */
public final class CommonWidgetGameListItemBinding {
  /**
   * The constructor receives this same object again as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final FlowLayout bottomLayout;

  /**
   * Looked up separately from downloadButtonLayout, so each must carry its own ID in the layout or
   * bind fails.
   */
  public final DownloadProgressBar downloadButton;

  public final FrameLayout downloadButtonLayout;

  public final TextView cancelFavoriteText;

  public final DiscountLabelView discountLabel;

  public final TextView h5ButtonText;

  public final CommonImageView iconImage;

  public final TextView infoText;

  public final LinearLayout midLayout;

  public final TextView nameText;

  public final ReservationLabel reservationLabel;

  public final TextView serverNameText;

  public final TextView serverTimeText;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and the private root are one
   * object.
   */
  public final ConstraintLayout rootLayout;

  public final TextView weeklyCardText;

  private CommonWidgetGameListItemBinding(ConstraintLayout rootView,
      FlowLayout bottomLayout, DownloadProgressBar downloadButton,
      FrameLayout downloadButtonLayout, TextView cancelFavoriteText,
      DiscountLabelView discountLabel, TextView h5ButtonText,
      CommonImageView iconImage, TextView infoText,
      LinearLayout midLayout, TextView nameText,
      ReservationLabel reservationLabel, TextView serverNameText,
      TextView serverTimeText, ConstraintLayout rootLayout,
      TextView weeklyCardText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadButton = downloadButton;
    this.downloadButtonLayout = downloadButtonLayout;
    this.cancelFavoriteText = cancelFavoriteText;
    this.discountLabel = discountLabel;
    this.h5ButtonText = h5ButtonText;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.midLayout = midLayout;
    this.nameText = nameText;
    this.reservationLabel = reservationLabel;
    this.serverNameText = serverNameText;
    this.serverTimeText = serverTimeText;
    this.rootLayout = rootLayout;
    this.weeklyCardText = weeklyCardText;
  }

  public static CommonWidgetGameListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflated view rather than the parent is
    // what reaches bind. Attaching happens below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.common_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonWidgetGameListItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookups stop at the first null. When several views are missing, only the earliest in
    // this order is reported: for example, a missing icon is named even if the weekly card is also
    // missing.
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn;
      DownloadProgressBar downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_btn_layout;
      FrameLayout downloadButtonLayout = rootView.findViewById(id);
      if (downloadButtonLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_cancel_favorite;
      TextView cancelFavoriteText = rootView.findViewById(id);
      if (cancelFavoriteText == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_h5_btn;
      TextView h5ButtonText = rootView.findViewById(id);
      if (h5ButtonText == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_icon;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_reservation_label;
      ReservationLabel reservationLabel = rootView.findViewById(id);
      if (reservationLabel == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_name;
      TextView serverNameText = rootView.findViewById(id);
      if (serverNameText == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_time;
      TextView serverTimeText = rootView.findViewById(id);
      if (serverTimeText == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout, before weekly_card is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // weekly_card is required like the other views: a layout without it fails even when all
      // thirteen other views are present.
      id = R.id.weekly_card;
      TextView weeklyCardText = rootView.findViewById(id);
      if (weeklyCardText == null) {
        break missingId;
      }

      // The cast here cannot fail once the earlier one has passed. The same root goes in twice, as
      // rootView and as rootLayout.
      return new CommonWidgetGameListItemBinding((ConstraintLayout) rootView, bottomLayout,
          downloadButton, downloadButtonLayout, cancelFavoriteText, discountLabel, h5ButtonText,
          iconImage, infoText, midLayout, nameText, reservationLabel, serverNameText, serverTimeText,
          rootLayout, weeklyCardText);
    }
    // The name is resolved through the root's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
