/*
 * Row model holding the banner items for the quick-entrance image row. g returns 30001, which
 * CategoryAdapter maps to CategoryQuickEntranceHolder, and d, e and f all return false.
 */
package com.ll.llgame.module.category.bean;

import com.chad.library.a.a.c.c_2;
import com.app.proto.BannerProto;

import java.util.List;

public final class CategoryQuickEntranceItem
  extends c_2
{
  public List<BannerProto.BannerItem> quickEntrances;
  
  public final List<BannerProto.BannerItem> getQuickEntrances()
  {
    return this.quickEntrances;
  }
  
  @Override
  public boolean d()
  {
    return false;
  }
  
  @Override
  public boolean e()
  {
    return false;
  }
  
  @Override
  public boolean f()
  {
    return false;
  }
  
  @Override
  public int g()
  {
    return 30001;
  }
  
  public final void setQuickEntrances(List<BannerProto.BannerItem> paramList)
  {
    this.quickEntrances = paramList;
  }
}
