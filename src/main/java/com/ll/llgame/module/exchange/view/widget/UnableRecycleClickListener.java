/*
 * Single shared click handler for rows that cannot be recycled; each click shows a fixed toast and
 * does nothing else.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.view.View;

import com.xxlib.utils.ToastUtils;

final class UnableRecycleClickListener implements View.OnClickListener {
    public static final UnableRecycleClickListener INSTANCE = new UnableRecycleClickListener();

    UnableRecycleClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ToastUtils.showToast("赎回的小号当天不可再次回收");
    }
}
