/*
 * Binds a small item layout, a LinearLayout holding two text views (a number and a title). It
 * either inflates a new one or wraps an existing view, and throws a NullPointerException naming
 * the missing ID if either text view is absent.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class MineInfoItemBinding {
  private final LinearLayout rootView;

  public final TextView num;

  public final TextView title;

  private MineInfoItemBinding(LinearLayout rootView, TextView num, TextView title) {
    this.rootView = rootView;
    this.num = num;
    this.title = title;
  }

  public static MineInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up num first, then title. If num is missing, the error names num's ID even when title is
   * also absent, because the block exits at the first failure.
   */
  public static MineInfoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mine_info_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }
      id = R.id.mine_info_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only when both lookups returned views; the root must be a LinearLayout or this
      // cast throws.
      return new MineInfoItemBinding((LinearLayout) rootView, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
