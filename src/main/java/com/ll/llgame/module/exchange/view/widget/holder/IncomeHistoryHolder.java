/*
 * Shows one income history entry: its title, a time and a signed amount. The entry's change type
 * picks the color and the increase or decrease wording. Nothing is drawn when the entry has no
 * record.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.IncomeHistoryData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.util.MoneyFormat;
import com.proto.model.IncomeProto;

public class IncomeHistoryHolder extends d_2<IncomeHistoryData> {

  private TextView timeView;

  private TextView titleView;

  private TextView changeAmountView;

  public IncomeHistoryHolder(View itemView) {
    super(itemView);
    timeView = itemView.findViewById(R.id.exchange_income_history_item_time);
    titleView = itemView.findViewById(R.id.exchange_income_history_item_title);
    changeAmountView = itemView.findViewById(R.id.exchange_income_history_item_change_amount);
  }

  @Override
  public void a(IncomeHistoryData data) {
    super.a(data);
    // A null record returns without touching any view, so a recycled row keeps its previous
    // content.
    if (data.getRecord() != null) {
      IncomeProto.IncomeRecord record = data.getRecord();
      titleView.setText(record.getTitle());
      timeView.setText(DateFormatter.formatTime(record.getTime() * 1000L));
      // A change type of 1 or more is income, shown in green with the increase string. Zero or any
      // negative value is shown in red with the decrease string. The same amount is formatted
      // either way.
      if (record.getChangeType() >= 1) {
        changeAmountView.setTextColor(Color.parseColor("#15B2A1"));
        changeAmountView.setText(mContext.getString(R.string.exchange_income_history_increase,
            MoneyFormat.formatPrice(record.getAmount(), 2)));
      } else {
        changeAmountView.setTextColor(Color.parseColor("#FA4C46"));
        changeAmountView.setText(mContext.getString(R.string.exchange_income_history_decrease,
            MoneyFormat.formatPrice(record.getAmount(), 2)));
      }
    }
  }
}
