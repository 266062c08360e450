/*
 * Groups two callback types: a provider exposing an ActivityHost, and a listener notified when the
 * data provider changes or when a single item changes.
 */
package com.ll.llgame.module.category.callback;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public abstract interface CategoryContract
{
  public static abstract interface CategoryDataProvider
  {
    public abstract ActivityHost getActivityHost();
  }
  
  public static abstract interface CategoryListener
  {
    public abstract void onDataChanged(CategoryDataProvider paramCategoryDataProvider);
    
    public abstract void onItemChanged(e_2<?> parame_2);
  }
}
