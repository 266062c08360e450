/*
 * Binds a gift row with an icon, a title and a date value text. It uses the gift_icon, gift_title
 * and tv_gift_date_value ids also used by HolderMyGiftHasGotBinding, without the code text and
 * button. bind checks each view right after its lookup and throws at the first missing one, naming
 * it by full resource name. inflate creates the row unattached, attaches it on request and binds
 * it.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veltevio.basic_lib.widget.CommonImageView;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_my_gift_out_of_date. */
public final class HolderMyGiftOutOfDateBinding {
  private final RelativeLayout rootView;
  public final CommonImageView giftIcon;
  public final TextView giftTitle;
  public final TextView tvGiftDateValue;

  private HolderMyGiftOutOfDateBinding(RelativeLayout rootView, CommonImageView giftIcon, TextView giftTitle, TextView tvGiftDateValue) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftTitle = giftTitle;
    this.tvGiftDateValue = tvGiftDateValue;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Never attaches, since it passes null with false.
   */
  public static HolderMyGiftOutOfDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderMyGiftOutOfDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_my_gift_out_of_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderMyGiftOutOfDateBinding bind(View rootView) {
    CommonImageView giftIcon = rootView.findViewById(R.id.gift_icon);
    if (giftIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_icon));
    }
    TextView giftTitle = rootView.findViewById(R.id.gift_title);
    if (giftTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_title));
    }
    TextView tvGiftDateValue = rootView.findViewById(R.id.tv_gift_date_value);
    if (tvGiftDateValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift_date_value));
    }
    // Reached only after all three lookups succeed; a root that is not a RelativeLayout throws
    // ClassCastException here.
    return new HolderMyGiftOutOfDateBinding((RelativeLayout) rootView, giftIcon, giftTitle, tvGiftDateValue);
  }
}
