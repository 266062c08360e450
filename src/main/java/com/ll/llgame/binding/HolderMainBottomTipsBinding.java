/*
 * Binds a layout holding one text view inside a LinearLayout root. inflate creates it unattached,
 * adds it to the parent on request and passes it to bind. bind uses a labeled block to find the
 * text and, on failure, names the missing id through the root's Resources.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Views of holder_main_bottom_tips: the end line of a list. */
public final class HolderMainBottomTipsBinding {
  private final LinearLayout rootView;

  public final TextView bottomViewText;

  private HolderMainBottomTipsBinding(LinearLayout rootView, TextView bottomViewText) {
    this.rootView = rootView;
    this.bottomViewText = bottomViewText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderMainBottomTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_main_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static HolderMainBottomTipsBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.holder_main_bottom_tips_text;
      TextView bottomViewText = rootView.findViewById(id);
      if (bottomViewText == null) {
        break missingId;
      }
      // The LinearLayout cast happens only after the text is found.
      return new HolderMainBottomTipsBinding((LinearLayout) rootView, bottomViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
