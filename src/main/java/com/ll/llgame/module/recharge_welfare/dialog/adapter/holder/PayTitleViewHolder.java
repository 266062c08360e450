/*
 * Binds the HeaderData row: the tv_text view is found once in the constructor, and every bind
 * copies the header's current title, so a title changed through setTitle shows after the next
 * bind.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.dialog.adapter.model.HeaderData;

/** A row of PayDiscountDialog's list showing its HeaderData text. */
public class PayTitleViewHolder extends d_2<HeaderData> {
    private final TextView text;

    public PayTitleViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void a(HeaderData data) {
        super.a(data);
        text.setText(data.getTitle());
    }
}
