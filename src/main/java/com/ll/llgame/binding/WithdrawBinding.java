/*
 * Binds the withdraw screen: a LinearLayout root with a title bar, balance and tips texts, a
 * content layout, a grid, six withdraw items, an amount input with clear, a withdraw button and an
 * upgrade-tips text and layout. inflate creates the tree, optionally attaches it, and passes the
 * root to bind. bind looks up fifteen views by ID in a fixed order and uses the root itself as
 * rootLayout. If any lookup returns null, no binding is built and a NullPointerException names
 * that ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.ll.llgame.R;
import com.ll.llgame.module.my_income.view.widget.WithdrawItem;
import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/activity_withdraw.xml`.
 */
public final class WithdrawBinding {
  private final LinearLayout rootView;

  public final TextView balanceText;

  public final LinearLayout contentLayout;

  public final GridLayout gridLayout;

  public final EditTextWithClear moneyInput;

  /**
   * withdrawItem1 through withdrawItem6 are separate fields, each with its own required ID. A
   * layout with fewer items fails in bind rather than leaving a field null.
   */
  public final WithdrawItem withdrawItem1;

  public final WithdrawItem withdrawItem2;

  public final WithdrawItem withdrawItem3;

  public final WithdrawItem withdrawItem4;

  public final WithdrawItem withdrawItem5;

  public final WithdrawItem withdrawItem6;

  public final TextView withdrawButton;

  /**
   * Assigned from the root itself in bind, so it is the same view that getRootView returns.
   */
  public final LinearLayout rootLayout;

  public final TextView tipsText;

  public final GPGameTitleBar titleBar;

  public final TextView upgradeTipsText;

  public final LinearLayout upgradeTipsLayout;

  private WithdrawBinding(LinearLayout rootView, TextView balanceText,
      LinearLayout contentLayout, GridLayout gridLayout,
      EditTextWithClear moneyInput, WithdrawItem withdrawItem1,
      WithdrawItem withdrawItem2, WithdrawItem withdrawItem3,
      WithdrawItem withdrawItem4, WithdrawItem withdrawItem5,
      WithdrawItem withdrawItem6, TextView withdrawButton,
      LinearLayout rootLayout, TextView tipsText,
      GPGameTitleBar titleBar, TextView upgradeTipsText,
      LinearLayout upgradeTipsLayout) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.contentLayout = contentLayout;
    this.gridLayout = gridLayout;
    this.moneyInput = moneyInput;
    this.withdrawItem1 = withdrawItem1;
    this.withdrawItem2 = withdrawItem2;
    this.withdrawItem3 = withdrawItem3;
    this.withdrawItem4 = withdrawItem4;
    this.withdrawItem5 = withdrawItem5;
    this.withdrawItem6 = withdrawItem6;
    this.withdrawButton = withdrawButton;
    this.rootLayout = rootLayout;
    this.tipsText = tipsText;
    this.titleBar = titleBar;
    this.upgradeTipsText = upgradeTipsText;
    this.upgradeTipsLayout = upgradeTipsLayout;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static WithdrawBinding inflate(LayoutInflater inflater) {
    // A null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static WithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated view, not the parent, reaches bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WithdrawBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookups follow the order below and stop at the first null. If, for example,
    // withdraw_item3 and withdraw_tips are both absent, only withdraw_item3 is reported.
    missingId: {
      id = R.id.withdraw_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.withdraw_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_grid;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_input_money;
      EditTextWithClear moneyInput = rootView.findViewById(id);
      if (moneyInput == null) {
        break missingId;
      }

      id = R.id.withdraw_item1;
      WithdrawItem withdrawItem1 = rootView.findViewById(id);
      if (withdrawItem1 == null) {
        break missingId;
      }

      id = R.id.withdraw_item2;
      WithdrawItem withdrawItem2 = rootView.findViewById(id);
      if (withdrawItem2 == null) {
        break missingId;
      }

      id = R.id.withdraw_item3;
      WithdrawItem withdrawItem3 = rootView.findViewById(id);
      if (withdrawItem3 == null) {
        break missingId;
      }

      id = R.id.withdraw_item4;
      WithdrawItem withdrawItem4 = rootView.findViewById(id);
      if (withdrawItem4 == null) {
        break missingId;
      }

      id = R.id.withdraw_item5;
      WithdrawItem withdrawItem5 = rootView.findViewById(id);
      if (withdrawItem5 == null) {
        break missingId;
      }

      id = R.id.withdraw_item6;
      WithdrawItem withdrawItem6 = rootView.findViewById(id);
      if (withdrawItem6 == null) {
        break missingId;
      }

      id = R.id.withdraw_now_btn;
      TextView withdrawButton = rootView.findViewById(id);
      if (withdrawButton == null) {
        break missingId;
      }

      // This step does no lookup. A root that is not a LinearLayout throws ClassCastException
      // here, before withdraw_tips and the later IDs are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.withdraw_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.withdraw_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdraw_upgrade_tips;
      TextView upgradeTipsText = rootView.findViewById(id);
      if (upgradeTipsText == null) {
        break missingId;
      }

      id = R.id.withdraw_upgrade_tips_layout;
      LinearLayout upgradeTipsLayout = rootView.findViewById(id);
      if (upgradeTipsLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root goes in twice, as rootView
      // and as rootLayout.
      return new WithdrawBinding((LinearLayout) rootView, balanceText, contentLayout, gridLayout,
          moneyInput, withdrawItem1, withdrawItem2, withdrawItem3, withdrawItem4, withdrawItem5,
          withdrawItem6, withdrawButton, rootLayout, tipsText, titleBar, upgradeTipsText,
          upgradeTipsLayout);
    }
    // The ID is resolved through the root's resources to its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
