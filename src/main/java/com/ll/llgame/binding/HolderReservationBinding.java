/*
 * Gives typed access to the nine views of one holder_reservation feed item: icon, title, label,
 * type, server name, server time, tag, description and download button. inflate builds the layout
 * and passes its root to bind, and bind can also take an already inflated view. bind walks the ids
 * inside one labelled block, recording each id before looking it up. A failed lookup breaks out of
 * the block, so one shared throw after it reports whichever id was recorded last.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Views of holder_reservation: one reservation game of the feed. */
public final class HolderReservationBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind.
   */
  private final ConstraintLayout rootView;

  public final CommonImageView gameIcon;
  public final TextView holderReservationTitle;
  public final ReservationLabel holderReservationLabel;
  public final TextView holderReservationType;
  public final TextView holderReservationServerName;
  public final TextView holderReservationServerTime;
  public final TextView holderReservationTag;
  public final TextView holderReservationDesc;
  public final DownloadProgressBar downloadBtn;

  private HolderReservationBinding(ConstraintLayout rootView, CommonImageView gameIcon, TextView holderReservationTitle, ReservationLabel holderReservationLabel, TextView holderReservationType, TextView holderReservationServerName, TextView holderReservationServerTime, TextView holderReservationTag, TextView holderReservationDesc, DownloadProgressBar downloadBtn) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.holderReservationTitle = holderReservationTitle;
    this.holderReservationLabel = holderReservationLabel;
    this.holderReservationType = holderReservationType;
    this.holderReservationServerName = holderReservationServerName;
    this.holderReservationServerTime = holderReservationServerTime;
    this.holderReservationTag = holderReservationTag;
    this.holderReservationDesc = holderReservationDesc;
    this.downloadBtn = downloadBtn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. Attachment is done by hand so that bind
   * receives the inflated view, not the parent the inflater would return.
   */
  public static HolderReservationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static HolderReservationBinding bind(View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found.
    int id;
    // A successful pass always returns from inside the block, so code after it runs only after a
    // break.
    missingId: {
      // The gameIcon field is bound to the id holder_reservation_icon, so its name does not follow
      // the id.
      id = R.id.holder_reservation_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        // Breaking here leaves id set to holder_reservation_icon. Likewise, if the title is the
        // first one missing, id stays holder_reservation_title and the message names that view.
        break missingId;
      }
      id = R.id.holder_reservation_title;
      TextView holderReservationTitle = rootView.findViewById(id);
      if (holderReservationTitle == null) {
        break missingId;
      }
      id = R.id.holder_reservation_label;
      ReservationLabel holderReservationLabel = rootView.findViewById(id);
      if (holderReservationLabel == null) {
        break missingId;
      }
      id = R.id.holder_reservation_type;
      TextView holderReservationType = rootView.findViewById(id);
      if (holderReservationType == null) {
        break missingId;
      }
      id = R.id.holder_reservation_server_name;
      TextView holderReservationServerName = rootView.findViewById(id);
      if (holderReservationServerName == null) {
        break missingId;
      }
      id = R.id.holder_reservation_server_time;
      TextView holderReservationServerTime = rootView.findViewById(id);
      if (holderReservationServerTime == null) {
        break missingId;
      }
      id = R.id.holder_reservation_tag;
      TextView holderReservationTag = rootView.findViewById(id);
      if (holderReservationTag == null) {
        break missingId;
      }
      id = R.id.holder_reservation_desc;
      TextView holderReservationDesc = rootView.findViewById(id);
      if (holderReservationDesc == null) {
        break missingId;
      }
      id = R.id.holder_reservation_download_btn;
      DownloadProgressBar downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }
      // Every reference is non-null at this point. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new HolderReservationBinding((ConstraintLayout) rootView, gameIcon, holderReservationTitle, holderReservationLabel, holderReservationType, holderReservationServerName, holderReservationServerTime, holderReservationTag, holderReservationDesc, downloadBtn);
    }
    // Turns the numeric id recorded before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
