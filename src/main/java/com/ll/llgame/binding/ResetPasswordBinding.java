/*
 * Binds the reset password screen: a title bar, a phone number TextView, four input views and a
 * submit TextView, all under a LinearLayout root. The inflate overloads create the layout and hand
 * it to bind, which looks up the seven ids in a fixed order inside a labelled block. The first
 * null lookup breaks out with id naming it. The code after the block then throws a
 * NullPointerException with that resource name, so a returned binding has all seven fields set.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.activity_reset_password. Change the login password (ResetPassWordActivity).
 */
public final class ResetPasswordBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  public final TextView resetPasswordPhoneNum;
  public final GameInputView resetPasswordSmsCode;
  public final GameInputView resetPasswordOldPsw;
  public final GameInputView resetPasswordNewPsw;
  public final GameInputView resetPasswordConfirmPsw;
  public final TextView resetPasswordSubmit;

  private ResetPasswordBinding(LinearLayout rootView, GPGameTitleBar titleBar, TextView resetPasswordPhoneNum, GameInputView resetPasswordSmsCode, GameInputView resetPasswordOldPsw, GameInputView resetPasswordNewPsw, GameInputView resetPasswordConfirmPsw, TextView resetPasswordSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.resetPasswordPhoneNum = resetPasswordPhoneNum;
    this.resetPasswordSmsCode = resetPasswordSmsCode;
    this.resetPasswordOldPsw = resetPasswordOldPsw;
    this.resetPasswordNewPsw = resetPasswordNewPsw;
    this.resetPasswordConfirmPsw = resetPasswordConfirmPsw;
    this.resetPasswordSubmit = resetPasswordSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static ResetPasswordBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. Calling the three-argument form with true
    // and a null parent would fail in addView.
    return inflate(inflater, null, false);
  }

  public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root equal to the inflated LinearLayout. If the inflater attached
    // it, it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetPasswordBinding bind(View rootView) {
    int id;
    // The order matters only for the message. If the title bar and the submit view are both
    // absent, the break at the title bar wins, and only reset_password_title_bar is named.
    missingId: {
      id = R.id.reset_password_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.reset_password_phone_num;
      TextView resetPasswordPhoneNum = rootView.findViewById(id);
      if (resetPasswordPhoneNum == null) {
        break missingId;
      }
      id = R.id.reset_password_sms_code;
      GameInputView resetPasswordSmsCode = rootView.findViewById(id);
      if (resetPasswordSmsCode == null) {
        break missingId;
      }
      id = R.id.reset_password_old_psw;
      GameInputView resetPasswordOldPsw = rootView.findViewById(id);
      if (resetPasswordOldPsw == null) {
        break missingId;
      }
      id = R.id.reset_password_new_psw;
      GameInputView resetPasswordNewPsw = rootView.findViewById(id);
      if (resetPasswordNewPsw == null) {
        break missingId;
      }
      id = R.id.reset_password_confirm_psw;
      GameInputView resetPasswordConfirmPsw = rootView.findViewById(id);
      if (resetPasswordConfirmPsw == null) {
        break missingId;
      }
      id = R.id.reset_password_submit;
      TextView resetPasswordSubmit = rootView.findViewById(id);
      if (resetPasswordSubmit == null) {
        break missingId;
      }
      // Reached only when all seven views are found. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ResetPasswordBinding((LinearLayout) rootView, titleBar, resetPasswordPhoneNum, resetPasswordSmsCode, resetPasswordOldPsw, resetPasswordNewPsw, resetPasswordConfirmPsw, resetPasswordSubmit);
    }
    // id still holds the lookup that failed, since every id is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
