/*
 * Maps the two fuzzy-search view types to their holders: 5004 to a game row and 5005 to a name
 * row, each built from its own layout. Any other type throws.
 */
package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.search.view.widget.FuzzyGameHolder;
import com.ll.llgame.module.search.view.widget.FuzzyNameHolder;

/**
 * 模糊搜索
 *
 */

public final class FuzzySearchProvider extends
    c_2<com.chad.library.a.a.c.c_2, d_2<?>> {


  @Override
  protected d_2<?> d(ViewGroup parent, int viewType) {

    d_2<?> holder;
    switch (viewType) {
      case 5004:
        holder = new FuzzyGameHolder(a(R.layout.holder_fuzzy_search_game,
            parent));
        break;
      case 5005:
        holder = new FuzzyNameHolder(a(R.layout.holder_fuzzy_search_name,
            parent));
        break;
      default:
        // A view type that the list uses but that is not handled here fails when the holder is
        // created, not silently.
        throw new IllegalArgumentException("wrong view type!");
    }

    return holder;

  }

}
