/*
 * Binds a ConstraintLayout-rooted view tree and holds eight of its child views in final fields, so
 * callers look each one up only once. The static bind method is the only way to get an instance.
 * It finds each child by id in a fixed order, then either hands all of them to the private
 * constructor or throws an exception naming the first id it could not find.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class AnswerTipsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTips;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameAndTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned once and none is null.
   */
  private AnswerTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerTips,
      @NonNull TextView cancelButton, @NonNull TextView name,
      @NonNull LinearLayout nameAndTime, @NonNull TextView time, @NonNull TextView title,
      @NonNull CommonImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.answerTips = answerTips;
    this.cancelButton = cancelButton;
    this.name = name;
    this.nameAndTime = nameAndTime;
    this.time = time;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static AnswerTipsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; control reaches the return
    // only when all eight views were found.
    missingId: {
      id = R.id.answer_tips;
      TextView answerTips = rootView.findViewById(id);
      if (answerTips == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_and_time;
      LinearLayout nameAndTime = rootView.findViewById(id);
      if (nameAndTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CommonImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every child was found.
      return new AnswerTipsBinding((ConstraintLayout) rootView, answerTips, cancelButton, name,
          nameAndTime, time, title, userIcon, userName);
    }
    // Example: if answer_tips is found but cancel_btn is not, id still equals R.id.cancel_btn
    // here, so the message names cancel_btn and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
