/*
 * Binds the PayData row: the tv_text view is found once when the holder is made, and each bind
 * sets it to the row's text, so a recycled holder never keeps the old text.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.PayData;

/** A row of PayDiscountDialog's list showing its PayData text. */
public class PayRightNowViewHolder extends d_2<PayData> {
    private final TextView text;

    public PayRightNowViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void a(PayData data) {
        super.a(data);
        text.setText(data.getText());
    }
}
