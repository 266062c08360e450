package com.ll.llgame.module.category.bean;

import com.chad.library.a.a.c.c_2;
import com.proto.data.BannerInfo;

import java.util.List;

/**
 * List entry for the quick-entrance image row.
 */
public final class CategoryQuickEntranceItem
  extends c_2
{
  /**
   * The holder calls size() on this list directly, so it must be set before binding.
   */
  public List<BannerInfo.BannerItem> quickEntrances;
  
  public final List<BannerInfo.BannerItem> getQuickEntrances()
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
  
  /**
   * Must equal the 30001 case in CategoryAdapter, which builds CategoryQuickEntranceHolder.
   */
  @Override
  public int g()
  {
    return 30001;
  }
  
  public final void setQuickEntrances(List<BannerInfo.BannerItem> paramList)
  {
    this.quickEntrances = paramList;
  }
}
