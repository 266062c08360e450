/*
 * Creates holders for search results. 20002 builds the common game list row and 5006 builds the
 * preview holder from the first-item layout. Any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.search.view.widget.SearchPreviewViewHolder;

/**
 * 搜索结果
 *
 */

public final class SearchResultProvider extends
    c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

  @Override
  protected d_2<?> d(ViewGroup parent, int viewType) {

    d_2<?> holder;
    switch (viewType) {
      case 20002:
        holder = new CommonGameListItemHolder(a(R.layout.holder_common_game_list_item,
            parent));
        break;
      case 5006:
        holder = new SearchPreviewViewHolder(a(R.layout.holder_search_result_first_item, parent));
        break;
      // Any view type the result list emits must have a case above, or holder creation fails here.
      default:
        throw new IllegalArgumentException("wrong view type!");
    }

    return holder;
  }
}
