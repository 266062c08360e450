/*
 * Fills one row of the account detail screen from AccountDetailData: game icon and name, service
 * name, amount spent, account age in days, an optional secondary password, the account name and
 * the price. It also lets a logged-in user with a bound phone make a counter-offer. Binding starts
 * in a(), which calls bindSoftInfo and adds a one-shot layout listener that caps the name widths.
 * The counter-offer button first checks login, then opens showBindPhoneDialog or
 * showCounterOfferDialog. The offer dialog scales the typed amount by 100, checks it with
 * checkPrice against the price from t_3, and posts the result on the default EventBus.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.model.AccountDetailData;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.PriceTextView;
import com.proto.model.AccountProto;
import com.game.proto.GameProto2;
import com.xxlib.utils.ArithUtils;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ServerTimeUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.filter.DecimalInputFilter;
import com.xxlib.utils.filter.IntegerInputFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号详情
 */
public final class AccountDetailHolder extends d_2<AccountDetailData> {

  /**
   * Shared instance of the nested Companion, which holds no members.
   */
  public static final Companion COMPANION = new Companion(null);

  /**
   * 服务名
   */
  private final TextView serviceNameView;

  /**
   * 消费金额
   */
  private final TextView consumeAmountView;

  /**
   * 存续期
   */
  private final TextView createTimeView;

  /**
   * 图片
   */
  private final CommonImageView topImageView;

  /**
   * 游戏名
   */
  private final TextView gameNameView;

  /**
   * 账号名
   */
  private final TextView accountNameView;

  /**
   * 二级密码
   */
  private final TextView secondaryPasswordText;

  /**
   * 二级密码布局
   */
  private final LinearLayout secondaryPasswordLayout;

  /**
   * 价格
   */
  private final PriceTextView priceView;

  /**
   * 顶部布局
   */
  private final RelativeLayout topLayout;

  /**
   * 还价按钮
   */
  private final TextView counterOfferView;

  /**
   * 图标
   */
  private final ImageView iconView;

  /**
   * Looks up each child view once. Each cast assumes the layout declares that id with that exact
   * view type; otherwise construction throws ClassCastException.
   */
  public AccountDetailHolder(View itemView) {
    super(itemView);
    View findViewById = itemView.findViewById(R.id.account_detail_information_service_name);
    serviceNameView = (TextView) findViewById;

    View findViewById2 = itemView.findViewById(R.id.account_detail_information_consume_amount);
    consumeAmountView = (TextView) findViewById2;

    View findViewById3 = itemView.findViewById(R.id.account_detail_information_create_time);
    createTimeView = (TextView) findViewById3;

    View findViewById4 = itemView.findViewById(R.id.account_detail_information_secondary_password);
    secondaryPasswordText = (TextView) findViewById4;

    View findViewById5 = itemView.findViewById(R.id.account_detail_information_secondary_password_view);
    secondaryPasswordLayout = (LinearLayout) findViewById5;

    View findViewById6 = itemView.findViewById(R.id.account_detail_information_top_desc);
    topImageView = (CommonImageView) findViewById6;

    View findViewById7 = itemView.findViewById(R.id.account_detail_information_game_name);
    gameNameView = (TextView) findViewById7;

    View findViewById8 = itemView.findViewById(R.id.account_detail_information_account_name);
    accountNameView = (TextView) findViewById8;

    View findViewById9 = itemView.findViewById(R.id.account_detail_information_price);
    priceView = (PriceTextView) findViewById9;

    View findViewById10 = itemView.findViewById(R.id.account_detail_top_view);
    topLayout = (RelativeLayout) findViewById10;

    View findViewById11 = itemView.findViewById(R.id.account_detail_counter_offer);
    counterOfferView = (TextView) findViewById11;

    View findViewById12 = itemView.findViewById(R.id.account_detail_information_img);
    iconView = (ImageView) findViewById12;
  }

  /**
   * Sets every view again on each call. Each branch therefore sets visibility both ways, so
   * nothing from a row's earlier binding is left behind.
   */
  @Override
  public void a(AccountDetailData data) {
    super.a(data);
    // A null soft data returns early and leaves the icon and game name from an earlier bind.
    bindSoftInfo(data.getSoftData());

    // 服务名
    serviceNameView.setText(data.getServiceName());
    // 消费金额
    consumeAmountView.setText(mContext.getString(R.string.account_price_unit,
        MoneyFormat.formatPrice(data.getConsumeAmount(), 2)));
    // 还价按钮
    if (!data.canCounterOffer()) {
      // Hidden when counter-offers are not allowed; a GONE button cannot be tapped, so any old
      // listener goes unused.
      counterOfferView.setVisibility(View.GONE);
    } else {
      counterOfferView.setVisibility(View.VISIBLE);
      counterOfferView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          UserInfo userInfo = UserInfoManager.getUserInfo();
          // When the user is not logged in, this starts login and stops; after logging in, the
          // user must tap the button again.
          if (!userInfo.isLogined()) {
            AccountManager.getInstance().login(mContext, null);
            return;
          }
          UserInfo userInfo1 = UserInfoManager.getUserInfo();
          String phoneNum = userInfo1.getPhoneNum();
          boolean hasPhone = true;
          // A null or an empty phone number both count as no bound phone, which leads to the bind
          // dialog.
          if (phoneNum == null || phoneNum.length() == 0) {
            hasPhone = false;
          }
          if (!hasPhone) {
            showBindPhoneDialog();
          } else {
            showCounterOfferDialog();
          }
        }
      });
    }
    // 创建时间
    AccountProto.GameUinInfo gameUinInfo = data.getGameUinInfo();
    // Create time is in seconds, so it is multiplied by 1000 to compare in milliseconds against
    // the server time.
    int days = TimeUtils.daysBetween(gameUinInfo.getCreateTime() * 1000L, ServerTimeUtils.getServerTime());
    // An age of zero days is shown as 1, so an account created today reads as one day old; 5 days
    // stays 5.
    createTimeView.setText(StringUtils2.format(e(R.string.account_day_unit),
        days == 0 ? 1 : days));

    // 二级密码
    if (data.isPasswordVisible()) {
      // The row shows only when the data allows it and the password is non-empty; null and empty
      // both hide it.
      if (data.getSecondaryPassword() == null || data.getSecondaryPassword().equals("")) {
        secondaryPasswordLayout.setVisibility(View.GONE);
      } else {
        secondaryPasswordLayout.setVisibility(View.VISIBLE);
        secondaryPasswordText.setText(data.getSecondaryPassword());
      }
    } else {
      secondaryPasswordLayout.setVisibility(View.GONE);
    }

    // 小号名
    AccountProto.GameUinInfo gameUinInfo1 = data.getGameUinInfo();
    String accountName = gameUinInfo1.getAccountName();
    if (TextUtils.isEmpty(accountName)) {
      // INVISIBLE rather than GONE keeps the row's space, so the views around it do not shift.
      accountNameView.setVisibility(View.INVISIBLE);
    } else {
      accountNameView.setVisibility(View.VISIBLE);
      AccountProto.GameUinInfo gameUinInfo2 = data.getGameUinInfo();
      accountNameView.setText(StringUtils2.format("小号：" + gameUinInfo2.getAccountName()));
    }

    // 价格
    PriceTextView view = priceView;
    Context context = mContext;
    // The currency symbol is drawn at 12dp, converted to pixels for the device density.
    view.setRMBSymbolSize((int) DensityUtils.dpToPxFloat(context.getResources(), 12.0f));
    priceView.setText(mContext.getString(R.string.price_with_rmb_symbol,
        MoneyFormat.formatPrice(data.getPrice(), 2)));
    priceView.setTextColor(f(R.color.exchange_color));

    // 设置游戏名宽度，自动进行缩略
    itemView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            int containerWidth = itemView.getWidth();
            int iconWidth = topImageView.getWidth();
            int priceWidth = priceView.getWidth();
            int offsetWidth = DensityUtils.dpToPx(itemView.getContext(), 63.0F);
            // The names get whatever width is left after the icon, the price and a 63dp margin.
            // For example, a 1080px row with a 180px icon, a 240px price and 63dp at 3x density
            // (189px) leaves 471px.
            int gameNameMaxWidth = containerWidth - iconWidth - priceWidth - offsetWidth;
            gameNameView.setMaxWidth(gameNameMaxWidth);
            accountNameView.setMaxWidth(gameNameMaxWidth);
            // Removing itself makes the listener run once per bind instead of on every later
            // layout pass; each new bind adds a fresh one.
            itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });

    iconView.setVisibility(data.isIconVisible() ? View.VISIBLE : View.GONE);

    c(topLayout.getId());
  }

  /**
   * Loads the thumbnail and app name from the base of the soft data.
   */
  private void bindSoftInfo(GameProto2.FuzzyData softData) {
    if (softData == null) {
      return;
    }
    topImageView
        .loadImage(softData.getBase().getThumbnail().getUrl(), ImageOptions.getDefault());
    gameNameView.setText(softData.getBase().getAppName());
  }

  private void showCounterOfferDialog() {
    @SuppressLint("InflateParams") View dialogContentView = LayoutInflater.from(mContext)
        .inflate(R.layout.counter_offer_edittext, null);
    final EditText editText = dialogContentView.findViewById(R.id.counter_offer_edit);
    IntegerInputFilter integerInputFilter = new IntegerInputFilter().setDigits(6);
    DecimalInputFilter decimalInputFilter = new DecimalInputFilter().setDigits(2);
    // Both filters run on each edit in array order; they are configured with 6 and 2 digits.
    editText.setFilters(new InputFilter[] {integerInputFilter, decimalInputFilter});

    CommonDialog dialog = new CommonDialog();
    dialog.setCancelable(true);
    dialog.setTitle("还价");
    dialog.setMessage("卖家降价后将会通过消息中心通知您");

    dialog.setCustomView(dialogContentView);
    dialog.setOutsideCancelable(true);
    dialog.setPositiveText("还价");
    dialog.setNegativeText(mContext.getString(R.string.cancel));
    dialog.setConfirmListener(new CommonDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        try {
          // Blank or whitespace-only input is refused with a toast before any parsing, and the
          // dialog stays open.
          if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showToast("请输入要还价的金额");
            return;
          }

          // The trimmed text and "100" go through ArithUtils.mul, then the result is truncated to
          // a long. This is the unit checkPrice uses, where 600 is the 6-yuan floor.
          long price = (long) Double.parseDouble(ArithUtils.mul(editText.getText().toString().trim(),
              "100"));

          // When the check fails the dialog stays open, so after the toast the user can fix the
          // amount.
          if (checkPrice(price)) {
            dialog.dismiss();
            // 发送还价事件
            GameModels.TimeRange record = new GameModels.TimeRange();
            // The TimeRange carries the id from t_3 in its start time and the offered price in its
            // end time, so subscribers must read those fields that way.
            record.setStartTime(t_3.getId());
            record.setEndTime(price);
            EventBus.getDefault().post(record);
          }
        } catch (NumberFormatException e) {
          e.printStackTrace();
          ToastUtils.showToast("价格填写有误");
        }
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.showDialog(mContext, dialog);
  }

  private void showBindPhoneDialog() {
    CommonDialog dialog = new CommonDialog();
    dialog.setCancelable(true);
    dialog.setTitle(e(R.string.tips));
    dialog.setMessage("还价前请先绑定手机号");

    dialog.setPositiveText(e(R.string.bind_phone));
    dialog.setNegativeText(e(R.string.cancel));
    dialog.setConfirmListener(new CommonDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        // Dismisses this dialog before phone binding starts.
        dialog.dismiss();
        AccountManager.getInstance().startPhoneBind(mContext, null);
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.showDialog(mContext, dialog);
  }

  /**
   * Accepts only prices from 600 up to one below the current price. For example, with a price of
   * 1000, offers from 600 to 999 pass, while 599 and 1000 fail. If the current price is 600 or
   * lower, every offer is refused.
   */
  private boolean checkPrice(long price) {
    if (price < 600) {
      ToastUtils.showToast("还价金额不得低于6元");
      return false;
    }
    AccountDetailData data = t_3;
    if (price >= data.getPrice()) {
      ToastUtils.showToast("还价金额必须小于当前售价");
      return false;
    }
    return true;
  }

  /**
   * Holds no state; the second constructor only forwards to the private one.
   */
  public static final class Companion {

    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
