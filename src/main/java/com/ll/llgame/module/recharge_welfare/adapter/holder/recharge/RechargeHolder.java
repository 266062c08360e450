/*
 * Runs a pay flow from a list row. The button fetches coupon data, then showPayDialog builds the
 * dialog from the first card and the pay channels. The dialog's pay action asks the server to
 * apply the card; if the reply is not marked paid and an amount remains, payByChannel places and
 * pays an order on a background thread. Every success path ends in paid(), which shows a toast,
 * dismisses the dialog and posts a PaymentEvent; failures end in toasts.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder.recharge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.game.proto.DiscountProto;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.gp_pay.manager.PayManager;
import com.ll.llgame.module.gp_pay.manager.PayOrder;
import com.ll.llgame.module.gp_pay.manager.PayResult;
import com.ll.llgame.module.gp_pay.manager.PayState;
import com.ll.llgame.module.gp_pay.model.PayParams;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargePayData;
import com.ll.llgame.module.recharge_welfare.dialog.PayDiscountDialog;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.DiscountItemData;
import com.ll.llgame.module.recharge_welfare.dialog.base.BaseDiscountDialog;
import com.ll.llgame.module.recharge_welfare.request.RechargeRequest;
import com.ll.llgame.utils.ActivityStack;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's discount card at the top of the recharge welfare page: the game, its discount and a
 * button that fetches the game's discount cards and the user's coins and opens PayDiscountDialog
 * for the first card. Paying places an order; what the coins leave is paid through the chosen
 * channel, and the billing answers whether it was paid.
 */
public class RechargeHolder extends d_2<RechargePayData> {
    private final TextView gameName;
    private final TextView discount;
    private final TextView buy;

    public RechargeHolder(View itemView) {
        super(itemView);
        gameName = itemView.findViewById(R.id.tv_game_name);
        discount = itemView.findViewById(R.id.tv_discount);
        buy = itemView.findViewById(R.id.btn_buy_card);
        // Set once per holder; requestCards looks up the product only when tapped, not here.
        buy.setOnClickListener(v -> requestCards());
    }

    @Override
    public void a(RechargePayData data) {
        super.a(data);
        gameName.setText(data.getProduct().getBase().getAppName());
        float rate = data.getPayInfo().getDiscount();
        // Only a rate strictly between 0 and 1 counts as a discount and is shown times ten, so
        // 0.75 passes 7.5 to the format. Rates of 0, 1 and above show the no-discount text.
        if (rate > 0 && rate < 1) {
            discount.setText(s_4.getString(R.string.welfare_discount, com.xxlib.utils.NumberUtils.format(rate * 10)));
        } else {
            discount.setText(R.string.welfare_no_discount);
        }
    }

    private void requestCards() {
        // Final, so both callbacks see the same game that was current at the tap.
        final GameProto2.FuzzyData game = t_3.getProduct();
        boolean sent = RechargeRequest.requestGameCoupon((int) game.getGameId(), game.getBase().getPackageName(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        DiscountProto.GameCouponRes res = (DiscountProto.GameCouponRes) response.result;
                        // A null result, a non-zero result code or no cards all mean there is
                        // nothing to sell.
                        if (res == null || res.getResult() != 0 || res.getCardsCount() == 0) {
                            ToastUtils.show(R.string.welfare_no_card);
                            return;
                        }
                        // At least one card is guaranteed here, which showPayDialog relies on for
                        // getCards(0).
                        showPayDialog(game, res);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        ToastUtils.show(R.string.load_no_net);
                    }

                    @Override
                    public void onProgress(int i, int i1) {
                    }
                });
        // A request that never went out gets the same toast as a failed one.
        if (!sent) {
            ToastUtils.show(R.string.load_no_net);
        }
    }

    private void showPayDialog(final GameProto2.FuzzyData game, DiscountProto.GameCouponRes res) {
        Activity activity = ActivityStack.currentActivity();
        // The dialog needs an Activity; with none on the stack, the flow ends silently.
        if (activity == null) {
            return;
        }
        List<DiscountItemData> channels = new ArrayList<>();
        for (DiscountProto.PayChannel c : res.getChannelsList()) {
            // Channels keep the server's order, as pairs of type and name.
            channels.add(new DiscountItemData(c.getType(), c.getName()));
        }
        DiscountProto.Card card = res.getCards(0);
        BaseDiscountDialog.Builder base = new BaseDiscountDialog.Builder().setTitle(card.getName())
                .setPayListener((dialog, channel, useGuobi) -> pay(game, dialog, channel));
        // The coin info supplies both the pay info and the coin amount shown.
        new PayDiscountDialog.Builder(activity, channels, card)
                .setGameName(game.getBase().getAppName())
                .setDiscount(card.getDiscount())
                .setPrice(card.getAmount())
                .setPayInfo(res.getCoinInfo())
                .setGuobiAmount(res.getCoinInfo().getAmount())
                .setBaseBuilder(base)
                .build()
                .show();
    }

    private void pay(GameProto2.FuzzyData game, final BaseDiscountDialog dialog, final DiscountItemData channel) {
        // The card is taken from the dialog at pay time, not from the coupon reply.
        DiscountProto.Card card = dialog.getCard();
        boolean sent = RechargeRequest.requestCardDiscount((int) game.getGameId(), game.getBase().getPackageName(),
                card.getCardType(), card.getCardId(), card.getAmount(), dialog.getGuobiPay(), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        DiscountProto.CardDiscountRes res = (DiscountProto.CardDiscountRes) response.result;
                        // State 1 ends the flow as paid, with no channel payment.
                        if (res != null && res.getState() == 1) {
                            paid(dialog);
                        } else if (res != null && channel != null && res.getPayAmount() > 0) {
                            payByChannel(channel.getPayType(), card.getName(), res.getPayAmount(), dialog);
                        } else {
                            // the billing has not taken the money: the order stays unpaid
                            ToastUtils.show(R.string.welfare_pay_unpaid);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        DiscountProto.CardDiscountRes res = (DiscountProto.CardDiscountRes) response.result;
                        // A non-empty server message is shown in place of the generic network
                        // text.
                        if (res != null && !res.getErrMsg().isEmpty()) {
                            ToastUtils.show(res.getErrMsg());
                        } else {
                            ToastUtils.show(R.string.load_no_net);
                        }
                    }

                    @Override
                    public void onProgress(int i, int i1) {
                    }
                });
        if (!sent) {
            ToastUtils.show(R.string.load_no_net);
        }
    }

    private static void paid(BaseDiscountDialog dialog) {
        ToastUtils.show(R.string.welfare_pay_done);
        // The dismiss and the event follow the toast; any EventBus subscriber to PaymentEvent
        // hears of the payment.
        dialog.dismiss();
        EventBus.getDefault().post(new GameModels.PaymentEvent());
    }

    /**
     * What the coins leave goes through the chosen channel as the wallet's top-up pays: an order
     * with the pay center, its pay page, then the order's state (blocking, so off the main thread).
     */
    private static void payByChannel(int payType, String name, float amount, BaseDiscountDialog dialog) {
        PayParams params = new PayParams();
        // The Activity that is current at call time hosts the pay page.
        params.activity = ActivityStack.currentActivity();
        // One unit at the full remaining amount, so price and total price are equal.
        params.count = 1;
        params.productName = name;
        params.productDesc = name;
        params.price = amount;
        params.totalPrice = amount;
        PayOrder order = new PayOrder(params, payType);
        // The amount is also set directly on the order, beyond the params.
        order.amount = amount;
        // requestOrder and pay block, so they run on a new thread and never on the main one.
        new Thread(() -> {
            PayManager payManager = PayManager.getInstance();
            PayResult placed = payManager.requestOrder(order, true, 2);
            PayState state = null;
            // Only a placed order goes on to payment; otherwise state stays null and the placement
            // result carries the reason.
            if (placed.resultCode == PayResult.RESULT_OK) {
                PayOrder placedOrder = payManager.createPayOrder(payType, params, placed, params.activity, 2, true);
                // The created order gets the amount again, as the first order did.
                placedOrder.amount = amount;
                state = payManager.pay(placedOrder);
            }
            // A final copy so the lambda below can read it.
            final PayState end = state;
            // Returns to the main thread for the toasts and the dialog.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A PAID state calls paid(). No state with an errorMsg shows that message. No
                // state without one, or a NO_NET state, shows the network text. Any other state
                // shows the unpaid text.
                if (end != null && end.stateCode == PayState.PAID) {
                    paid(dialog);
                } else if (end == null && !TextUtils.isEmpty(placed.errorMsg)) {
                    ToastUtils.show(placed.errorMsg);
                } else if (end == null || end.stateCode == PayState.NO_NET) {
                    ToastUtils.show(R.string.load_no_net);
                } else {
                    ToastUtils.show(R.string.welfare_pay_unpaid);
                }
            });
        }).start();
    }
}
