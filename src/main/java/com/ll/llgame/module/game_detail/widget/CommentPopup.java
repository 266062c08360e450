/*
 * Popup menu with three send entries: comment, strategy and Q&A. setOnItemClickListener must be
 * called before the popup is shown, since it builds the content view, sizes the window and wires
 * the entries. A tap on any entry closes the popup and forwards the tapped view to the caller's
 * listener, and every dismissal posts a refresh event on the default EventBus.
 */
package com.ll.llgame.module.game_detail.widget;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ll.llgame.binding.CommentPopupBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.xxlib.utils.ApplicationUtils;
import com.xxlib.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public final class CommentPopup extends PopupWindow implements View.OnClickListener {
  private View.OnClickListener clickListener;

  private CommentPopupBinding binding;

  public final void setOnItemClickListener(@NotNull View.OnClickListener itemClickListener) {
    // A background drawable is set together with outside touch and focus so that a tap outside the
    // popup closes it.
    setOutsideTouchable(true);
    setFocusable(true);
    setBackgroundDrawable(new BitmapDrawable());

    int itemWidth = DensityUtils.dp2px(ApplicationUtils.getContext(), 108.0F);
    setWidth(itemWidth);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    binding = CommentPopupBinding.inflate(LayoutInflater.from(ApplicationUtils.getContext()));
    setContentView(binding.getRootView());

    clickListener = itemClickListener;

    binding.sendCommentText.setOnClickListener(this);
    binding.sendStrategyText.setOnClickListener(this);
    binding.sendQaText.setOnClickListener(this);
  }

  private final void performItemClick(View view) {
    // Dismissal, and with it the refresh event, happens before the caller's listener runs.
    dismiss();
    if (clickListener != null) {
      clickListener.onClick(view);
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Posted on every dismissal, whether from an entry tap or an outside touch.
    org.greenrobot.eventbus.EventBus.getDefault().post(new GameModels.RefreshEvent());
  }

  @Override
  public void onClick(@NotNull View view) {
    performItemClick(view);
  }

}
