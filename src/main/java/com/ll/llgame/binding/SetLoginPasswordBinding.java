/*
 * Gives the set-login-password screen typed access to its two password inputs, submit and
 * next-time texts, title bar and tips text. inflate builds the layout and defers to bind. bind
 * finds six views by ID, throws with the name of the first missing one and needs a LinearLayout
 * root. The binding's fields are final, so each binding serves exactly one inflated tree.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class SetLoginPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameInputView passwordConfirmInput;

  @NonNull
  public final GameInputView passwordInput;

  @NonNull
  public final TextView nextTimeText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView titleTipsText;

  /**
   * The confirm input comes before the password input here, while bind looks them up the other way
   * round. Both are GameInputView, so exchanging the two arguments would still compile and would
   * silently swap the fields.
   */
  private SetLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GameInputView passwordConfirmInput, @NonNull GameInputView passwordInput,
      @NonNull TextView nextTimeText, @NonNull TextView submitButton,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView titleTipsText) {
    this.rootView = rootView;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordInput = passwordInput;
    this.nextTimeText = nextTimeText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.titleTipsText = titleTipsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static SetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for LayoutParams, and attaching is done by hand so the root itself
   * is returned. attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static SetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLoginPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the most recent lookup, so a break leaves with the first missing
    // one.
    missingId: {
      id = R.id.activity_prsp_rpbm_password;
      GameInputView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_password_confirm;
      GameInputView passwordConfirmInput = rootView.findViewById(id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.set_password_next_time;
      TextView nextTimeText = rootView.findViewById(id);
      if (nextTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView titleTipsText = rootView.findViewById(id);
      if (titleTipsText == null) {
        break missingId;
      }

      // Reached only when all six views were found. The argument order follows the constructor,
      // not the lookup order above, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new SetLoginPasswordBinding((LinearLayout) rootView, passwordConfirmInput,
          passwordInput, nextTimeText, submitButton, titleBar, titleTipsText);
    }
    // Only reached through a break; resolves the ID to its resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
