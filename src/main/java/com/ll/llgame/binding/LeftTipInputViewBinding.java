/*
 * Binds the input row that has a title on the left, an edit field, a clear button and a bottom
 * divider. inflate creates the row layout and hands the root to bind. bind resolves each required
 * child by ID, returns a binding holding them, and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class LeftTipInputViewBinding {
  private final RelativeLayout rootView;

  public final View divider;

  public final ImageView clearButton;

  /**
   * The root view itself, taken by cast in bind rather than found by ID.
   */
  public final RelativeLayout inputContainer;

  public final EditText editText;

  public final TextView titleText;

  private LeftTipInputViewBinding(RelativeLayout rootView, View divider,
      ImageView clearButton, RelativeLayout inputContainer,
      EditText editText, TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.clearButton = clearButton;
    this.inputContainer = inputContainer;
    this.editText = editText;
    this.titleText = titleText;
  }

  public static LeftTipInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that the root is returned; the parent
    // still supplies layout params, and the addView below needs a non-null parent if attachment is
    // requested.
    View root = inflater.inflate(R.layout.widget_left_tip_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeftTipInputViewBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first, so the error names the earliest absent
    // view in this order.
    missingId: {
      id = R.id.ll_game_left_tip_input_bottom_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_game_left_tip_input_btn_clear_text;
      ImageView clearButton = (ImageView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      // Never triggers the missing-ID exit; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout inputContainer = (RelativeLayout) rootView;

      id = R.id.ll_game_left_tip_input_right_edittext;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_game_left_tip_input_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LeftTipInputViewBinding((RelativeLayout) rootView, divider, clearButton,
          inputContainer, editText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
