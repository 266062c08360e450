/*
 * Binds the like button layout: an image button plus a count text under a LinearLayout root.
 * inflate creates the layout and passes the root to bind. bind finds both children and returns
 * them, or throws naming the first ID it could not find.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class LikeButtonBinding {
  private final LinearLayout rootView;

  public final ImageView likeButton;

  public final TextView likeCount;

  private LikeButtonBinding(LinearLayout rootView, ImageView likeButton,
      TextView likeCount) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
  }

  public static LikeButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here; attachment happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LikeButtonBinding bind(View rootView) {
    int id;
    // The button is looked up first, so if both children are absent, the error names the button's
    // ID.
    missingId: {
      id = R.id.like_btn;
      ImageView likeButton = (ImageView) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      return new LikeButtonBinding((LinearLayout) rootView, likeButton, likeCount);
    }
    // For example, if only the count text is absent, the message names like_num's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
