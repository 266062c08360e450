package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.wallet_activity_voucher_detail. */
public final class WalletVoucherDetailBinding {
  private final LinearLayout rootView;
  public final GPGameTitleBar titleBar;
  public final TextView name;
  public final TextView amount;
  public final TextView condition;
  public final TextView time;
  public final TextView games;
  public final TextView status;

  private WalletVoucherDetailBinding(LinearLayout rootView, GPGameTitleBar titleBar, TextView name, TextView amount, TextView condition, TextView time, TextView games, TextView status) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.name = name;
    this.amount = amount;
    this.condition = condition;
    this.time = time;
    this.games = games;
    this.status = status;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static WalletVoucherDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_activity_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletVoucherDetailBinding bind(View rootView) {
    GPGameTitleBar titleBar = rootView.findViewById(R.id.wallet_voucher_detail_title_bar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_title_bar));
    }
    TextView name = rootView.findViewById(R.id.wallet_voucher_detail_name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_name));
    }
    TextView amount = rootView.findViewById(R.id.wallet_voucher_detail_amount);
    if (amount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_amount));
    }
    TextView condition = rootView.findViewById(R.id.wallet_voucher_detail_condition);
    if (condition == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_condition));
    }
    TextView time = rootView.findViewById(R.id.wallet_voucher_detail_time);
    if (time == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_time));
    }
    TextView games = rootView.findViewById(R.id.wallet_voucher_detail_games);
    if (games == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_games));
    }
    TextView status = rootView.findViewById(R.id.wallet_voucher_detail_status);
    if (status == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wallet_voucher_detail_status));
    }
    return new WalletVoucherDetailBinding((LinearLayout) rootView, titleBar, name, amount, condition, time, games, status);
  }
}
