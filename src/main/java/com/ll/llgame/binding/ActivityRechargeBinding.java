/*
 * Holds typed references to the recharge screen: the title bar, the money title and info texts, a
 * content container, six money item texts, a money input, and a pay section with its type list and
 * tips text. Both inflate overloads inflate detached and pass the root to bind. bind resolves all
 * fourteen ids in order and throws at the first one not found, with that id's resource name in the
 * message. The constructor is reached only when every lookup succeeded, so no public field is
 * null.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.activity_recharge. */
public final class ActivityRechargeBinding {
  /**
   * The inflated root itself; getRoot() returns it.
   */
  private final LinearLayout rootView;
  public final GPGameTitleBar titleBar;
  public final TextView myMoneyTitle;
  public final TextView myMoneyInfo;
  /**
   * A LinearLayout found by id under the root, separate from the root returned by getRoot().
   */
  public final LinearLayout rechargeContent;
  /**
   * Six separate text views, each found by its own activity_recharge_money_item_ id; they are
   * fields, not a list, so adding one means a new field, constructor parameter and lookup.
   */
  public final TextView moneyItem50;
  public final TextView moneyItem80;
  public final TextView moneyItem100;
  public final TextView moneyItem500;
  public final TextView moneyItem1000;
  public final TextView moneyItem2000;
  /**
   * A GameInputView, the project's input widget, as opposed to the plain text views above.
   */
  public final GameInputView moneyInput;
  /**
   * A LinearLayout that holds the pay section, bound separately from the RecyclerView of pay
   * types.
   */
  public final LinearLayout payLayout;
  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are not set in this class.
   */
  public final RecyclerView payTypeList;
  public final TextView sweetTips;

  private ActivityRechargeBinding(LinearLayout rootView, GPGameTitleBar titleBar, TextView myMoneyTitle, TextView myMoneyInfo, LinearLayout rechargeContent, TextView moneyItem50, TextView moneyItem80, TextView moneyItem100, TextView moneyItem500, TextView moneyItem1000, TextView moneyItem2000, GameInputView moneyInput, LinearLayout payLayout, RecyclerView payTypeList, TextView sweetTips) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.myMoneyTitle = myMoneyTitle;
    this.myMoneyInfo = myMoneyInfo;
    this.rechargeContent = rechargeContent;
    this.moneyItem50 = moneyItem50;
    this.moneyItem80 = moneyItem80;
    this.moneyItem100 = moneyItem100;
    this.moneyItem500 = moneyItem500;
    this.moneyItem1000 = moneyItem1000;
    this.moneyItem2000 = moneyItem2000;
    this.moneyInput = moneyInput;
    this.payLayout = payLayout;
    this.payTypeList = payTypeList;
    this.sweetTips = sweetTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent.
   */
  public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and attaching afterwards keeps the returned view the layout's root, which
   * bind casts; true with a null parent fails at addView.
   */
  public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is followed at once by its own check, so views after a missing one are never
   * searched.
   */
  public static ActivityRechargeBinding bind(View rootView) {
    // The message uses the full resource name from getResourceName rather than the bare int id.
    GPGameTitleBar titleBar = rootView.findViewById(R.id.activity_recharge_title_bar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_title_bar));
    }
    TextView myMoneyTitle = rootView.findViewById(R.id.activity_recharge_my_money_title);
    if (myMoneyTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_my_money_title));
    }
    TextView myMoneyInfo = rootView.findViewById(R.id.activity_recharge_my_money_info);
    if (myMoneyInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_my_money_info));
    }
    LinearLayout rechargeContent = rootView.findViewById(R.id.activity_recharge_content);
    if (rechargeContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_content));
    }
    // The six money items are checked in the same order as their fields, so when several are
    // missing the lowest-listed one is reported first.
    TextView moneyItem50 = rootView.findViewById(R.id.activity_recharge_money_item_50);
    if (moneyItem50 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_50));
    }
    TextView moneyItem80 = rootView.findViewById(R.id.activity_recharge_money_item_80);
    if (moneyItem80 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_80));
    }
    TextView moneyItem100 = rootView.findViewById(R.id.activity_recharge_money_item_100);
    if (moneyItem100 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_100));
    }
    TextView moneyItem500 = rootView.findViewById(R.id.activity_recharge_money_item_500);
    if (moneyItem500 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_500));
    }
    TextView moneyItem1000 = rootView.findViewById(R.id.activity_recharge_money_item_1000);
    if (moneyItem1000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_1000));
    }
    TextView moneyItem2000 = rootView.findViewById(R.id.activity_recharge_money_item_2000);
    if (moneyItem2000 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_item_2000));
    }
    // A view found under this id that is not a GameInputView throws ClassCastException at this
    // assignment, not a NullPointerException.
    GameInputView moneyInput = rootView.findViewById(R.id.activity_recharge_money_input);
    if (moneyInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_money_input));
    }
    LinearLayout payLayout = rootView.findViewById(R.id.activity_recharge_pay_layout);
    if (payLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_pay_layout));
    }
    RecyclerView payTypeList = rootView.findViewById(R.id.activity_recharge_pay_type_list);
    if (payTypeList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_pay_type_list));
    }
    // The last required view; once it is found every field is non-null.
    TextView sweetTips = rootView.findViewById(R.id.activity_recharge_sweet_tips);
    if (sweetTips == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activity_recharge_sweet_tips));
    }
    // The cast assumes the inflated root is a LinearLayout.
    return new ActivityRechargeBinding((LinearLayout) rootView, titleBar, myMoneyTitle, myMoneyInfo, rechargeContent, moneyItem50, moneyItem80, moneyItem100, moneyItem500, moneyItem1000, moneyItem2000, moneyInput, payLayout, payTypeList, sweetTips);
  }
}
