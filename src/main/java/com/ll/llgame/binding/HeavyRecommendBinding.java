/*
 * Binds a FrameLayout root to a content FrameLayout and two TextView children. The root is exposed
 * both as the public container field and through getRoot. bind checks the children by id in a
 * fixed order and throws an exception naming the first one it cannot find.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ll.llgame.R;

public final class HeavyRecommendBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout heavyRecommendContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * bind passes the same object for rootView and container, so getRoot() and container are
   * interchangeable.
   */
  private HeavyRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout heavyRecommendContent, @NonNull FrameLayout container,
      @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.heavyRecommendContent = heavyRecommendContent;
    this.container = container;
    this.rightText = rightText;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeavyRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_heavy_recommend_content;
      FrameLayout heavyRecommendContent = rootView.findViewById(id);
      if (heavyRecommendContent == null) {
        break missingId;
      }

      // The root is cast only after the content lookup succeeds, so a missing
      // layout_heavy_recommend_content is reported before any ClassCastException from a wrong root
      // type.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_heavy_recommend_right_txt;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_heavy_recommend_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Passes container in both the root and container positions.
      return new HeavyRecommendBinding(container, heavyRecommendContent, container, rightText,
          title);
    }
    // id holds whichever of the three lookups returned null first; later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
