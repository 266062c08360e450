/*
 * Holds typed references to the views of the activity_account_commit_success layout: the title
 * bar, three text views and an image. A caller can use inflate, which builds the layout and hands
 * the new root to bind. A caller can also pass an already inflated root straight to bind. bind
 * looks up each child by id beneath that root and builds the holder only when all five are
 * present; otherwise it throws a NullPointerException. The fields are final, so a binding keeps
 * pointing at the views it was built from.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * View binding for layout {@code activity_account_commit_success}.
 */
public final class AccountCommitSuccessBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final GPGameTitleBar titleBar;

  public final TextView setWechatButton;

  public final TextView wechatTips;

  public final TextView backToExchangeTab;

  public final ImageView exchangeQq;

  private AccountCommitSuccessBinding(LinearLayout rootView,
      GPGameTitleBar titleBar, TextView setWechatButton,
      TextView wechatTips, TextView backToExchangeTab, ImageView exchangeQq) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.setWechatButton = setWechatButton;
    this.wechatTips = wechatTips;
    this.backToExchangeTab = backToExchangeTab;
    this.exchangeQq = exchangeQq;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's XML layout params are
   * not resolved against any container.
   */
  public static AccountCommitSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountCommitSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. This way the inflater returns
    // the layout root rather than the parent, and the add happens below.
    View root = inflater.inflate(R.layout.activity_account_commit_success, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountCommitSuccessBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.account_commit_success_title;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.account_result_set_wechat_btn;
      TextView setWechatButton = rootView.findViewById(id);
      if (setWechatButton == null) {
        break missingId;
      }

      id = R.id.account_result_wechat_tips;
      TextView wechatTips = rootView.findViewById(id);
      if (wechatTips == null) {
        break missingId;
      }

      id = R.id.back_to_exchange_tab;
      TextView backToExchangeTab = rootView.findViewById(id);
      if (backToExchangeTab == null) {
        break missingId;
      }

      id = R.id.exchange_qq;
      ImageView exchangeQq = rootView.findViewById(id);
      if (exchangeQq == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new AccountCommitSuccessBinding((LinearLayout) rootView, titleBar,
          setWechatButton, wechatTips, backToExchangeTab, exchangeQq);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
