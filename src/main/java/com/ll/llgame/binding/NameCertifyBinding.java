/*
 * Binds the name certify screen: a title bar, two input views and a confirm TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which checks the four ids in order inside
 * a labelled block. The first missing one breaks out with id still set to it. The code after the
 * block turns that id into a NullPointerException, so a returned binding has no null field.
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
 * Holds the views of R.layout.activity_name_certify. Real-name verification (VerifiedActivity).
 */
public final class NameCertifyBinding {
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;
  public final GameInputView inputRealName;
  public final GameInputView inputIdNum;
  public final TextView confirmButton;

  private NameCertifyBinding(LinearLayout rootView, GPGameTitleBar titleBar, GameInputView inputRealName, GameInputView inputIdNum, TextView confirmButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.inputRealName = inputRealName;
    this.inputIdNum = inputIdNum;
    this.confirmButton = confirmButton;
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

  public static NameCertifyBinding inflate(LayoutInflater inflater) {
    // No parent is given, so attachToParent must stay false here, because addView would need a
    // parent.
    return inflate(inflater, null, false);
  }

  public static NameCertifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NameCertifyBinding bind(View rootView) {
    int id;
    // Each id is stored just before its lookup, so a break leaves the failing id behind. For
    // example, if inputIdNum is missing, id equals R.id.name_certify_input_id_num and the message
    // ends with that full resource name.
    missingId: {
      id = R.id.name_certify_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.name_certify_input_real_name;
      GameInputView inputRealName = rootView.findViewById(id);
      if (inputRealName == null) {
        break missingId;
      }
      id = R.id.name_certify_input_id_num;
      GameInputView inputIdNum = rootView.findViewById(id);
      if (inputIdNum == null) {
        break missingId;
      }
      id = R.id.name_certify_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NameCertifyBinding((LinearLayout) rootView, titleBar, inputRealName, inputIdNum, confirmButton);
    }
    // Runs only after a break, never after the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
