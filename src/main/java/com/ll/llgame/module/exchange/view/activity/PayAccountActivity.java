/*
 * Builds the payment screen for one order passed in as bytes: the account row, a pay method row
 * with deadline, balance and amount, and a notice. While the page is open it resets the shared
 * PayManager state and acts as its listener. pay checks that state before sending the request and
 * only toasts the reply. onDestroy removes the listener again.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.exchange.adapter.AccountPayAdapter;
import com.ll.llgame.module.exchange.model.AccountDetailData;
import com.ll.llgame.module.exchange.model.PayManager;
import com.ll.llgame.module.exchange.model.PayMethodData;
import com.ll.llgame.module.exchange.model.PayTipData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paying for an ordered account (INTENT_KEY_BUY_ITEM): the account, the pay methods with the
 * order's deadline, the notice. Paying goes to the billing stand-in (exchange sub-command 51),
 * which answers unpaid, so the order stays in the purchase records to pay or cancel.
 */
public class PayAccountActivity extends BaseActivity implements PayManager.Listener {
    /**
     * Default instance until onCreate parses the extra.
     */
    private AccountProto2.AccountDetailRequest order = AccountProto2.AccountDetailRequest.getDefaultInstance();
    private AccountPayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_account);
        ((GPGameTitleBar) findViewById(R.id.pay_account_title_bar)).setTitle("确认支付");
        // A missing or malformed extra closes the page before PayManager is touched. The return
        // keeps the rest of onCreate from running on a finishing activity.
        try {
            order = AccountProto2.AccountDetailRequest.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_BUY_ITEM"));
        } catch (InvalidProtocolBufferException | NullPointerException e) {
            finish();
            return;
        }
        // PayManager is shared through its instance, so an earlier page's choice is cleared before
        // this page becomes the listener.
        PayManager.instance.getPayState().reset();
        PayManager.instance.setListener(this);
        List<c_2> rows = new ArrayList<>();
        rows.add(new AccountDetailData().setDetailInfo(order.getGameInfo()).setIconVisible(false));
        rows.add(new PayMethodData().setEndTime(order.getExpireTime())
                .setDuration(order.getOrderTime())
                .setPayMethods(Arrays.asList(1, 2)).setBalance(UserInfoManager.getUserInfo().getBalance()).setAmount(order.getPrice() / 100.0));
        rows.add(new PayTipData().setTitle("温馨提示").setContent("请在倒计时结束前完成支付，超时订单将自动取消"));
        RecyclerView list = findViewById(R.id.pay_account_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountPayAdapter();
        list.setAdapter(adapter);
        adapter.a(rows);
        ((TextView) findViewById(R.id.pay_account_amount)).setText(getString(R.string.price_with_rmb_symbol,
                MoneyFormat.formatPrice(order.getPrice(), 2)));
        findViewById(R.id.pay_account_pay).setOnClickListener(v -> pay());
    }

    @Override
    public void onPayStateChanged(PayManager.PayState state) {
        // Any state change enables the pay button. Whether a method has been chosen is checked
        // later in pay.
        findViewById(R.id.pay_account_pay).setEnabled(true);
    }

    private void pay() {
        if (!PayManager.instance.getPayState().canPay()) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // Loading is shown before sending and hidden in both callbacks.
        showLoading();
        ExchangeRequests.queryDefault(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                hideLoading();
                ApiErrorBody body = (ApiErrorBody) response.data;
                // The toast is 支付成功 for code 0, else the server message, else 支付失败. No navigation
                // follows either way.
                ToastUtils.show(body != null && body.getErrorCode() == 0 ? "支付成功"
                        : body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "支付失败");
            }

            @Override
            public void onFailure(ApiResponse response) {
                hideLoading();
                ApiErrorBody body = response == null ? null : (ApiErrorBody) response.data;
                ToastUtils.show(body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage()
                        : getString(R.string.load_no_net));
            }
        }, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener set in onCreate. refreshPayMethod runs only if onCreate got as far
        // as creating the adapter.
        PayManager.instance.setListener(null);
        if (adapter != null) {
            adapter.refreshPayMethod();
        }
    }
}
