/*
 * Chooses the view holder for each category-page row by view type. Type 30001 wraps the view
 * returned by a for the quick-entrance layout in a CategoryQuickEntranceHolder. Type 30002 wraps
 * the category-item layout in a CategoryItemHolder. These are the values the two bean classes
 * return from g.
 */
package com.ll.llgame.module.category.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.category.view.holder.CategoryItemHolder;
import com.ll.llgame.module.category.view.holder.CategoryQuickEntranceHolder;

public final class CategoryAdapter
  extends c_2<com.chad.library.a.a.c.c_2, d_2<?>>
{
  @Override
  protected d_2<?> d(ViewGroup paramViewGroup, int paramInt)
  {
    d_2<?> localHolder;
    switch (paramInt)
    {
    default: 
      // Any view type other than the two handled ones fails here instead of producing a holder.
      throw new IllegalArgumentException("wrong viewType!");
    case 30002: 
      View localView1 = a(R.layout.holder_category_item, paramViewGroup);
      localHolder = new CategoryItemHolder(localView1);
      break;
    case 30001: 
      View localView2 = a(R.layout.holder_category_quick_entrance, paramViewGroup);
      localHolder = new CategoryQuickEntranceHolder(localView2);
    }
    return localHolder;
  }
}
