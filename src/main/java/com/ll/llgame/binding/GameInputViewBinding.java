/*
 * Binds the text-input widget layout, which has an edit field, a clear button, a right-side label
 * area and a bottom divider. inflate creates the layout from the resource and hands its root to
 * bind. bind resolves every required child by ID, returns a binding holding them, and throws on
 * the first ID it cannot find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class GameInputViewBinding {
  private final RelativeLayout rootView;

  public final View divider;

  public final ImageView clearButton;

  public final EditText editText;

  /**
   * This is the root view itself, exposed under a second name, so it is the same object as the
   * private rootView.
   */
  public final RelativeLayout inputContainer;

  public final LinearLayout rightLayout;

  public final TextView rightText;

  private GameInputViewBinding(RelativeLayout rootView, View divider,
      ImageView clearButton, EditText editText,
      RelativeLayout inputContainer, LinearLayout rightLayout,
      TextView rightText) {
    this.rootView = rootView;
    this.divider = divider;
    this.clearButton = clearButton;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
  }

  public static GameInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root rather than the parent, and the parent still provides
    // layout params; the manual addView then requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_game_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameInputViewBinding bind(View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id still set to the
    // ID that failed, and only a fully resolved set reaches the return.
    missingId: {
      id = R.id.bottom_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.widget_game_input_btn_clear_text;
      ImageView clearButton = (ImageView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.widget_game_input_edit;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step never breaks out; a root of another type throws
      // ClassCastException here instead.
      RelativeLayout inputContainer = (RelativeLayout) rootView;

      id = R.id.widget_game_input_right;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.widget_game_input_right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new GameInputViewBinding((RelativeLayout) rootView, divider, clearButton, editText,
          inputContainer, rightLayout, rightText);
    }
    // getResourceName turns the int ID into a readable name, e.g. one ending in
    // id/widget_game_input_edit when the edit field is absent, so the error shows which layout
    // entry is wrong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
