/*
 * Gives typed access to the seven views of activity_account_register: title bar, three
 * password-style inputs, the agree-policy image, the tips text and the submit button. inflate
 * builds the layout and hands it to bind. bind checks each id in order inside a labeled block and
 * returns from inside it only when every view is found. Otherwise it leaves the block with the
 * missing id recorded and throws a NullPointerException naming it.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import com.ll.llgame.R;

/**
 * Holds the views of R.layout.activity_account_register. Register an account (AccountRegisterActivity).
 */
public final class AccountRegisterBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  public final GameInputView activityArRpbopLlIdOldPassword;
  public final GameInputView activityArRpbopPassword;
  public final GameInputView activityArRpbopPasswordConfirm;
  public final ImageView activityAgreePolicy;
  public final TextView activityArTips;
  public final TextView activityArRpbopRegisterSubmit;

  private AccountRegisterBinding(LinearLayout rootView, GPGameTitleBar titleBar, GameInputView activityArRpbopLlIdOldPassword, GameInputView activityArRpbopPassword, GameInputView activityArRpbopPasswordConfirm, ImageView activityAgreePolicy, TextView activityArTips, TextView activityArRpbopRegisterSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.activityArRpbopLlIdOldPassword = activityArRpbopLlIdOldPassword;
    this.activityArRpbopPassword = activityArRpbopPassword;
    this.activityArRpbopPasswordConfirm = activityArRpbopPasswordConfirm;
    this.activityAgreePolicy = activityAgreePolicy;
    this.activityArTips = activityArTips;
    this.activityArRpbopRegisterSubmit = activityArRpbopRegisterSubmit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same root as getRoot.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static AccountRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so the returned root is the layout's own view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountRegisterBinding bind(View rootView) {
    // Set before each lookup, so a break leaves it holding the id of the view that was not found.
    int id;
    // A failed lookup breaks out of this block; falling through to the code after it always means
    // a missing view.
    missingId: {
      id = R.id.activity_ar_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.activity_ar_rpbop_ll_id_old_password;
      GameInputView activityArRpbopLlIdOldPassword = rootView.findViewById(id);
      if (activityArRpbopLlIdOldPassword == null) {
        break missingId;
      }
      id = R.id.activity_ar_rpbop_password;
      GameInputView activityArRpbopPassword = rootView.findViewById(id);
      if (activityArRpbopPassword == null) {
        break missingId;
      }
      id = R.id.activity_ar_rpbop_password_confirm;
      GameInputView activityArRpbopPasswordConfirm = rootView.findViewById(id);
      if (activityArRpbopPasswordConfirm == null) {
        break missingId;
      }
      // The agree-policy view is looked up as an ImageView; a view of another type under this id
      // throws ClassCastException on assignment.
      id = R.id.activity_agree_policy;
      ImageView activityAgreePolicy = rootView.findViewById(id);
      if (activityAgreePolicy == null) {
        break missingId;
      }
      id = R.id.activity_ar_tips;
      TextView activityArTips = rootView.findViewById(id);
      if (activityArTips == null) {
        break missingId;
      }
      id = R.id.activity_ar_rpbop_register_submit;
      TextView activityArRpbopRegisterSubmit = rootView.findViewById(id);
      if (activityArRpbopRegisterSubmit == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new AccountRegisterBinding((LinearLayout) rootView, titleBar, activityArRpbopLlIdOldPassword, activityArRpbopPassword, activityArRpbopPasswordConfirm, activityAgreePolicy, activityArTips, activityArRpbopRegisterSubmit);
    }
    // Example: with activity_ar_tips absent, the five views before it are found and dropped, and
    // the message names activity_ar_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
