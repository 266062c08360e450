/*
 * Shows one counter-offer record as a row with name, date and price, all read from the record
 * inside CounterOfferData.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.data.CounterOfferData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.StringUtils2;

public class CounterOfferHolder extends d_2<CounterOfferData> {

  private TextView nameView;

  private TextView timeView;

  private TextView priceView;

  public CounterOfferHolder(View itemView) {
    super(itemView);

    nameView = itemView.findViewById(R.id.counter_offer_list_item_name);
    timeView = itemView.findViewById(R.id.counter_offer_list_item_time);
    priceView = itemView.findViewById(R.id.counter_offer_list_item_price);
  }

  @Override
  public void a(CounterOfferData data) {
    super.a(data);

    nameView.setText(data.getRecord().getName());
    // Record time is in seconds, so it is multiplied by 1000 to give milliseconds for
    // DateFormatter.
    timeView.setText(DateFormatter.formatDate(data.getRecord().getTime() * 1000L));
    // The price is formatted by MoneyFormat with 2 decimals into the list price string. That
    // string comes from the app-wide context and then passes through StringUtils2.formatText
    // before it is displayed.
    priceView.setText(StringUtils2.formatText(AppContext.getContext()
        .getString(R.string.counter_offer_list_price,
            MoneyFormat.formatPrice(data.getRecord().getPrice(),
                2))));
  }
}
