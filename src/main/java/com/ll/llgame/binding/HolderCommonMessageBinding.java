/*
 * Holds typed references to the four message text views of holder_common_message, found under a
 * given root.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * Typed holder for holder_common_message: a message's tag, title, time and content.
 */
public final class HolderCommonMessageBinding {
  /**
   * Typed as plain View, so any root type is accepted and no cast can fail.
   */
  private final View rootView;

  public final TextView messageTag;

  public final TextView messageTitle;

  public final TextView messageTime;

  public final TextView messageContent;

  private HolderCommonMessageBinding(View rootView, TextView messageTag, TextView messageTitle,
      TextView messageTime, TextView messageContent) {
    this.rootView = rootView;
    this.messageTag = messageTag;
    this.messageTitle = messageTitle;
    this.messageTime = messageTime;
    this.messageContent = messageContent;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Performs no presence check, so a field is null whenever its id is not found under rootView,
   * and callers meet that only on first use; the TextView casts throw ClassCastException if an id
   * points at another view type.
   */
  public static HolderCommonMessageBinding bind(View rootView) {
    return new HolderCommonMessageBinding(rootView,
        (TextView) rootView.findViewById(R.id.message_tag),
        (TextView) rootView.findViewById(R.id.message_title),
        (TextView) rootView.findViewById(R.id.message_time),
        (TextView) rootView.findViewById(R.id.message_content));
  }
}
