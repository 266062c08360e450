/*
 * Shows one purchase order and lets the buyer cancel or pay it. onCreate wires the views and
 * registers on EventBus. It then gets the order either parsed from the intent or by searching the
 * buyer's order list for a matching number. Either way, show stores the order, fills every field,
 * sets the cancel button, resets the pay button's countdown and rebuilds the account rows.
 * Cancelling rewrites the stored order locally to status 3 and posts OrderEvent. This activity
 * receives that event itself and loads the order again. Paying only toasts the server's reply.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.content.Intent;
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
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.adapter.AccountDetailAdapter;
import com.ll.llgame.module.exchange.model.AccountDetailData;
import com.ll.llgame.module.exchange.model.AccountImages;
import com.ll.llgame.module.exchange.model.AccountReleaseDate;
import com.ll.llgame.module.exchange.model.IntroductionData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.widget.BuyAccountButton;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;
import com.xxlib.utils.ServerTimeUtils;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One purchase: its state (0 待支付, 1 交易成功, 2 支付中, 3/4 交易失败), the account and price. An unpaid
 * order can be cancelled (exchange sub-command 19, the goods goes back on sale) or paid: payment
 * goes to the billing stand-in (51), which answers unpaid. The order comes as INTENT_KEY_BUY_ITEM,
 * or by INTENT_KEY_ORDER_NUM from the buyer's purchase records (3). The account's rows come from
 * AccountDetailAdapter; the pay button (BuyAccountButton) counts down to the order's deadline.
 */
public class OrderFormDetailActivity extends BaseActivity {
    /**
     * Indexed by order status. show checks the range, so an unknown status such as 7 shows an
     * empty state text.
     */
    static final String[] STATES = {"待支付", "交易成功", "支付中", "交易失败", "交易失败"};

    /**
     * Null until show runs. cancel, pay and the event handler return early while it is null.
     */
    private AccountProto2.AccountDetailRequest order;
    private BuyAccountButton payButton;
    /**
     * Created with the activity, so the list can be attached before any order is known.
     */
    private final AccountDetailAdapter accountRows = new AccountDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form_detail);
        ((GPGameTitleBar) findViewById(R.id.order_detail_title_bar)).setTitle("订单详情");
        findViewById(R.id.order_detail_cancel).setOnClickListener(v -> cancel());
        payButton = findViewById(R.id.order_detail_pay);
        payButton.setClickCallback(this::pay);
        RecyclerView rows = findViewById(R.id.order_detail_account_list);
        rows.setLayoutManager(new LinearLayoutManager(this));
        rows.setAdapter(accountRows);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The serialized item takes precedence over an order number, and a parse failure closes
        // the page.
        if (intent.hasExtra("INTENT_KEY_BUY_ITEM")) {
            try {
                show(AccountProto2.AccountDetailRequest.parseFrom(intent.getByteArrayExtra("INTENT_KEY_BUY_ITEM")));
            } catch (InvalidProtocolBufferException e) {
                finish();
            }
        } else {
            // Without either extra the number is null. No order's id string equals null, so the
            // not-found toast appears.
            load(intent.getStringExtra("INTENT_KEY_ORDER_NUM"));
        }
    }

    private void load(String orderNum) {
        // Both numbers are passed as 0. The order is found by comparing each id's decimal string
        // with orderNum, so id 1024 matches "1024".
        ExchangeRequests.queryGoodsList(0, 0, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // A null body skips the search and ends in the not-found toast.
                if (body != null) {
                    for (AccountProto2.AccountDetailRequest o : body.getOrderListRes().getOrdersList()) {
                        if (String.valueOf(o.getOrderId()).equals(orderNum)) {
                            show(o);
                            return;
                        }
                    }
                }
                ToastUtils.show("订单不存在");
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtils.show(R.string.load_no_net);
            }
        }, this));
    }

    private void show(AccountProto2.AccountDetailRequest o) {
        order = o;
        int state = o.getOrderStatus();
        ((TextView) findViewById(R.id.order_detail_state)).setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        ((TextView) findViewById(R.id.order_detail_title)).setText(o.getGameInfo().getTitle());
        ((TextView) findViewById(R.id.order_detail_game)).setText(getString(R.string.goods_app_name,
                o.getGameInfo().getGame().getBase().getAppName()));
        ((TextView) findViewById(R.id.order_detail_price)).setText(getString(R.string.price_with_rmb_symbol,
                MoneyFormat.formatPrice(o.getPrice(), 2)));
        ((TextView) findViewById(R.id.order_detail_number)).setText("订单号：" + o.getOrderId());
        // Cancelling is enabled only for status 2.
        findViewById(R.id.order_detail_cancel).setEnabled(state == 2);
        // the pay button: counts down to the order's deadline while unpaid, then shows expired
        long expireMs = o.getExpireTime() * 1000L;
        // Any running countdown is stopped first, because show runs again on every reload and
        // after cancelling.
        payButton.cancelCountDown();
        // A deadline is set only for status 2 with time left. An expiry of 1000 s is 1,000,000 ms;
        // against a server time of 1,200,000 ms it has passed, so 0 is set.
        payButton.setExpireTime(state == 2 && expireMs > ServerTimeUtils.getServerTime() ? expireMs : 0);
        // Button state 1 means a payable order and 2 means status 1. Every other case gets 4,
        // which pay refuses with a toast.
        payButton.setBtnState(state == 2 && expireMs > ServerTimeUtils.getServerTime() ? 1 : state == 1 ? 2 : 4);
        // the account bought: its information, description, images and release date
        AccountProto2.AccountDetailInfo info = o.getGameInfo();
        List<c_2> rows = new ArrayList<>();
        rows.add(new AccountDetailData().setDetailInfo(info).setIconVisible(false));
        rows.add(new IntroductionData().setTitle("小号描述").setContent(info.getDescription()));
        // The image row is added only when the account has pictures, and the picture list is
        // copied into an ArrayList first.
        if (info.getPicsCount() > 0) {
            rows.add(new AccountImages().setImageUrls(new ArrayList<>(info.getPicsList())));
        }
        rows.add(new AccountReleaseDate().setReleaseTime(info.getTimeInfo().getPublishTime()));
        accountRows.a(rows);
    }

    /** The pay countdown ran out, or an order changed: the order is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTimeEvent(GameModels.OrderEvent event) {
        // Events arriving before the first show are ignored. Otherwise the order is searched for
        // again by its id.
        if (order != null) {
            load(String.valueOf(order.getOrderId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (payButton != null) {
            payButton.cancelCountDown();
            payButton.clearClickCallback();
        }
    }

    /**
     * Returns the stored order, which is null until show has run.
     */
    public AccountProto2.AccountDetailRequest getOrder() {
        return order;
    }

    private void cancel() {
        if (order == null) {
            return;
        }
        // Sends the order id. On success the local copy is rewritten instead of reloaded, and the
        // posted OrderEvent then brings a reload through onCountDownTimeEvent.
        ExchangeRequests.queryOrders(order.getOrderId(), new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.show("订单已取消");
                    // Status 3 shows 交易失败, disables cancel and sets the pay button to state 4.
                    show(order.toBuilder().setOrderStatus(3).build());
                    EventBus.getDefault().post(new GameModels.OrderEvent());
                } else {
                    // A non-zero code goes through onFailure, so both paths show the server
                    // message or the no-network text.
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                ApiErrorBody body = response == null ? null : (ApiErrorBody) response.data;
                ToastUtils.show(body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage()
                        : getString(R.string.load_no_net));
            }
        }, this));
    }

    /** The billing stand-in: the order stays unpaid and its message is shown. */
    private void pay() {
        if (order == null) {
            return;
        }
        // show sets state 4 for every order that is neither payable nor paid.
        if (payButton.getBtnState() == 4) {
            ToastUtils.show(R.string.account_pay_failed);
            return;
        }
        // The request carries no order data. The reply only picks the toast, and the order is
        // neither changed nor reloaded.
        ExchangeRequests.queryDefault(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                ToastUtils.show(body != null && body.getErrorCode() == 0 ? "支付成功"
                        : body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "支付失败");
            }

            @Override
            public void onFailure(ApiResponse response) {
                ToastUtils.show(R.string.load_no_net);
            }
        }, this));
    }
}
