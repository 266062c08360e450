/*
 * Inflates activity_my_info and binds its title bar, seven TextIndicateView rows and the logout
 * text. inflate calls the three-argument form, which inflates detached, attaches on request and
 * calls bind. bind checks each id in a labelled block and jumps to one throw at the first missing
 * view, so the constructor gets only non-null views. getRoot and getRootView return the same
 * LinearLayout.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.activity_my_info. The user's account page (MyInfoActivity).
 */
public final class ActivityMyInfoBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  public final TextIndicateView headView;
  public final TextIndicateView nicknameView;
  public final TextIndicateView userNameView;
  public final TextIndicateView uinView;
  public final TextIndicateView bindPhoneView;
  public final TextIndicateView certifyNameView;
  public final TextIndicateView passwordView;
  public final TextView logoutView;

  private ActivityMyInfoBinding(LinearLayout rootView, GPGameTitleBar titleBar, TextIndicateView headView, TextIndicateView nicknameView, TextIndicateView userNameView, TextIndicateView uinView, TextIndicateView bindPhoneView, TextIndicateView certifyNameView, TextIndicateView passwordView, TextView logoutView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.userNameView = userNameView;
    this.uinView = uinView;
    this.bindPhoneView = bindPhoneView;
    this.certifyNameView = certifyNameView;
    this.passwordView = passwordView;
    this.logoutView = logoutView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same field as getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static ActivityMyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyInfoBinding bind(View rootView) {
    // id always holds the id of the latest lookup, so after a break it identifies the missing
    // view.
    int id;
    // A break skips the return and falls to the throw below. Success returns from inside the
    // block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.activity_my_info_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.activity_my_info_head;
      TextIndicateView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      id = R.id.activity_my_info_nickname;
      TextIndicateView nicknameView = rootView.findViewById(id);
      if (nicknameView == null) {
        break missingId;
      }
      // userNameView is bound to activity_my_info_ll_id, whose name differs from the field's. Keep
      // the two in step when editing the layout.
      id = R.id.activity_my_info_ll_id;
      TextIndicateView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }
      id = R.id.activity_my_info_uin;
      TextIndicateView uinView = rootView.findViewById(id);
      if (uinView == null) {
        break missingId;
      }
      id = R.id.activity_my_info_bind_phone;
      TextIndicateView bindPhoneView = rootView.findViewById(id);
      if (bindPhoneView == null) {
        break missingId;
      }
      id = R.id.activity_my_info_certify_name;
      TextIndicateView certifyNameView = rootView.findViewById(id);
      if (certifyNameView == null) {
        break missingId;
      }
      id = R.id.activity_my_info_password;
      TextIndicateView passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }
      // Checks follow field order, ending with logout. For example, a layout missing both the
      // password and logout rows reports the password row.
      id = R.id.activity_my_info_logout;
      TextView logoutView = rootView.findViewById(id);
      if (logoutView == null) {
        break missingId;
      }
      return new ActivityMyInfoBinding((LinearLayout) rootView, titleBar, headView, nicknameView, userNameView, uinView, bindPhoneView, certifyNameView, passwordView, logoutView);
    }
    // getResourceName turns the stored int id into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
