/*
 * Binds the bottom bar of the login screen: buttons for account, phone and one-pass login, a
 * register button, and two divider lines. inflate creates the layout and passes its root to bind.
 * bind casts the root, then finds the six children by ID. It returns the binding only if all six
 * are present and otherwise throws, naming the first ID that failed.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class LoginBottomLayoutBinding {
  private final LinearLayout rootView;

  /**
   * The root view itself under another name, so it is the same object as rootView.
   */
  public final LinearLayout container;

  public final TextView loginWithAccountButton;

  public final TextView loginWithPhoneButton;

  public final TextView onePassButton;

  public final View onePassLine;

  public final TextView registerButton;

  public final View registerDivider;

  private LoginBottomLayoutBinding(LinearLayout rootView,
      LinearLayout container, TextView loginWithAccountButton,
      TextView loginWithPhoneButton, TextView onePassButton,
      View onePassLine, TextView registerButton,
      View registerDivider) {
    this.rootView = rootView;
    this.container = container;
    this.loginWithAccountButton = loginWithAccountButton;
    this.loginWithPhoneButton = loginWithPhoneButton;
    this.onePassButton = onePassButton;
    this.onePassLine = onePassLine;
    this.registerButton = registerButton;
    this.registerDivider = registerDivider;
  }

  public static LoginBottomLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, while the parent still provides layout
    // params; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_login_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBottomLayoutBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-ID check.
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the failed ID; the six lookups run in
      // field order, so the earliest absent one is reported.
      id = R.id.login_bottom_layout_login_with_account_and_psw;
      TextView loginWithAccountButton = (TextView) rootView.findViewById(id);
      if (loginWithAccountButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_login_with_phone_and_verify_code;
      TextView loginWithPhoneButton = (TextView) rootView.findViewById(id);
      if (loginWithPhoneButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_one_pass;
      TextView onePassButton = (TextView) rootView.findViewById(id);
      if (onePassButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_one_pass_line;
      // The line and the divider are looked up as plain View, so any view type with these IDs is
      // accepted.
      View onePassLine = rootView.findViewById(id);
      if (onePassLine == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_register;
      TextView registerButton = (TextView) rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_register_divider;
      View registerDivider = rootView.findViewById(id);
      if (registerDivider == null) {
        break missingId;
      }

      return new LoginBottomLayoutBinding((LinearLayout) rootView, container, loginWithAccountButton,
          loginWithPhoneButton, onePassButton, onePassLine, registerButton, registerDivider);
    }
    // For example, if the register divider is the only view absent, all five earlier lookups pass,
    // and the message names the register_divider ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
