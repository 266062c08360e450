/*
 * Holds typed references to the phone bind screen's views: the title bar, two tip texts, the phone
 * number and verification code inputs, the confirm text and a tip below. Both inflate overloads
 * inflate detached, attach only on request, and end in bind. bind looks up the seven ids in a
 * fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the resource of the first id that was missing.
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
 * Holds the views of R.layout.activity_phone_bind. Bind or change the phone number (GPPhoneBindActivity).
 */
public final class ActivityPhoneBindBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar activityPhoneBindTitleBar;
  public final TextView activityPhoneBindTips;
  public final TextView activityPhoneBindSubTips;
  public final GameInputView activityPhoneBindInputPhoneNum;
  public final GameInputView activityPhoneBindInputVerifiedCode;
  public final TextView activityPhoneBindBtnConfirm;
  public final TextView activityPhoneBindBelowTips;

  private ActivityPhoneBindBinding(LinearLayout rootView, GPGameTitleBar activityPhoneBindTitleBar, TextView activityPhoneBindTips, TextView activityPhoneBindSubTips, GameInputView activityPhoneBindInputPhoneNum, GameInputView activityPhoneBindInputVerifiedCode, TextView activityPhoneBindBtnConfirm, TextView activityPhoneBindBelowTips) {
    this.rootView = rootView;
    this.activityPhoneBindTitleBar = activityPhoneBindTitleBar;
    this.activityPhoneBindTips = activityPhoneBindTips;
    this.activityPhoneBindSubTips = activityPhoneBindSubTips;
    this.activityPhoneBindInputPhoneNum = activityPhoneBindInputPhoneNum;
    this.activityPhoneBindInputVerifiedCode = activityPhoneBindInputVerifiedCode;
    this.activityPhoneBindBtnConfirm = activityPhoneBindBtnConfirm;
    this.activityPhoneBindBelowTips = activityPhoneBindBelowTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), so either name can be used.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static ActivityPhoneBindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards, because inflating with
   * true would return the parent instead of the layout's own root, and bind needs that root.
   * Passing true with a null parent fails at addView.
   */
  public static ActivityPhoneBindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so when a null result breaks out of the
   * labeled block, id still holds the missing view's id. Example: if the title bar and tips are
   * found but sub_tips is not, id is R.id.activity_phone_bind_sub_tips and the message names that
   * resource.
   */
  public static ActivityPhoneBindBinding bind(View rootView) {
    int id;
    // The block is left either by the return at its end or by a break; only a break reaches the
    // exception below.
    missingId: {
      id = R.id.activity_phone_bind_title_bar;
      GPGameTitleBar activityPhoneBindTitleBar = rootView.findViewById(id);
      if (activityPhoneBindTitleBar == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_tips;
      TextView activityPhoneBindTips = rootView.findViewById(id);
      if (activityPhoneBindTips == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_sub_tips;
      TextView activityPhoneBindSubTips = rootView.findViewById(id);
      if (activityPhoneBindSubTips == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_input_phone_num;
      GameInputView activityPhoneBindInputPhoneNum = rootView.findViewById(id);
      if (activityPhoneBindInputPhoneNum == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_input_verified_code;
      GameInputView activityPhoneBindInputVerifiedCode = rootView.findViewById(id);
      if (activityPhoneBindInputVerifiedCode == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_btn_confirm;
      TextView activityPhoneBindBtnConfirm = rootView.findViewById(id);
      if (activityPhoneBindBtnConfirm == null) {
        break missingId;
      }
      id = R.id.activity_phone_bind_below_tips;
      TextView activityPhoneBindBelowTips = rootView.findViewById(id);
      if (activityPhoneBindBelowTips == null) {
        break missingId;
      }
      // Reached only when all seven views are non-null; the cast assumes the inflated root is a
      // LinearLayout.
      return new ActivityPhoneBindBinding((LinearLayout) rootView, activityPhoneBindTitleBar, activityPhoneBindTips, activityPhoneBindSubTips, activityPhoneBindInputPhoneNum, activityPhoneBindInputVerifiedCode, activityPhoneBindBtnConfirm, activityPhoneBindBelowTips);
    }
    // getResourceName turns the int id into its full resource name for the message; this String
    // local is separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
