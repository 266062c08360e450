/*
 * Binds the verify code screen: a LinearLayout root with a title bar, a tips text, a code input
 * view and a confirm text. Both inflate overloads end in bind. bind finds the four children by ID
 * in order and returns a binding only if each one is present. Otherwise it throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/activity_verify_code.xml`.
 */
public final class VerifyCodeBinding {
  private final LinearLayout rootView;

  public final TextView confirmButton;

  public final TextView tipsText;

  public final GPGameTitleBar titleBar;

  public final GameInputView verifiedCodeInput;

  private VerifyCodeBinding(LinearLayout rootView, TextView confirmButton,
      TextView tipsText, GPGameTitleBar titleBar,
      GameInputView verifiedCodeInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tipsText = tipsText;
    this.titleBar = titleBar;
    this.verifiedCodeInput = verifiedCodeInput;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static VerifyCodeBinding inflate(LayoutInflater inflater) {
    // A null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static VerifyCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call returns the inflated view and not the
    // parent, keeping bind's root correct. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifyCodeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The confirm view is checked first and the verified-code input last. When several views are
    // missing, the earliest in this order is the one named.
    missingId: {
      id = R.id.verify_code_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.verify_code_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.verify_code_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.verify_code_verified_code;
      GameInputView verifiedCodeInput = rootView.findViewById(id);
      if (verifiedCodeInput == null) {
        break missingId;
      }

      // The root is cast only after all four lookups. A root of the wrong type therefore surfaces
      // as ClassCastException, not as a missing-ID error.
      return new VerifyCodeBinding((LinearLayout) rootView, confirmButton, tipsText, titleBar,
          verifiedCodeInput);
    }
    // The ID is resolved to its package:type/entry name through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
