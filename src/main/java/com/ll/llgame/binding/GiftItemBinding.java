/*
 * Binds a gift row with a RelativeLayout root, an icon and three text views. bind casts the root
 * up front and stores that one object in two fields. It then looks up the children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class GiftItemBinding {
  /**
   * Same object as the public root field; this private copy has no getter in this class.
   */
  private final RelativeLayout rootLayout;

  /**
   * Public handle on the row root, taken from the view passed to bind rather than found by id.
   */
  public final RelativeLayout root;

  public final CommonImageView giftIcon;

  public final TextView giftTitle;

  public final TextView dateKey;

  public final TextView dateValue;

  private GiftItemBinding(RelativeLayout rootLayout, RelativeLayout root, CommonImageView giftIcon,
      TextView giftTitle, TextView dateKey, TextView dateValue) {
    this.rootLayout = rootLayout;
    this.root = root;
    this.giftIcon = giftIcon;
    this.giftTitle = giftTitle;
    this.dateKey = dateKey;
    this.dateValue = dateValue;
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException ahead of any missing-view error.
   */
  public static GiftItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.gift_icon;
      CommonImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = rootView.findViewById(id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_date_key;
      TextView dateKey = rootView.findViewById(id);
      if (dateKey == null) {
        break missingId;
      }

      id = R.id.tv_gift_date_value;
      TextView dateValue = rootView.findViewById(id);
      if (dateValue == null) {
        break missingId;
      }

      // The second argument is the same cast root, so rootLayout and root refer to one view.
      return new GiftItemBinding((RelativeLayout) rootView, root, giftIcon, giftTitle, dateKey,
          dateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
