/*
 * Shows one account for sale: its game uin name, its consume amount formatted to two decimals
 * inside an HTML string, and a sell button. Sellable items get the highlighted button, whose click
 * posts the account with its uin info. Other items get a gray button that does not respond to
 * clicks.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.binding.HolderAccountForSaleChildBinding;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.util.MoneyFormat;
import com.proto.model.AccountProto;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.FormatUtils;

public final class AccountForSaleChildView extends FrameLayout {

    private final HolderAccountForSaleChildBinding binding;

    public AccountForSaleChildView(Context context) {
        super(context);
        // The layout is inflated with this view as its parent and attached at once.
        HolderAccountForSaleChildBinding inflate = HolderAccountForSaleChildBinding
            .inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
    }

    public final HolderAccountForSaleChildBinding getBinding() {
        return this.binding;
    }

    public final void setData(SaleAccountItem saleAccountItem) {
        TextView textView = this.binding.nameText;
        AccountProto.GameUinInfo gameUinInfo = saleAccountItem.getGameUinInfo();
        textView.setText(gameUinInfo.getName());
        TextView textView2 = this.binding.consumeText;
        Context context = AppContext.getContext();
        Object[] formatArgs = new Object[1];
        AccountProto.GameUinInfo gameUinInfo2 = saleAccountItem.getGameUinInfo();
        formatArgs[0] = MoneyFormat.format(gameUinInfo2.getConsumeAmount(), 2);
        textView2.setText(FormatUtils.fromHtml(context.getString(R.string.account_for_sale_game_uin_consume, formatArgs)));
        // Set for every item and then replaced for sellable ones; both listeners post the same
        // event.
        this.binding.sellButton.setOnClickListener(new SellClickListener(saleAccountItem));
        if (saleAccountItem.isSellable()) {
            this.binding.sellButton.setBackgroundResource(R.drawable.selector_sale_btn);
            // Context.getColor exists only from API 23, so older devices keep the layout's text
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.binding.sellButton.setTextColor(getContext().getColor(R.color.primary_color));
            }
            this.binding.sellButton.setOnClickListener(new SellAltClickListener(saleAccountItem));
            return;
        }
        this.binding.sellButton.setBackgroundResource(R.drawable.bg_common_stroke_ccc_round_btn);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.binding.sellButton.setTextColor(getContext().getColor(R.color.font_gray_999));
        }
        // This must come after setOnClickListener, which makes the view clickable again; it leaves
        // the attached listener unable to fire.
        this.binding.sellButton.setClickable(false);
    }
}
