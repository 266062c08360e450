/*
 * Binds an already-inflated try-play task item rooted at a RelativeLayout. It exposes the icon,
 * title, tag, award texts, expiry and status texts, the circular progress, the discount label view
 * and the label layout. bind finds the discount label first, casts the root, and then finds the
 * remaining ten children in order. The first missing child ends the lookups and raises
 * NullPointerException with its resource name. The root is exposed both by getRootView and as
 * itemLayout.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.CircleProgress;

public final class TryPlayTaskItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiscountLabelView discountView;

  /**
   * Same RelativeLayout as rootView, obtained by a cast, so it needs no id in the layout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView awardCoinText;

  @NonNull
  public final TextView awardIncreaseText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CircleProgress statusIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout discountLabelLayout;

  private TryPlayTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscountLabelView discountView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView awardText, @NonNull TextView awardCoinText,
      @NonNull TextView awardIncreaseText, @NonNull TextView expireText,
      @NonNull CommonImageView iconImage, @NonNull TextView statusText,
      @NonNull CircleProgress statusIcon, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull LinearLayout discountLabelLayout) {
    this.rootView = rootView;
    this.discountView = discountView;
    this.itemLayout = itemLayout;
    this.awardText = awardText;
    this.awardCoinText = awardCoinText;
    this.awardIncreaseText = awardIncreaseText;
    this.expireText = expireText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.tagText = tagText;
    this.titleText = titleText;
    this.discountLabelLayout = discountLabelLayout;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TryPlayTaskItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.common_widget_try_play_game_item_discount;
      DiscountLabelView discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      // This cast follows only one lookup. If the discount label is found but the root is not a
      // RelativeLayout, ClassCastException is thrown here before the ten later views are checked,
      // so a wrong root type hides which of them are missing.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_try_play_task_award;
      TextView awardText = rootView.findViewById(id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_award_coin;
      TextView awardCoinText = rootView.findViewById(id);
      if (awardCoinText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_award_increase;
      TextView awardIncreaseText = rootView.findViewById(id);
      if (awardIncreaseText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_expire;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_icon;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_status_icon;
      // The result is assigned to a CircleProgress variable, so a view of another class with this
      // id fails with ClassCastException rather than the missing-view message.
      CircleProgress statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.try_play_title_discount_label;
      LinearLayout discountLabelLayout = rootView.findViewById(id);
      if (discountLabelLayout == null) {
        break missingId;
      }

      return new TryPlayTaskItemBinding((RelativeLayout) rootView, discountView, itemLayout,
          awardText, awardCoinText, awardIncreaseText, expireText, iconImage, statusText,
          statusIcon, tagText, titleText, discountLabelLayout);
    }
    // For example, if the tag text is absent, the lookups stop after the status icon and the
    // message names item_try_play_task_tag. The title and the discount label layout are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
