/*
 * Horizontal LinearLayout built in code with three equal-width TextView entries. Each entry has a
 * fixed id, a string resource and a Runnable that opens its page through ViewJumpManager.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;

/** The row of entrances on the exchange tab: sell an account, the exchange records, the income. */
public class ExchangeEntrance extends LinearLayout {

    public ExchangeEntrance(Context context) {
        this(context, null);
    }

    public ExchangeEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        add(R.id.exchange_entrance_sell, R.string.exchange_entrance_sell, ViewJumpManager::openAccountForSale);
        add(R.id.exchange_entrance_record, R.string.exchange_entrance_record, () -> ViewJumpManager.openExchangeRecordTab(0));
        add(R.id.exchange_entrance_income, R.string.exchange_entrance_income, ViewJumpManager::openExchangeIncome);
    }

    private void add(int id, int text, Runnable open) {
        TextView entry = new TextView(getContext());
        entry.setId(id);
        entry.setText(text);
        entry.setGravity(Gravity.CENTER);
        // 12dp scaled by density and truncated by the cast, e.g. 36 px at density 3 and 18 px at
        // density 1.5.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        entry.setPadding(0, padding, 0, padding);
        entry.setOnClickListener(v -> open.run());
        // Width 0 with weight 1 splits the row equally, one third for each of the three entries.
        addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
