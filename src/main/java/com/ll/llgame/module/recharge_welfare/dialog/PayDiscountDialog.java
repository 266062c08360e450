/*
 * Shows a discount payment panel for one card: game name, discount, discounted and struck-through
 * original price, the user's coin balance, and a checkbox that splits the card price between coins
 * and the payment channel. Builder collects the inputs, and build() runs the private constructor,
 * which fills in views that createView located. The coin deduction is min(getDiscountPrice(),
 * card.getPrice()) and the channel pays the rest. Toggling the checkbox switches between that
 * split and paying the full price by channel, and reports the choice through setUseGuobi.
 */
package com.ll.llgame.module.recharge_welfare.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.game.proto.DiscountProto;
import com.protocol.pb.UserProto;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.DiscountItemData;
import com.ll.llgame.module.recharge_welfare.dialog.base.BaseDiscountDialog;

import java.text.DecimalFormat;
import java.util.List;

public class PayDiscountDialog extends BaseDiscountDialog {

  /**
   * These view fields get no initializers, because Java would run one after the super constructor
   * and overwrite the views assigned in createView.
   */
  private TextView gameNameText;
  private TextView discountText;
  private TextView realPriceText;
  private TextView originalPriceText;
  private TextView guobiTipsText;
  private CheckBox guobiCheckBox;
  private TextView guobiAmountText;
  private TextView channelPayText;
  /**
   * Read without a null check by getTotalAmount, so it must be non-null for every dialog.
   */
  private UserProto.CoinInfo payInfo;

  private PayDiscountDialog(Builder builder) {
    // The view fields are assigned only in createView, so the setText calls below need the base
    // constructor to have called it already.
    super(builder.activity, builder.items, builder.card);
    baseBuilder = builder.baseBuilder;
    payInfo = builder.payInfo;
    gameNameText.setText(builder.gameName != null ? builder.gameName : "");
    // Discount is a fraction scaled to tenths for the label, so 0.85 becomes 8.5 and shows as
    // 8.5折.
    discountText.setText(String.format("%s折", formatPrice(builder.discount * 10, 1)));
    // Price times discount with two decimals, e.g. 100 × 0.85 shows ¥85.00; the original price
    // below keeps the unscaled value.
    realPriceText.setText(String.format("¥%s", formatPrice(builder.price * builder.discount, 2)));
    originalPriceText.setText(String.format("¥%s", formatPrice(builder.price, 2)));

    // A null or empty tips string leaves tipText as the base dialog set it.
    if (!TextUtils.isEmpty(builder.guobiTips)) {
      tipText.setText(builder.guobiTips);
    }

    // -1 is the builder's unset value. When the welfare coin status is anything but 1, welfare
    // coins are subtracted: amount 50, welfare 10, status 0 passes 40, while status 1 passes 50.
    if (builder.guobiAmount != -1) {
      setGuobiAmount(builder.guobiAmount - (builder.payInfo.getWelfareCoinStatus() == 1 ? 0 : builder.payInfo.getWelfareCoin()));
    }

    String userName = UserInfoManager.getInstance().getUserName();
    String totalMoney = com.xxlib.utils.NumberUtils.format(getTotalAmount());
    String tip1 = String.format("%s,您当前拥有%s果币", userName, totalMoney);
    String tip2;

    // A second line appears only when there are welfare coins. Status 1 notes they are included,
    // and any other status adds that they cannot be used.
    if (builder.payInfo != null && builder.payInfo.getWelfareCoin() > 0) {
      if (builder.payInfo.getWelfareCoinStatus() == 1) {
        tip2 = String
            .format("%s,您当前拥有%s果币\n(含福利币%s)", userName, totalMoney,
                formatPrice(builder.payInfo.getWelfareCoin(), 2));
      } else {
        tip2 = String
            .format("%s,您当前拥有%s果币\n(含福利币%s，福利币不可用)", userName, totalMoney,
                formatPrice(builder.payInfo.getWelfareCoin(), 2));
      }
    } else {
      tip2 = tip1;
    }

    guobiTipsText.setText(tip2);

    // Coins cover at most the card price: a getDiscountPrice() of 30 against a price of 25 gives
    // 25.
    final float discountPrice =
        getDiscountPrice() < card.getPrice() ? getDiscountPrice() : card.getPrice();
    String guobiAmountStr = String
        .format("- ¥%s", com.xxlib.utils.NumberUtils.format(discountPrice));
    guobiAmountText.setText(guobiAmountStr);

    // Starts at the full price; the checked branch of the listener replaces it with the remainder.
    channelPayText.setText(String.format("¥%s", com.xxlib.utils.NumberUtils.format(card.getPrice())));

    // The listener is attached before setChecked(true), because CompoundButton fires it only on an
    // actual state change, and that change must run the checked branch and call setUseGuobi(true).
    setCheckListener();

    guobiCheckBox.setChecked(true);
  }

  private void setCheckListener() {
    guobiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked: price 100 with 30 available leaves ¥70 for the channel, while 30 against a
        // price of 25 leaves ¥0.
        if (isChecked) {
          float discountPrice = 0;
          if (getDiscountPrice() < card.getPrice()) {
            discountPrice = getDiscountPrice();
          } else {
            discountPrice = card.getPrice();
          }

          channelPayText.setText(
              String.format("¥%s", com.xxlib.utils.NumberUtils.format(card.getPrice() - discountPrice)));

          String guobiAmountStr = String
              .format("- ¥%s", com.xxlib.utils.NumberUtils.format(discountPrice));
          guobiAmountText.setText(guobiAmountStr);

          setUseGuobi(true);
        } else {
          // Unchecked: the whole price goes to the channel and the coin deduction shows 0.
          channelPayText.setText(String.format("¥%s", com.xxlib.utils.NumberUtils.format(card.getPrice())));

          String guobiAmountStr = String
              .format("- ¥%s", com.xxlib.utils.NumberUtils.format(0.0F));
          guobiAmountText.setText(guobiAmountStr);

          setUseGuobi(false);
        }
      }
    });
  }

  @Override
  protected View createView() {
    // Inflating with a null root drops the layout's own root parameters, so full width and
    // wrap-content height are set explicitly.
    View contentView = LayoutInflater.from(activity)
        .inflate(R.layout.dialog_discount_content_pay_card, null, false);
    contentView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ));

    gameNameText = (TextView) contentView.findViewById(R.id.tv_game_name);
    discountText = (TextView) contentView.findViewById(R.id.tv_discount);
    realPriceText = (TextView) contentView.findViewById(R.id.tv_real_price);
    originalPriceText = (TextView) contentView.findViewById(R.id.tv_orignal_price);
    originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    guobiTipsText = (TextView) contentView.findViewById(R.id.tv_guobi_tips);
    guobiCheckBox = (CheckBox) contentView.findViewById(R.id.checkbox_use_guobi);
    guobiAmountText = (TextView) contentView.findViewById(R.id.tv_guobi_amount);
    channelPayText = (TextView) contentView.findViewById(R.id.tv_channel_pay_money);

    return contentView;
  }

  /**
   * Builds a DecimalFormat pattern with digitCount zeros after the point: 2 gives 0.00, so 3.14159
   * formats as 3.14 and 5 as 5.00.
   */
  private String formatPrice(float price, int digitCount) {
    StringBuilder builder = new StringBuilder();
    builder.append("0.");
    for (int i = 0; i < digitCount; i++) {
      builder.append("0");
    }

    DecimalFormat priceFormat = new DecimalFormat(builder.toString());

    return priceFormat.format(price);
  }

  /**
   * Welfare coins are added to getDiscountPrice() only when their status is not 1, e.g. 30 plus 5
   * gives 35, while status 1 keeps 30.
   */
  private float getTotalAmount() {
    float totalMoney = getDiscountPrice();
    if (payInfo.getWelfareCoinStatus() == 1) {
      return totalMoney;
    }

    return totalMoney + payInfo.getWelfareCoin();
  }

  /**
   * Setters chain, and build() hands the builder to the private constructor. discount and price
   * default to 0; payInfo has no default and must be set before build(), because the constructor
   * reads it.
   */
  public static class Builder {

    float discount;
    float price;
    UserProto.CoinInfo payInfo;
    private BaseDiscountDialog.Builder baseBuilder;
    /**
     * Empty strings are the unset state, and setGameName(null) still works because the constructor
     * swaps null for an empty string.
     */
    String gameName = "";
    String guobiTips = "";
    /**
     * -1 marks the amount as unset, so the constructor skips setGuobiAmount.
     */
    float guobiAmount = -1;
    Activity activity;
    List<DiscountItemData> items;
    DiscountProto.Card card;

    public Builder(Activity activity, List<DiscountItemData> items, DiscountProto.Card card) {
      this.activity = activity;
      this.items = items;
      this.card = card;
    }

    public Builder setGameName(String gameName) {
      this.gameName = gameName;
      return this;
    }

    public Builder setDiscount(float discount) {
      this.discount = discount;
      return this;
    }

    public Builder setPrice(float price) {
      this.price = price;
      return this;
    }

    public Builder setBaseBuilder(BaseDiscountDialog.Builder baseBuilder) {
      this.baseBuilder = baseBuilder;
      return this;
    }

    public Builder setGuobiTips(String guobiTips) {
      this.guobiTips = guobiTips;
      return this;
    }

    public Builder setGuobiAmount(float guobiAmount) {
      this.guobiAmount = guobiAmount;
      return this;
    }

    public Builder setPayInfo(UserProto.CoinInfo payInfo) {
      this.payInfo = payInfo;
      return this;
    }

    public PayDiscountDialog build() {
      return new PayDiscountDialog(this);
    }
  }
}
