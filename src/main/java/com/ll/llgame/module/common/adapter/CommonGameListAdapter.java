/*
 * Builds rows for common game lists: every row, whatever its view type, uses the
 * holder_common_game_list_item layout wrapped in a CommonGameListItemHolder.
 */
package com.ll.llgame.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;

public final class CommonGameListAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        View view = a(R.layout.holder_common_game_list_item, parent);
        return new CommonGameListItemHolder(view);
    }
}
