/*
 * Binds a result dialog layout rooted in a ConstraintLayout, exposing a back arrow, a back text
 * button, the result text, the serviceQq image, a title layout and the weChatNotice text. inflate
 * creates the layout and passes its root to bind. bind looks the six children up in order and
 * throws a NullPointerException naming the first missing ID, so a returned binding has every field
 * set. getRoot returns that root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class RecycleResultDialogBinding {
  private final ConstraintLayout rootView;

  public final ImageView backArrow;

  public final TextView backButton;

  public final TextView resultContent;

  public final ImageView serviceQq;

  /**
   * Bound from the ID recycle_success_title, which here names a FrameLayout, not a text view.
   */
  public final FrameLayout titleLayout;

  public final TextView weChatNotice;

  private RecycleResultDialogBinding(ConstraintLayout rootView, ImageView backArrow,
      TextView backButton, TextView resultContent, ImageView serviceQq, FrameLayout titleLayout,
      TextView weChatNotice) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.resultContent = resultContent;
    this.serviceQq = serviceQq;
    this.titleLayout = titleLayout;
    this.weChatNotice = weChatNotice;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call needs it.
   */
  public static RecycleResultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecycleResultDialogBinding bind(View rootView) {
    int id;
    // Lookup order sets which ID the error names, from backArrow first to weChatNotice last. For
    // example, if both serviceQq and titleLayout are missing, only serviceQq's ID is reported.
    missingId: {
      id = R.id.recycle_success_back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.recycle_success_back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycle_success_result_content;
      TextView resultContent = rootView.findViewById(id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.recycle_success_service_qq;
      ImageView serviceQq = rootView.findViewById(id);
      if (serviceQq == null) {
        break missingId;
      }

      id = R.id.recycle_success_title;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recycle_success_we_chat_notice;
      TextView weChatNotice = rootView.findViewById(id);
      if (weChatNotice == null) {
        break missingId;
      }

      // Reached after all six views were found; the cast requires a ConstraintLayout root.
      return new RecycleResultDialogBinding((ConstraintLayout) rootView, backArrow, backButton,
          resultContent, serviceQq, titleLayout, weChatNotice);
    }
    // id still holds the failing lookup's ID here; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
