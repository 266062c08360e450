/*
 * Binds a FrameLayout root to its single required TextView child, found by id, and exposes the
 * child as a field and the root through getRoot.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ll.llgame.R;

public final class BottomViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private BottomViewBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * Returns the same view object that was passed to bind, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view_text;
      TextView text = rootView.findViewById(id);
      // A missing bottom_view_text skips both the cast and the return and goes straight to the
      // throw, which names that id.
      if (text == null) {
        break missingId;
      }

      return new BottomViewBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
