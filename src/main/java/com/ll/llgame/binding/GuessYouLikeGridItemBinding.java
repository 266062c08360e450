/*
 * Holds the views of one game grid item: a label frame, a discount label, a category text, an icon
 * and a name. inflate builds the item layout and passes its root to bind. bind looks up the five
 * children in a fixed order and returns a binding once all are present. If one is absent, it
 * throws a NullPointerException naming the first missing ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class GuessYouLikeGridItemBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frame;

  public final DiscountLabelView discountLabel;

  public final TextView category;

  public final CommonImageView gameIcon;

  public final TextView gameName;

  private GuessYouLikeGridItemBinding(ConstraintLayout rootView,
      FrameLayout frame, DiscountLabelView discountLabel,
      TextView category, CommonImageView gameIcon,
      TextView gameName) {
    this.rootView = rootView;
    this.frame = frame;
    this.discountLabel = discountLabel;
    this.category = category;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuessYouLikeGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToParent is false; when the
    // caller asks for attachment, addView does it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_game_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuessYouLikeGridItemBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID of the first
    // view that came back null.
    missingId: {
      id = R.id.guess_game_label_icon;
      FrameLayout frame = (FrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.guess_you_like_discount_label;
      DiscountLabelView discountLabel = (DiscountLabelView) rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_icon;
      CommonImageView gameIcon = (CommonImageView) rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_name;
      TextView gameName = (TextView) rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type fails with ClassCastException rather than the missing-ID error.
      return new GuessYouLikeGridItemBinding((ConstraintLayout) rootView, frame, discountLabel,
          category, gameIcon, gameName);
    }
    // For example, with only the category text absent, the first two lookups succeed, the third
    // breaks, and the message names the category ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
