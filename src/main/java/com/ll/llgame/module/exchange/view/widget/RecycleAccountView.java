/*
 * Binds one recycle-account row: the uin name, the recharge amount with two decimals, and a value
 * line built from the voucher and convert-coupon values. A recyclable account gets a click that
 * opens the recycle detail with both values and reports the app and package names. A
 * non-recyclable one shows a tip in the value line and gets a click that only shows a toast.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.ViewGameRecycleAccountBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.util.MoneyFormat;
import com.proto.model.AccountProto;
import com.net.proto.AccountProto2;
import com.proto.msg.RecycleProto;
import com.xxlib.utils.FormatUtils;

public final class RecycleAccountView extends FrameLayout {

    private final ViewGameRecycleAccountBinding binding;

    public RecycleAccountView(Context context) {
        super(context);
        ViewGameRecycleAccountBinding inflate = ViewGameRecycleAccountBinding
            .inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
    }

    public final void bind(final AccountProto2.RecycleAccount recycleAccount, final String appName, final String pkgName) {
        TextView textView = this.binding.recycleAccountName;
        AccountProto.GameUinInfo gameUinInfo = recycleAccount.getGameUinInfo();
        textView.setText(gameUinInfo.getName());
        AccountProto.GameUinInfo gameUinInfo2 = recycleAccount.getGameUinInfo();
        String format = MoneyFormat.format(gameUinInfo2.getRechargeAmount(), 2);
        this.binding.recycleRealCharge.setText(FormatUtils.fromHtml(getResources().getString(R.string.recycle_real_recharge, format)));
        TextView textView3 = this.binding.recycleValue;
        // Made visible on every bind, because an earlier bind may have hidden it.
        textView3.setVisibility(View.VISIBLE);
        AccountProto.GameUinInfo gameUinInfo3 = recycleAccount.getGameUinInfo();
        // The recyclable flag picks both the value text and the root click listener; each bind
        // replaces the listener, so a reused view never keeps the previous account's action.
        if (gameUinInfo3.getRecyclable()) {
            // If both values are above 0, both are shown. If only the voucher is above 0, only the
            // voucher is shown. If only the coupon is above 0, only the coupon is shown. If
            // neither is, the value line is hidden.
            if (recycleAccount.getConvertCouponValue() <= 0 || recycleAccount.getVoucherValue() <= 0) {
                if (recycleAccount.getConvertCouponValue() <= 0 && recycleAccount.getVoucherValue() > 0) {
                    this.binding.recycleValue.setText(FormatUtils.fromHtml(getResources().getString(R.string.recycle_only_voucher_value, String.valueOf(recycleAccount.getVoucherValue()))));
                } else if (recycleAccount.getConvertCouponValue() <= 0 || recycleAccount.getVoucherValue() > 0) {
                    this.binding.recycleValue.setVisibility(View.GONE);
                } else {
                    this.binding.recycleValue.setText(FormatUtils.fromHtml(getResources().getString(R.string.recycle_only_convert_coupon_value, String.valueOf(recycleAccount.getConvertCouponValue()))));
                }
            } else {
                this.binding.recycleValue.setText(FormatUtils.fromHtml(getResources().getString(R.string.recycle_all_value, String.valueOf(recycleAccount.getVoucherValue()), String.valueOf(recycleAccount.getConvertCouponValue()))));
            }
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Both values are narrowed to int for the detail screen.
                    ViewJumpManager.INSTANCE.openAccountRecycleDetail(RecycleAccountView.this.getContext(), recycleAccount.getGameUinInfo(), (int) recycleAccount.getVoucherValue(), (int) recycleAccount.getConvertCouponValue());
                    StatManager.getInstance().getReporter().addParam("appName", appName).addParam("pkgName", pkgName).report(102959);
                }
            });
            return;
        }
        // The value line stays visible here and shows the tip in place of any value.
        this.binding.recycleValue.setText(getResources().getString(R.string.unable_recycle_tip));
        this.binding.getRoot().setOnClickListener(UnableRecycleClickListener.INSTANCE);
    }
}
