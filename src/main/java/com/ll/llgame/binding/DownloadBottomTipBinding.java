/*
 * Binds the bottom download tip dialog layout: a ConstraintLayout root with a title, tip content,
 * a close image, a confirm text and a check box. Either inflate overload produces the tree and
 * hands its root to bind. bind looks up the five views by ID in order and returns a binding only
 * when all of them are found. The first absent ID is reported in a NullPointerException.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/dialog_download_bottom_tip.xml`.
 */
public final class DownloadBottomTipBinding {
  /**
   * Returned by getRoot. The cast in bind means it is always a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final TextView confirmButton;

  /**
   * The binding holds only the view reference, so its checked state is read from and written to
   * the view directly.
   */
  public final CheckBox noMoreCheckBox;

  public final TextView tipContentText;

  public final TextView titleText;

  private DownloadBottomTipBinding(ConstraintLayout rootView,
      ImageView closeButton, TextView confirmButton,
      CheckBox noMoreCheckBox, TextView tipContentText,
      TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.noMoreCheckBox = noMoreCheckBox;
    this.tipContentText = tipContentText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DownloadBottomTipBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and the caller has to place it.
    return inflate(inflater, null, false);
  }

  public static DownloadBottomTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call returns the inflated view and not the
    // parent, which bind needs as its root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadBottomTipBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The checks run close, confirm, check box, tip content, title. The first null ends the block,
    // with id still naming that view.
    missingId: {
      id = R.id.download_bottom_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_bottom_confirm_bt;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.download_bottom_no_more_check_box;
      CheckBox noMoreCheckBox = rootView.findViewById(id);
      if (noMoreCheckBox == null) {
        break missingId;
      }

      id = R.id.download_bottom_tip_content;
      TextView tipContentText = rootView.findViewById(id);
      if (tipContentText == null) {
        break missingId;
      }

      id = R.id.download_bottom_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all five lookups and then fails here with
      // ClassCastException.
      return new DownloadBottomTipBinding((ConstraintLayout) rootView, closeButton, confirmButton,
          noMoreCheckBox, tipContentText, titleText);
    }
    // The ID is resolved through the root's resources to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
