/*
 * Gives typed access to the six views of activity_account_login: title bar, scroll view, user-id
 * and password inputs, login button and bottom layout. inflate builds the layout and hands it to
 * bind. bind looks the views up in order inside a labeled block and returns from inside the block
 * only when all are found. A missing view breaks out with its id recorded and ends in a
 * NullPointerException naming that id.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.activity_account_login. Account and password login (AccountLoginActivity).
 */
public final class AccountLoginBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  public final ScrollView activityLoginScrollView;
  public final GameInputView activityLoginInputUserId;
  public final GameInputView activityLoginInputPassword;
  public final TextView activityLoginBtnLogin;
  public final LoginBottomLayout loginBottomLayout;

  private AccountLoginBinding(LinearLayout rootView, GPGameTitleBar titleBar, ScrollView activityLoginScrollView, GameInputView activityLoginInputUserId, GameInputView activityLoginInputPassword, TextView activityLoginBtnLogin, LoginBottomLayout loginBottomLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.activityLoginScrollView = activityLoginScrollView;
    this.activityLoginInputUserId = activityLoginInputUserId;
    this.activityLoginInputPassword = activityLoginInputPassword;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.loginBottomLayout = loginBottomLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static AccountLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is the layout's own view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountLoginBinding bind(View rootView) {
    // Holds the id looked up last, so after a break it is the id of the missing view.
    int id;
    // Each failed lookup breaks out of this block. Code after the block runs only when a view is
    // missing, because the success path returns inside.
    missingId: {
      id = R.id.activity_login_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.activity_login_scroll_view;
      ScrollView activityLoginScrollView = rootView.findViewById(id);
      if (activityLoginScrollView == null) {
        break missingId;
      }
      id = R.id.activity_login_input_user_id;
      GameInputView activityLoginInputUserId = rootView.findViewById(id);
      if (activityLoginInputUserId == null) {
        break missingId;
      }
      id = R.id.activity_login_input_password;
      GameInputView activityLoginInputPassword = rootView.findViewById(id);
      if (activityLoginInputPassword == null) {
        break missingId;
      }
      id = R.id.activity_login_btn_login;
      TextView activityLoginBtnLogin = rootView.findViewById(id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }
      id = R.id.activity_login_bottom_layout;
      LoginBottomLayout loginBottomLayout = rootView.findViewById(id);
      if (loginBottomLayout == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new AccountLoginBinding((LinearLayout) rootView, titleBar, activityLoginScrollView, activityLoginInputUserId, activityLoginInputPassword, activityLoginBtnLogin, loginBottomLayout);
    }
    // Example: if activity_login_btn_login is absent, the message names that id, and the views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
