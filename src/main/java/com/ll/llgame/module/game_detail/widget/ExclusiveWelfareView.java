/*
 * Game detail section that shows the game's exclusive welfare text under the title "专属福利" in an
 * expandable text view. It takes part in the detail page's soft-info item contract: setSoftData
 * shows or hides the section depending on the welfare text, setSoftDataEx does nothing, and the
 * view supplies itself plus layout params with fixed margins.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.game.proto.GameProto2;
import com.ll.llgame.binding.ViewGameDetailExclusiveWelfareBinding;
import com.xxlib.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

public final class ExclusiveWelfareView extends LinearLayout implements GameDetailContract.SoftInfoItem {
  private final ViewGameDetailExclusiveWelfareBinding binding;

  public ExclusiveWelfareView(@NotNull Context context) {
    super(context);
    binding = ViewGameDetailExclusiveWelfareBinding.inflate(LayoutInflater.from(context), this, true);
  }

  @Override
  public void setHost(@NotNull final GameDetailContract.GameDetailHost _host) {
    // Delegates to the contract's default implementation.
    GameDetailContract.SoftInfoItem.DefaultImpls.setHost(this, _host);
  }

  @Override
  public void setSoftData(@NotNull final GameProto2.FuzzyData softData) {
    // A null or empty welfare string hides the whole section and skips filling the texts.
    if (TextUtils.isEmpty(softData.getExclusiveWelfare())) {
      getViewLayoutParams().width = 0;
      getViewLayoutParams().height = 0;
      setVisibility(GONE);
      return;
    }

    TextView titleView = binding.tvTitle;
    titleView.setText("专属福利");

    ExpandableTextView expandableTextView = binding.expandableTextViewGameDetailExclusiveWelfare;
    expandableTextView.setText(softData.getExclusiveWelfare());

    setVisibility(VISIBLE);
  }

  @Override
  public void setSoftDataEx(@NotNull final GameProto2.SoftDataEx softDataEx) {
    // 不需要
  }

  @NotNull
  @Override
  public View getView() {
    return this;
  }

  @NotNull
  @Override
  public ViewGroup.LayoutParams getViewLayoutParams() {
    // A new params object is built on each call: full width, wrapped height, 10dp above and below
    // and 15dp at each side.
    LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.topMargin = DensityUtils.dp2px(getContext(), 10.0F);
    lp.bottomMargin = DensityUtils.dp2px(getContext(), 10.0F);
    lp.leftMargin = DensityUtils.dp2px(getContext(), 15.0F);
    lp.rightMargin = DensityUtils.dp2px(getContext(), 15.0F);

    return lp;
  }
}
