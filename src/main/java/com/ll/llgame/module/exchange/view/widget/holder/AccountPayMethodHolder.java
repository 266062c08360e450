/*
 * Renders the payment-method card of an account purchase: a balance checkbox that covers part or
 * all of the amount, at most one Alipay-group and one WeChat-group option picked from the offered
 * method codes, a reward tip, and a countdown to the payment deadline. Binding starts the
 * countdown, shows the offered methods, wires the listeners and then fills in the balance split.
 * Each checkbox listener writes its choice into the pay state held by PayManager.instance and
 * calls refresh on it, so that shared object follows the current selection. The countdown timer is
 * static and shared by all instances of this holder, and it is cancelled before each new one
 * starts.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.common.model.GameModels.OrderEvent;
import com.ll.llgame.module.exchange.model.PayManager;
import com.ll.llgame.module.exchange.model.PayMethodData;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.widget.PriceTextView;
import com.xxlib.utils.ArithUtils;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ServerTimeUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AccountPayMethodHolder extends d_2<PayMethodData> {

    private CheckBox cbBalance;
    private TextView tvBalance;
    private TextView tvTips;
    private PriceTextView ptvBalance;
    private TextView tvTime;
    private PriceTextView ptvAmount;
    private CheckBox cbAlipay;
    private CheckBox cbWechat;
    private LinearLayout alipayView;
    private LinearLayout wechatView;
    private LinearLayout balanceView;
    private View divider;

    /**
     * Raw balance and order amount from the last bind; the balance checkbox listener reads them to
     * recompute the split.
     */
    private double balance;
    private double amount;

    /**
     * Method code picked for each button; 0 means none picked yet, and only the first matching
     * code in the list is kept.
     */
    private int alipayType;
    private int wechatType;

    /**
     * Static, so the remaining time and the running timer belong to the class, not to one row;
     * cancelCountDown stops whichever timer the latest bind started.
     */
    private static long countDownMillis;
    private static CountDownTimer countDownTimer;

    public AccountPayMethodHolder(View itemView) {
        super(itemView);

        cbBalance = itemView.findViewById(R.id.account_pay_method_cb_66);
        tvBalance = itemView.findViewById(R.id.account_pay_method_tv_balance);
        tvTips = itemView.findViewById(R.id.account_pay_method_tips);
        ptvBalance = itemView.findViewById(R.id.account_pay_method_ptv_balance);
        tvTime = itemView.findViewById(R.id.account_pay_method_tv_time);
        ptvAmount = itemView.findViewById(R.id.account_pay_method_ptv_amount);
        cbAlipay = itemView.findViewById(R.id.account_pay_method_cb_alipay);
        cbWechat = itemView.findViewById(R.id.account_pay_method_cb_wechat);
        alipayView = itemView.findViewById(R.id.account_pay_method_alipay_view);
        wechatView = itemView.findViewById(R.id.account_pay_method_wechat_view);
        balanceView = itemView.findViewById(R.id.account_pay_method_66_view);
        divider = itemView.findViewById(R.id.account_pay_method_divider);
    }

    @Override
    public void a(PayMethodData data) {
        super.a(data);

        // End time and duration arrive in seconds and are scaled to milliseconds before the
        // countdown compares them with the server clock.
        startCountDown(data.getEndTime() * 1000L, data.getDuration() * 1000L);

        applyPayMethods(data.getPayMethods());

        // Listeners are set before the balance checkbox is checked below, so checking it fires
        // onBalanceCheckedChanged, which updates the pay state as well as the texts.
        bindListeners();

        ptvBalance.setRMBSymbolSize((int) DensityUtils.dpToPx(s_4.getResources(), 12));
        ptvAmount.setRMBSymbolSize((int) DensityUtils.dpToPx(s_4.getResources(), 12));

        // These fields must be assigned before setChecked, because the listener just bound reads
        // them when the checked state changes.
        balance = data.getBalance();
        amount = data.getAmount();
        tvBalance.setText(s_4.getString(R.string.account_pay_balance, MoneyFormat.format(balance, 2)));
        // Splits the amount between balance and outside payment. With balance 150 and amount 100
        // the balance line shows 100.00 and 0.00 remains due; with balance 30 and amount 100 the
        // balance line shows 30.00 and the amount due is ArithUtils.subtract of the two
        // two-decimal strings.
        if (balance > 0) {
            cbBalance.setChecked(true);
            String amountStr;
            if (balance > amount) {
                ptvBalance.setText(s_4.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(amount, 2)));
                amountStr = "0.00";
            } else {
                amountStr = ArithUtils.subtract(MoneyFormat.format(amount, 2), MoneyFormat.format(balance, 2));
                ptvBalance.setText(s_4.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(balance, 2)));
            }
            ptvAmount.setText(s_4.getString(R.string.price_with_rmb_symbol, amountStr));
        } else {
            cbBalance.setChecked(false);
            ptvBalance.setText(StringUtils2.format(e(R.string.float_price_with_rmb_symbol), 0.00));
            ptvAmount.setText(s_4.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(amount, 2)));
        }

        // The tip appears only when the user has a positive reward amount; the figure shown is
        // that value divided by 100 and formatted to two decimals.
        if (UserInfoManager.getUserInfo().getRewardAmount() > 0) {
            tvTips.setText(s_4.getString(R.string.account_pay_balance_tips,
                    MoneyFormat.format(Double.parseDouble(ArithUtils.divide(String.valueOf(
                            UserInfoManager.getUserInfo().getRewardAmount()), "100")), 2)));
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        // Pushes the bound state to the shared pay state once more, after any listener calls
        // triggered above.
        PayManager.instance.getPayState().refresh();
    }

    /**
     * Shows the Alipay or WeChat row for the first code of each group. Codes 1 and 8192 map to
     * Alipay, codes 512, 1024, 131072 and 262146 map to WeChat, and any other code is ignored. For
     * the list [8192, 1, 512], alipayType becomes 8192 and wechatType becomes 512.
     */
    private void applyPayMethods(List<Integer> payMethods) {
        // An empty list hides both rows; a non-empty list only ever makes rows visible here.
        if (payMethods.size() <= 0) {
            wechatView.setVisibility(View.GONE);
            alipayView.setVisibility(View.GONE);
        }
        boolean isShow = false;
        for (Integer pay : payMethods) {
            switch (pay) {
                case 1:
                case 8192:
                    if (alipayType == 0) {
                        alipayType = pay;
                        alipayView.setVisibility(View.VISIBLE);
                        isShow = true;
                    }
                    break;
                case 512:
                case 1024:
                case 131072:
                case 262146:
                    if (wechatType == 0) {
                        wechatType = pay;
                        wechatView.setVisibility(View.VISIBLE);
                        isShow = true;
                    }
                    break;
            }
        }

        // The divider is shown only if at least one row was made visible in this call.
        if (isShow) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        // Tapping a whole row toggles its checkbox, so a row click and a direct checkbox tap both
        // end in the same checked-change listener.
        balanceView.setOnClickListener(this::onBalanceViewClick);
        cbBalance.setOnCheckedChangeListener(this::onBalanceCheckedChanged);
        alipayView.setOnClickListener(this::onAlipayViewClick);
        cbAlipay.setOnCheckedChangeListener(this::onAlipayCheckedChanged);
        wechatView.setOnClickListener(this::onWechatViewClick);
        cbWechat.setOnCheckedChangeListener(this::onWechatCheckedChanged);
    }

    private void onBalanceViewClick(View v) {
        if (cbBalance.isChecked()) {
            cbBalance.setChecked(false);
        } else {
            cbBalance.setChecked(true);
        }
    }

    /**
     * Recomputes the split from the stored fields. When checked, it shows min(balance, amount)
     * taken from the balance and max(amount - balance, 0) still due; balance 30 and amount 100
     * give 30 and 70. When unchecked, it shows 0 and the full amount.
     */
    private void onBalanceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ptvBalance.setText(s_4.getString(R.string.price_with_rmb_symbol,
                    MoneyFormat.format(balance - amount > 0 ? amount: balance, 2)));
            ptvAmount.setText(s_4.getString(R.string.price_with_rmb_symbol,
                    MoneyFormat.format(amount - balance > 0 ? amount - balance: 0.00, 2)));
            PayManager.instance.getPayState().setBalanceSelected(true);
        } else {
            ptvBalance.setText(StringUtils2.format(e(R.string.float_price_with_rmb_symbol), 0.00));
            ptvAmount.setText(s_4.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(amount, 2)));
            PayManager.instance.getPayState().setBalanceSelected(false);
        }
        PayManager.instance.getPayState().refresh();
    }

    private void onAlipayViewClick(View v) {
        if (cbAlipay.isChecked()) {
            cbAlipay.setChecked(false);
        } else {
            cbAlipay.setChecked(true);
        }
    }

    /**
     * Checking Alipay unchecks WeChat first; the WeChat listener then sees Alipay already checked
     * and skips resetPayState, so the pay type ends as alipayType. Unchecking Alipay clears
     * third-party payment only when WeChat is also unchecked.
     */
    private void onAlipayCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 选中其中一个自动取消另一个
            cbWechat.setChecked(false);
            PayManager.instance.getPayState().setThirdPartySelected(true);
            PayManager.instance.getPayState().setPayType(alipayType);
        } else if (!cbWechat.isChecked()) {
            resetPayState();
        }
        PayManager.instance.getPayState().refresh();
    }

    private void onWechatViewClick(View v) {
        if (cbWechat.isChecked()) {
            cbWechat.setChecked(false);
        } else {
            cbWechat.setChecked(true);
        }
    }

    /**
     * Mirror of the Alipay listener with the two roles swapped.
     */
    private void onWechatCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 选中其中一个自动取消另一个
            cbAlipay.setChecked(false);
            PayManager.instance.getPayState().setThirdPartySelected(true);
            PayManager.instance.getPayState().setPayType(wechatType);
        } else if (!cbAlipay.isChecked()) {
            resetPayState();
        }
        PayManager.instance.getPayState().refresh();
    }

    /**
     * Stops the shared timer if one was ever created; a cancelled CountDownTimer fires neither
     * onTick nor onFinish.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Marks no third-party method as selected and uses -1 as the pay type.
     */
    private void resetPayState() {
        PayManager.instance.getPayState().setThirdPartySelected(false);
        PayManager.instance.getPayState().setPayType(-1);
    }

    /**
     * Whole minutes by integer division; for example, 150000 ms gives "2".
     */
    private String formatMinutes(long millis) {
        return String.valueOf((int) (millis / (1000 * 60)));
    }

    private void startCountDown(long endTime, long duration) {

        cancelCountDown();
        // Remaining time is measured against the server clock, not the device clock.
        countDownMillis = endTime - ServerTimeUtils.now();
        // Minutes of endTime minus duration; this label text stays fixed for the life of the
        // timer.
        String text = formatMinutes(endTime - duration);

        if (countDownMillis > 0) {
            // Ticks each second, rewriting the label with the fixed minutes text and the remaining
            // time.
            countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvTime != null) {
                        String time = TimeUtils.format(millisUntilFinished);
                        tvTime.setText(StringUtils2.fromHtml(s_4.getString(R.string.account_time_format,
                                text,
                                time)));
                    } else {
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The expiry message and OrderEvent are produced only while the label is on
                    // screen.
                    if (tvTime != null && tvTime.isShown()) {
                        tvTime.setText(e(R.string.account_pay_failed));
                        tvTime.setTextColor(f(R.color.common_red));

                        EventBus.getDefault().post(new OrderEvent());
                    }
                }
            };
            countDownTimer.start();
        } else {
            tvTime.setText(e(R.string.account_pay_failed));
            tvTime.setTextColor(f(R.color.common_red));

            EventBus.getDefault().post(new OrderEvent());
        }
    }
}
