/*
 * Row model holding the QqGroup categories for one tag row. g returns 30002, which CategoryAdapter
 * maps to CategoryItemHolder, and d, e and f all return false.
 */
package com.ll.llgame.module.category.bean;

import com.chad.library.a.a.c.c_2;
import com.proto.data.QqGroupProto;

import java.util.List;

public final class CategoryListItem
  extends c_2
{
  public List<QqGroupProto.QqGroup> categoryList;
  
  public final List<QqGroupProto.QqGroup> getCategoryList()
  {
    return this.categoryList;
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
    return 30002;
  }
  
  public final void setCategoryList(List<QqGroupProto.QqGroup> paramList)
  {
    this.categoryList = paramList;
  }
}
