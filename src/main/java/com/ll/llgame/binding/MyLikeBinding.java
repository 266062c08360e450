/*
 * Binds the "my like" widget: a tip text and a red-dot image under a ConstraintLayout root.
 * inflate creates the layout and hands the root to bind, which finds both children or throws,
 * naming the first absent ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;

public final class MyLikeBinding {
  private final ConstraintLayout rootView;

  public final TextView tipText;

  public final ImageView redDot;

  private MyLikeBinding(ConstraintLayout rootView, TextView tipText,
      ImageView redDot) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.redDot = redDot;
  }

  public static MyLikeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that the root comes back; a true flag
    // then needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.widget_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyLikeBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.msg_like_tips;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = (ImageView) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      return new MyLikeBinding((ConstraintLayout) rootView, tipText, redDot);
    }
    // For example, a layout without the red dot yields a message naming the red_dot ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
