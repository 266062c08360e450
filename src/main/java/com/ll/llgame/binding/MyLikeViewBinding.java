/*
 * Binds a FrameLayout root to a single required MyLikeTipsView child found by id, and throws an
 * exception naming that id when the child is absent.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.module.message.view.widget.MyLikeTipsView;

public final class MyLikeViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyLikeTipsView likeTips;

  private MyLikeViewBinding(@NonNull FrameLayout rootView, @NonNull MyLikeTipsView likeTips) {
    this.rootView = rootView;
    this.likeTips = likeTips;
  }

  @NonNull
  public static MyLikeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_like_view;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // MyLikeTipsView throws ClassCastException.
      MyLikeTipsView likeTips = rootView.findViewById(id);
      if (likeTips == null) {
        break missingId;
      }

      return new MyLikeViewBinding((FrameLayout) rootView, likeTips);
    }
    // Only reached when my_like_view is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
