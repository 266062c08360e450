/*
 * Binds a RelativeLayout root for a gift entry to seven required children, among them an icon, a
 * title, a button and a code and date row. The root is stored twice, as the private root and as
 * the public container field, and both refer to the same object. bind looks up the children in a
 * fixed order and either constructs the binding or throws an exception naming the first missing
 * id.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class GiftBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final CommonImageView giftIcon;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LinearLayout llGiftCode;

  @NonNull
  public final TextView tvGiftCodeValue;

  @NonNull
  public final TextView tvGiftDateKey;

  @NonNull
  public final TextView tvGiftDateValue;

  /**
   * Only bind calls this, passing the root view as both rootView and container.
   */
  private GiftBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView giftButton, @NonNull CommonImageView giftIcon,
      @NonNull TextView giftTitle, @NonNull LinearLayout llGiftCode,
      @NonNull TextView tvGiftCodeValue, @NonNull TextView tvGiftDateKey,
      @NonNull TextView tvGiftDateValue) {
    this.rootView = rootView;
    this.container = container;
    this.giftButton = giftButton;
    this.giftIcon = giftIcon;
    this.giftTitle = giftTitle;
    this.llGiftCode = llGiftCode;
    this.tvGiftCodeValue = tvGiftCodeValue;
    this.tvGiftDateKey = tvGiftDateKey;
    this.tvGiftDateValue = tvGiftDateValue;
  }

  @NonNull
  public static GiftBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // even when every child id is present.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // A null from any lookup breaks to the throw; the id variable then still holds that lookup's
    // id.
    missingId: {
      id = R.id.gift_btn;
      TextView giftButton = rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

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

      id = R.id.ll_gift_code;
      LinearLayout llGiftCode = rootView.findViewById(id);
      if (llGiftCode == null) {
        break missingId;
      }

      id = R.id.tv_gift_code_value;
      TextView tvGiftCodeValue = rootView.findViewById(id);
      if (tvGiftCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_gift_date_key;
      TextView tvGiftDateKey = rootView.findViewById(id);
      if (tvGiftDateKey == null) {
        break missingId;
      }

      id = R.id.tv_gift_date_value;
      TextView tvGiftDateValue = rootView.findViewById(id);
      if (tvGiftDateValue == null) {
        break missingId;
      }

      // Re-casts the same root already held in container, so rootView and container end up as one
      // object.
      return new GiftBinding((RelativeLayout) rootView, container, giftButton, giftIcon, giftTitle,
          llGiftCode, tvGiftCodeValue, tvGiftDateKey, tvGiftDateValue);
    }
    // Example: with gift_btn and gift_icon present but gift_title absent, the message names
    // gift_title, and ll_gift_code and the later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
