/*
 * Binds a notification row under a RelativeLayout root. The row has an icon, a title container, a
 * DiscountLabelView and four text views for server, status, time and title. bind looks each up by
 * id in that fixed order and builds the holder only when all seven are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The lookups search the whole subtree,
 * so a child nested inside the title container is found as readily as one directly under the root.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class MyNotificationItemBinding {
  /**
   * Private root; callers keep the view they passed to bind to reach the row itself.
   */
  private final RelativeLayout rootView;

  public final CommonImageView myNotificationIcon;

  public final LinearLayout myNotificationTitleLayout;

  /**
   * Custom widget type. The findViewById result is cast on assignment, so an element with this id
   * but another class throws ClassCastException.
   */
  public final DiscountLabelView tvMyNotificationDiscount;

  public final TextView tvMyNotificationServer;

  public final TextView tvMyNotificationStatus;

  public final TextView tvMyNotificationTime;

  public final TextView tvMyNotificationTitle;

  private MyNotificationItemBinding(RelativeLayout rootView, CommonImageView myNotificationIcon,
      LinearLayout myNotificationTitleLayout, DiscountLabelView tvMyNotificationDiscount,
      TextView tvMyNotificationServer, TextView tvMyNotificationStatus,
      TextView tvMyNotificationTime, TextView tvMyNotificationTitle) {
    this.rootView = rootView;
    this.myNotificationIcon = myNotificationIcon;
    this.myNotificationTitleLayout = myNotificationTitleLayout;
    this.tvMyNotificationDiscount = tvMyNotificationDiscount;
    this.tvMyNotificationServer = tvMyNotificationServer;
    this.tvMyNotificationStatus = tvMyNotificationStatus;
    this.tvMyNotificationTime = tvMyNotificationTime;
    this.tvMyNotificationTitle = tvMyNotificationTitle;
  }

  /**
   * The root passed in must be a RelativeLayout, checked by the cast only after all seven lookups
   * succeed.
   */
  public static MyNotificationItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.my_notification_icon;
      CommonImageView myNotificationIcon = rootView.findViewById(id);
      if (myNotificationIcon == null) {
        break missingId;
      }

      id = R.id.my_notification_title_layout;
      LinearLayout myNotificationTitleLayout = rootView.findViewById(id);
      if (myNotificationTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_discount;
      DiscountLabelView tvMyNotificationDiscount = rootView.findViewById(id);
      if (tvMyNotificationDiscount == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_server;
      TextView tvMyNotificationServer = rootView.findViewById(id);
      if (tvMyNotificationServer == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_status;
      TextView tvMyNotificationStatus = rootView.findViewById(id);
      if (tvMyNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_time;
      TextView tvMyNotificationTime = rootView.findViewById(id);
      if (tvMyNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_my_notification_title;
      TextView tvMyNotificationTitle = rootView.findViewById(id);
      if (tvMyNotificationTitle == null) {
        break missingId;
      }

      // Four arguments share the TextView type, so swapping two would still compile but bind the
      // wrong views.
      return new MyNotificationItemBinding((RelativeLayout) rootView, myNotificationIcon,
          myNotificationTitleLayout, tvMyNotificationDiscount, tvMyNotificationServer,
          tvMyNotificationStatus, tvMyNotificationTime, tvMyNotificationTitle);
    }
    // The message names one id only, even if later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
