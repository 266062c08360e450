/*
 * Binds a comment row whose root is a ConstraintLayout and holds thirteen of its children in final
 * fields. These include custom ReplyButton and LikeButton widgets and two CommonImageView
 * instances. The static bind method looks up each child by id in the order shown and builds the
 * instance through the private constructor only when every lookup succeeds. Otherwise it throws an
 * exception naming the first missing id. Several ids, such as cancel_btn, name, time, title,
 * user_icon and user_name, are the same ones AnswerTipsBinding requires.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;

public final class CommentItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ReplyButton commentBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final LikeButton likeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameAndTime;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind with views that were all found, so every public field is non-null for
   * the life of the binding.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ReplyButton commentBtn, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull CommonImageView image,
      @NonNull LikeButton likeBtn, @NonNull TextView name, @NonNull LinearLayout nameAndTime,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView title,
      @NonNull CommonImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentBtn = commentBtn;
    this.content = content;
    this.contentLayout = contentLayout;
    this.image = image;
    this.likeBtn = likeBtn;
    this.name = name;
    this.nameAndTime = nameAndTime;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the root view passed to bind, typed as ConstraintLayout, for callers that need to
   * attach or inflate the whole row.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      // findViewById is generic, so the cast to ReplyButton happens at this assignment; a view of
      // another type under comment_btn throws ClassCastException rather than taking the missing-id
      // path.
      ReplyButton commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      CommonImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like_btn;
      // The same holds for LikeButton: a view with the like_btn id but a different class fails
      // here with ClassCastException.
      LikeButton likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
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

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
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

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed, so a missing
      // child is always reported before a wrong root type.
      return new CommentItemBinding((ConstraintLayout) rootView, cancelBtn, commentBtn, content,
          contentLayout, image, likeBtn, name, nameAndTime, tag, time, title, userIcon, userName);
    }
    // Example: if content_layout is absent, the lookups stop there and the message names
    // content_layout; image and every id after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
