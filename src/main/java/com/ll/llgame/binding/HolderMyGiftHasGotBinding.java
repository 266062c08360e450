/*
 * Binds a gift row: an icon, a title, code and date value texts, and a button text. bind checks
 * each view directly after its lookup and throws at the first one that is missing, naming it by
 * its full resource name from the root's Resources. inflate creates the row unattached, adds it to
 * the parent on request and hands it to bind, so both paths get the same checks.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.CommonImageView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_my_gift_has_got. */
public final class HolderMyGiftHasGotBinding {
  private final RelativeLayout rootView;
  public final CommonImageView giftIcon;
  public final TextView giftTitle;
  public final TextView tvGiftCodeValue;
  public final TextView tvGiftDateValue;
  /**
   * A TextView found under gift_btn, not a button type.
   */
  public final TextView giftButton;

  private HolderMyGiftHasGotBinding(RelativeLayout rootView, CommonImageView giftIcon, TextView giftTitle, TextView tvGiftCodeValue, TextView tvGiftDateValue, TextView giftButton) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftTitle = giftTitle;
    this.tvGiftCodeValue = tvGiftCodeValue;
    this.tvGiftDateValue = tvGiftDateValue;
    this.giftButton = giftButton;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with false, so the root's layout params from the XML are not applied
   * against a parent and the row is never attached.
   */
  public static HolderMyGiftHasGotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMyGiftHasGotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_my_gift_has_got, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderMyGiftHasGotBinding bind(View rootView) {
    CommonImageView giftIcon = rootView.findViewById(R.id.gift_icon);
    if (giftIcon == null) {
      // The resource name is looked up only on failure, so a successful bind does no Resources
      // work for messages.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_icon));
    }
    TextView giftTitle = rootView.findViewById(R.id.gift_title);
    if (giftTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_title));
    }
    TextView tvGiftCodeValue = rootView.findViewById(R.id.tv_gift_code_value);
    if (tvGiftCodeValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift_code_value));
    }
    TextView tvGiftDateValue = rootView.findViewById(R.id.tv_gift_date_value);
    if (tvGiftDateValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift_date_value));
    }
    TextView giftButton = rootView.findViewById(R.id.gift_btn);
    if (giftButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_btn));
    }
    // The RelativeLayout cast comes last, after all five views are found; another root type throws
    // ClassCastException here.
    return new HolderMyGiftHasGotBinding((RelativeLayout) rootView, giftIcon, giftTitle, tvGiftCodeValue, tvGiftDateValue, giftButton);
  }
}
