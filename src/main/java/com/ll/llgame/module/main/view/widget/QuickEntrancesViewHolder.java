/*
 * Binds a MainItemModel's items into an inner grid. Each bind builds a new layout manager and a
 * new adapter from the current items, so nothing from the previous item is kept.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.MainItemModel;
import com.ll.llgame.module.main.view.adapter.QuickEntranceAdapter;

/** The feed's quick entrances (type 1002): one row of entrance pictures, four to a row. */
public class QuickEntrancesViewHolder extends d_2<MainItemModel> {

    private static final int COLUMNS = 4;

    private final RecyclerView list;

    public QuickEntrancesViewHolder(View itemView) {
        super(itemView);
        list = itemView.findViewById(R.id.holder_quick_entrances_list);
        // Nested scrolling is off so the inner grid does not take scroll gestures from the outer
        // feed list.
        list.setNestedScrollingEnabled(false);
    }

    @Override
    public void a(MainItemModel data) {
        super.a(data);
        // The column count is the item count clamped to 1..4, so 2 items give 2 columns and 7 give
        // 4, wrapping to a second row. Max keeps 0 items at 1 column, because GridLayoutManager
        // rejects a span count below 1.
        int columns = Math.max(1, Math.min(COLUMNS, data.getItems().size()));
        list.setLayoutManager(new GridLayoutManager(s_4, columns));
        list.setAdapter(new QuickEntranceAdapter(data.getItems()));
    }
}
