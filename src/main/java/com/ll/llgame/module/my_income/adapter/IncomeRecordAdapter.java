/*
 * Adapter for a mixed list of income and withdraw records. Its override d picks a layout and a
 * holder class from the view type of each row. Its companion has no members.
 */
package com.ll.llgame.module.my_income.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.my_income.view.holder.IncomeRecordHolder;
import com.ll.llgame.module.my_income.view.holder.WithdrawRecordHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IncomeRecordAdapter extends c_2<com.chad.library.a.a.c.c_2,
        com.chad.library.a.a.d_2<?>> {

    public static final Companion Companion = new Companion(null);

    // View types: 8801 is an income record, 8802 a withdraw record
    @Override
    protected com.chad.library.a.a.d_2<?> d(
            ViewGroup parent, int viewType) {
        // Each case inflates its own layout through a with the parent and wraps the resulting view
        // in the matching holder.
        switch (viewType) {
            case 8801:
                View v = a(R.layout.holder_my_income_record, parent);
                return new IncomeRecordHolder(v);
            case 8802:
                View view = a(R.layout.holder_my_withdraw_record, parent);
                return new WithdrawRecordHolder(view);
            default:
                // Any other view type throws, so every item in this adapter must report either
                // 8801 or 8802.
                throw new IllegalArgumentException();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
