package com.ll.llgame.module.search.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.search.view.widget.AiRecommendHolder;
import com.ll.llgame.module.search.view.widget.NoDataHolder;
import com.ll.llgame.module.search.view.widget.SearchHistoryTitleHolder;
import com.ll.llgame.module.search.view.widget.SearchHotCategoryHolder;
import com.ll.llgame.module.search.view.widget.SearchKeyHolder;

/**
 * 搜索
 *
 */

public final class SearchProvider extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

  /**
   * Six view types, each paired with its layout: 1007 title, 5003 search key, 5002 history title,
   * 5007 hot category, 5009 no data, and 5008 AiRecommend. Any other type throws, so a type used
   * by the list must be added here too.
   */
  @Override
  protected d_2<?> d(ViewGroup parent, int viewType) {

    d_2<?> holder;
    switch (viewType) {
      case 1007:
        holder = new TitleHolder(a(R.layout.holder_title, parent));
        break;
      case 5003:
        holder = new SearchKeyHolder(a(R.layout.holder_search_key, parent));
        break;
      case 5002:
        holder = new SearchHistoryTitleHolder(a(R.layout.holder_search_history_title, parent));
        break;
      case 5007:
        holder = new SearchHotCategoryHolder(a(R.layout.holder_search_hot_category, parent));
        break;
      case 5009:
        holder = new NoDataHolder(a(R.layout.holder_search_no_data, parent));
        break;
      case 5008:
        holder = new AiRecommendHolder(a(R.layout.holder_search_ai_recommend, parent));
        break;
      default:
        throw new IllegalArgumentException("wrong view type!");
    }

    return holder;
  }

}
