/*
 * Binds the set-user-info layout: avatar image and its frame, photo icon, nickname input, tips and
 * finish texts, and the title bar. The inflate overloads build the tree and call bind. bind
 * resolves seven views by ID and stops at the first missing one with an exception naming it.
 * rootLayout is the root itself rather than a looked-up child, so it always equals what getRoot
 * returns.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class SetUserInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageView chooseHeadImage;

  @NonNull
  public final FrameLayout chooseParent;

  @NonNull
  public final ImageView choosePhotoImage;

  @NonNull
  public final TextView finishButton;

  /**
   * Refers to the same LinearLayout as rootView; it is set by a cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final GameInputView nicknameInput;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter order differs from the field declaration order: finishButton comes second and
   * rootLayout last. finishButton and tipsText are both TextView, so misordered arguments could
   * compile unnoticed.
   */
  private SetUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView finishButton,
      @NonNull CommonImageView chooseHeadImage, @NonNull FrameLayout chooseParent,
      @NonNull ImageView choosePhotoImage, @NonNull GameInputView nicknameInput,
      @NonNull TextView tipsText, @NonNull GPGameTitleBar titleBar,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.chooseHeadImage = chooseHeadImage;
    this.chooseParent = chooseParent;
    this.choosePhotoImage = choosePhotoImage;
    this.nicknameInput = nicknameInput;
    this.tipsText = tipsText;
    this.titleBar = titleBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns the detached root's binding.
   */
  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets it supply LayoutParams while the layout root is
   * still returned. Attaching is then manual, and it needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup writes its ID to id first, so a break carries out the ID that failed.
    missingId: {
      id = R.id.activity_set_user_info_btn_finish;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_head;
      CommonImageView chooseHeadImage = rootView.findViewById(id);
      if (chooseHeadImage == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_parent;
      FrameLayout chooseParent = rootView.findViewById(id);
      if (chooseParent == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_choose_photo;
      ImageView choosePhotoImage = rootView.findViewById(id);
      if (choosePhotoImage == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_nickname;
      GameInputView nicknameInput = rootView.findViewById(id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.activity_set_user_info_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups have passed. A missing view is therefore
      // reported before a root of the wrong type, which fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast again for the first argument, so the binding's rootView and rootLayout
      // are one object.
      return new SetUserInfoBinding((LinearLayout) rootView, finishButton, chooseHeadImage,
          chooseParent, choosePhotoImage, nicknameInput, tipsText, titleBar, rootLayout);
    }
    // Runs only after a break; gives the failing view's resource name to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
