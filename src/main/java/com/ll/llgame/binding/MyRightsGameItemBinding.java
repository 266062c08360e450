/*
 * Binds the seventeen child views of a game-rights row under a RelativeLayout root. They include
 * text labels and buttons, a divider and a selection marker held as plain Views, and an icon with
 * its FrameLayout container. Nested RelativeLayout and LinearLayout containers and a TagView
 * complete the set. bind walks the ids in a fixed order and stops at the first absent one. A
 * layout missing several views therefore reports only the earliest of them. Only when every lookup
 * succeeds is the root cast and the holder built; the holder then keeps direct references so
 * adapters need no further lookups.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.TagView;
import com.ll.llgame.R;

public final class MyRightsGameItemBinding {
  /**
   * Private root set from the view passed to bind; it is a separate field from
   * myRightsGameListItemRoot, which is found by id.
   */
  private final RelativeLayout rootView;

  public final TextView myRightsGameListItemAccountExchange;

  /**
   * Looked up by my_rights_game_list_item_btn_1.
   */
  public final TextView myRightsGameListItemBtn1;

  public final LinearLayout myRightsGameListItemBtnRoot;

  public final TextView myRightsGameListItemContent;

  public final TextView myRightsGameListItemDiscountReport;

  /**
   * Held as a plain View, so any view class with this id binds without a cast failure.
   */
  public final View myRightsGameListItemDivider;

  public final CommonImageView myRightsGameListItemIcon;

  public final FrameLayout myRightsGameListItemIconRoot;

  public final TextView myRightsGameListItemInfo;

  public final TextView myRightsGameListItemMoney;

  public final TextView myRightsGameListItemMoneyTips;

  public final TextView myRightsGameListItemName;

  public final TextView myRightsGameListItemPriceProtect;

  /**
   * Found by id beneath the root. findViewById also checks the root itself, so if the root carried
   * this id, this field and rootView would be the same view.
   */
  public final RelativeLayout myRightsGameListItemRoot;

  /**
   * Plain View like the divider; only its presence is required, not its class.
   */
  public final View myRightsGameListItemSelected;

  public final RelativeLayout myRightsGameListItemTabRoot;

  /**
   * Library widget type; an element with this id of another class throws ClassCastException when
   * assigned here.
   */
  public final TagView myRightsGameTag;

  /**
   * Many of the eighteen parameters are TextView, so reordering them still compiles but wires
   * fields to the wrong views.
   */
  private MyRightsGameItemBinding(RelativeLayout rootView,
      TextView myRightsGameListItemAccountExchange, TextView myRightsGameListItemBtn1,
      LinearLayout myRightsGameListItemBtnRoot, TextView myRightsGameListItemContent,
      TextView myRightsGameListItemDiscountReport, View myRightsGameListItemDivider,
      CommonImageView myRightsGameListItemIcon, FrameLayout myRightsGameListItemIconRoot,
      TextView myRightsGameListItemInfo, TextView myRightsGameListItemMoney,
      TextView myRightsGameListItemMoneyTips, TextView myRightsGameListItemName,
      TextView myRightsGameListItemPriceProtect, RelativeLayout myRightsGameListItemRoot,
      View myRightsGameListItemSelected, RelativeLayout myRightsGameListItemTabRoot,
      TagView myRightsGameTag) {
    this.rootView = rootView;
    this.myRightsGameListItemAccountExchange = myRightsGameListItemAccountExchange;
    this.myRightsGameListItemBtn1 = myRightsGameListItemBtn1;
    this.myRightsGameListItemBtnRoot = myRightsGameListItemBtnRoot;
    this.myRightsGameListItemContent = myRightsGameListItemContent;
    this.myRightsGameListItemDiscountReport = myRightsGameListItemDiscountReport;
    this.myRightsGameListItemDivider = myRightsGameListItemDivider;
    this.myRightsGameListItemIcon = myRightsGameListItemIcon;
    this.myRightsGameListItemIconRoot = myRightsGameListItemIconRoot;
    this.myRightsGameListItemInfo = myRightsGameListItemInfo;
    this.myRightsGameListItemMoney = myRightsGameListItemMoney;
    this.myRightsGameListItemMoneyTips = myRightsGameListItemMoneyTips;
    this.myRightsGameListItemName = myRightsGameListItemName;
    this.myRightsGameListItemPriceProtect = myRightsGameListItemPriceProtect;
    this.myRightsGameListItemRoot = myRightsGameListItemRoot;
    this.myRightsGameListItemSelected = myRightsGameListItemSelected;
    this.myRightsGameListItemTabRoot = myRightsGameListItemTabRoot;
    this.myRightsGameTag = myRightsGameTag;
  }

  /**
   * Every one of the seventeen children is required; making one optional would mean changing this
   * method, not just the layout.
   */
  public static MyRightsGameItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Example: if both the content view and the tag view were absent, the message names
      // my_rights_game_list_item_content, because it is looked up earlier.
      id = R.id.my_rights_game_list_item_account_exchange;
      TextView myRightsGameListItemAccountExchange = rootView.findViewById(id);
      if (myRightsGameListItemAccountExchange == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_btn_1;
      TextView myRightsGameListItemBtn1 = rootView.findViewById(id);
      if (myRightsGameListItemBtn1 == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_btn_root;
      LinearLayout myRightsGameListItemBtnRoot = rootView.findViewById(id);
      if (myRightsGameListItemBtnRoot == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_content;
      TextView myRightsGameListItemContent = rootView.findViewById(id);
      if (myRightsGameListItemContent == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_discount_report;
      TextView myRightsGameListItemDiscountReport = rootView.findViewById(id);
      if (myRightsGameListItemDiscountReport == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_divider;
      View myRightsGameListItemDivider = rootView.findViewById(id);
      if (myRightsGameListItemDivider == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_icon;
      CommonImageView myRightsGameListItemIcon = rootView.findViewById(id);
      if (myRightsGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_icon_root;
      FrameLayout myRightsGameListItemIconRoot = rootView.findViewById(id);
      if (myRightsGameListItemIconRoot == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_info;
      TextView myRightsGameListItemInfo = rootView.findViewById(id);
      if (myRightsGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_money;
      TextView myRightsGameListItemMoney = rootView.findViewById(id);
      if (myRightsGameListItemMoney == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_money_tips;
      TextView myRightsGameListItemMoneyTips = rootView.findViewById(id);
      if (myRightsGameListItemMoneyTips == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_name;
      TextView myRightsGameListItemName = rootView.findViewById(id);
      if (myRightsGameListItemName == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_price_protect;
      TextView myRightsGameListItemPriceProtect = rootView.findViewById(id);
      if (myRightsGameListItemPriceProtect == null) {
        break missingId;
      }

      // This search can match rootView itself if the root has this id, since findViewById includes
      // the view it is called on.
      id = R.id.my_rights_game_list_item_root;
      RelativeLayout myRightsGameListItemRoot = rootView.findViewById(id);
      if (myRightsGameListItemRoot == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_selected;
      View myRightsGameListItemSelected = rootView.findViewById(id);
      if (myRightsGameListItemSelected == null) {
        break missingId;
      }

      id = R.id.my_rights_game_list_item_tab_root;
      RelativeLayout myRightsGameListItemTabRoot = rootView.findViewById(id);
      if (myRightsGameListItemTabRoot == null) {
        break missingId;
      }

      id = R.id.my_rights_game_tag;
      TagView myRightsGameTag = rootView.findViewById(id);
      if (myRightsGameTag == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seventeen lookups, so a root of another type fails
      // only when every child exists.
      return new MyRightsGameItemBinding((RelativeLayout) rootView,
          myRightsGameListItemAccountExchange, myRightsGameListItemBtn1,
          myRightsGameListItemBtnRoot, myRightsGameListItemContent,
          myRightsGameListItemDiscountReport, myRightsGameListItemDivider, myRightsGameListItemIcon,
          myRightsGameListItemIconRoot, myRightsGameListItemInfo, myRightsGameListItemMoney,
          myRightsGameListItemMoneyTips, myRightsGameListItemName, myRightsGameListItemPriceProtect,
          myRightsGameListItemRoot, myRightsGameListItemSelected, myRightsGameListItemTabRoot,
          myRightsGameTag);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
