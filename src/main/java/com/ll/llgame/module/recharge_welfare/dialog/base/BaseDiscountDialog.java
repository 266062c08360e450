/*
 * Builds a plain Android Dialog in code: a vertical layout holds the title, the tip line, the
 * subclass's createView content and a RecyclerView of pay rows driven by PayDiscountAdapter. Every
 * change to the coin amount or to useGuobi runs refresh. refresh recomputes what the channel still
 * owes, writes that amount into the header title and tells the adapter whether to show the pay-now
 * row. Taps on rows end in pay, which reaches the Builder's PayListener only after a subclass has
 * set baseBuilder.
 */
package com.ll.llgame.module.recharge_welfare.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.DiscountProto;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.PayDiscountAdapter;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.DiscountItemData;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.HeaderData;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.PayData;

import java.util.List;

/**
 * A dialog that sells one discount card: a title, a tip line, the subclass's content (createView)
 * and a list of pay channels. The user's coins (guobi) pay first when used; when they cover the
 * whole card price the channel list gives way to a single "pay now" row.
 */
public abstract class BaseDiscountDialog {

    /** Told when the user pays: channel is null when the coins pay it all. */
    public interface PayListener {
        /**
         * useGuobi is the dialog's flag at tap time; the split amounts can be read back from the
         * dialog through getGuobiPay and getChannelPay.
         */
        void onPay(BaseDiscountDialog dialog, DiscountItemData channel, boolean useGuobi);
    }

    /** What every discount dialog shares: its title and who pays. */
    public static class Builder {
        /**
         * Same text refresh falls back to when no builder is set, so both agree until setTitle
         * changes it.
         */
        String title = "购买折扣卡";
        /**
         * While this is null, pay drops every tap.
         */
        PayListener payListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPayListener(PayListener payListener) {
            this.payListener = payListener;
            return this;
        }
    }

    protected final Activity activity;
    protected final DiscountProto.Card card;
    /**
     * Set by the subclass after this constructor has run; until then refresh shows the default
     * title and pay ignores taps. Setting it does not redraw the title by itself; the next
     * refresh, from setGuobiAmount or setUseGuobi, does.
     */
    protected Builder baseBuilder;
    protected TextView tipText;
    private final TextView titleText;
    private final Dialog dialog;
    private final PayDiscountAdapter adapter = new PayDiscountAdapter();
    /**
     * The one header row whose title refresh rewrites in place; the adapter holds this same
     * object, so notifyDataSetChanged is enough to show the new amount.
     */
    private final HeaderData headerData = new HeaderData("");
    /**
     * Never negative, because setGuobiAmount clamps it at 0.
     */
    private float guobiAmount;
    private boolean useGuobi;

    /**
     * Lays out the title, the tip, the createView content and the pay list, in that order, then
     * runs refresh once. The header and pay-now row then match the starting state: no coins and
     * coins unused, so the channel pays the full price.
     */
    protected BaseDiscountDialog(Activity activity, List<DiscountItemData> items, DiscountProto.Card card) {
        this.activity = activity;
        this.card = card;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.welfare_dialog_padding);
        root.setPadding(pad, pad, pad, pad);
        titleText = new TextView(activity);
        titleText.setId(R.id.welfare_dialog_title);
        titleText.setTextSize(17);
        root.addView(titleText);
        tipText = new TextView(activity);
        tipText.setId(R.id.welfare_dialog_tips);
        tipText.setText(R.string.welfare_dialog_tips);
        root.addView(tipText);
        // createView runs inside this constructor, before the subclass's field initializers and
        // constructor body, so it can rely only on base fields such as activity and card.
        root.addView(createView());
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.welfare_dialog_pay_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The channels, the header and the pay-now row are all handed over at once; refresh then
        // picks between them with setPayRightNow.
        adapter.setData(items, headerData, new PayData(activity.getString(R.string.welfare_pay_now)));
        adapter.setListener(new PayDiscountAdapter.Listener() {
            @Override
            public void onItemClick(DiscountItemData itemData) {
                // A channel tap passes its item to pay; the pay-now tap below passes null, which
                // is the case where the coins cover the whole price.
                pay(itemData);
            }

            @Override
            public void onPayClick() {
                pay(null);
            }
        });
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        refresh();
    }

    /** The card's own views, placed between the tip line and the pay channels. */
    protected abstract View createView();

    /** The coins the user can pay with (the welfare coins left out when they are not usable). */
    public float getDiscountPrice() {
        return guobiAmount;
    }

    public void setGuobiAmount(float guobiAmount) {
        // Clamps negative input, so -5 is stored as 0 and the coins can never add to what the
        // channel pays.
        this.guobiAmount = Math.max(0, guobiAmount);
        refresh();
    }

    public boolean isUseGuobi() {
        return useGuobi;
    }

    public void setUseGuobi(boolean useGuobi) {
        this.useGuobi = useGuobi;
        refresh();
    }

    /** The coins this payment takes: none unless used, at most the card price. */
    public float getGuobiPay() {
        // Example: price 30 with 12 coins in use gives min(12, 30) = 12; with 50 coins it gives
        // 30, the whole price; with the coins unused it gives 0.
        return useGuobi ? Math.min(guobiAmount, card.getPrice()) : 0;
    }

    /** What the pay channel still pays after the coins. */
    public float getChannelPay() {
        // Example: price 30 with 12 coins paid leaves 18; when the coins pay it all this is 0,
        // which refresh treats as the pay-now case.
        return card.getPrice() - getGuobiPay();
    }

    public DiscountProto.Card getCard() {
        return card;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void refresh() {
        // Without a builder the default title is shown, as happens during the constructor's own
        // refresh.
        if (baseBuilder != null) {
            titleText.setText(baseBuilder.title);
        } else {
            titleText.setText("购买折扣卡");
        }
        // The header carries the channel amount formatted by NumberUtils, e.g. 18 for a price of
        // 30 with 12 coins used.
        headerData.setTitle(activity.getString(R.string.welfare_pay_channel_title,
                com.xxlib.utils.NumberUtils.format(getChannelPay())));
        // A result of zero or less means the coins cover the price; the test uses <= because min
        // can reach the price exactly, leaving a channel pay of 0.
        adapter.setPayRightNow(getChannelPay() <= 0);
        // A full refresh, because both the header text and the set of rows shown may change.
        adapter.notifyDataSetChanged();
    }

    private void pay(DiscountItemData channel) {
        if (baseBuilder != null && baseBuilder.payListener != null) {
            // Forwards the current useGuobi flag along with the chosen channel, or null for
            // pay-now.
            baseBuilder.payListener.onPay(this, channel, useGuobi);
        }
    }
}
