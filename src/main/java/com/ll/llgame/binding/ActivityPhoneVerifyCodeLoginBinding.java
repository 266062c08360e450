/*
 * Holds typed references to the phone and SMS code login screen: the title bar, a scroll view, the
 * phone number and code inputs, the protocol image and text, the login text and the bottom login
 * layout. Inflation always happens detached and attaches only when asked, then bind resolves the
 * eight ids in order. The instance is built only if every id is found; otherwise the first missing
 * id's resource name is thrown in a NullPointerException.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.activity_phone_verify_code_login. Phone and SMS code login (PhoneVerifyCodeLoginActivity).
 */
public final class ActivityPhoneVerifyCodeLoginBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  /**
   * The ScrollView is bound in its own right, so callers can reach it directly as well as the
   * inputs inside it.
   */
  public final ScrollView scrollView;
  public final GameInputView phoneNumView;
  public final GameInputView verifyCodeView;
  public final ImageView protocolAgree;
  public final TextView protocolText;
  public final TextView loginButton;
  public final LoginBottomLayout loginBottom;

  private ActivityPhoneVerifyCodeLoginBinding(LinearLayout rootView, GPGameTitleBar titleBar, ScrollView scrollView, GameInputView phoneNumView, GameInputView verifyCodeView, ImageView protocolAgree, TextView protocolText, TextView loginButton, LoginBottomLayout loginBottom) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.phoneNumView = phoneNumView;
    this.verifyCodeView = verifyCodeView;
    this.protocolAgree = protocolAgree;
    this.protocolText = protocolText;
    this.loginButton = loginButton;
    this.loginBottom = loginBottom;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot().
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static ActivityPhoneVerifyCodeLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the return value the layout's own root rather than
   * the parent; addView then attaches it, so a true flag needs a non-null parent.
   */
  public static ActivityPhoneVerifyCodeLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_verify_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so after a break out of the labeled block it still holds
   * the id that came back null. Example: if all views up to the protocol image are found but
   * protocol_text is not, id is R.id.phone_verify_code_login_protocol_text and the message names
   * it.
   */
  public static ActivityPhoneVerifyCodeLoginBinding bind(View rootView) {
    int id;
    // A null lookup breaks out here and skips the constructor call; only the return at the end of
    // the block avoids the exception.
    missingId: {
      id = R.id.phone_verify_code_login_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_phone_num;
      GameInputView phoneNumView = rootView.findViewById(id);
      if (phoneNumView == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_verify_code;
      GameInputView verifyCodeView = rootView.findViewById(id);
      if (verifyCodeView == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_protocol_agree;
      ImageView protocolAgree = rootView.findViewById(id);
      if (protocolAgree == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_protocol_text;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_btn;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.phone_verify_code_login_bottom;
      LoginBottomLayout loginBottom = rootView.findViewById(id);
      if (loginBottom == null) {
        break missingId;
      }
      // Runs only after all eight checks pass; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPhoneVerifyCodeLoginBinding((LinearLayout) rootView, titleBar, scrollView, phoneNumView, verifyCodeView, protocolAgree, protocolText, loginButton, loginBottom);
    }
    // Resolves the numeric id to its resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
