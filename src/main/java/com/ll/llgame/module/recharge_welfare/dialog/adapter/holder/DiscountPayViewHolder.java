/*
 * Binds a DiscountItemData row: the tv_text view is found once in the constructor and reused, and
 * each bind writes the item's name into it, replacing whatever a recycled holder showed before.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.DiscountItemData;

/** A row of PayDiscountDialog's list showing its DiscountItemData text. */
public class DiscountPayViewHolder extends d_2<DiscountItemData> {
    private final TextView text;

    public DiscountPayViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void a(DiscountItemData data) {
        super.a(data);
        text.setText(data.getName());
    }
}
