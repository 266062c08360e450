/*
 * Click handler tied to one category tag. It opens the common category game list with the
 * category's id and detail name, then posts a GameModels.ImageEvent on the default EventBus.
 * Finally it reports the category name and id.
 */
package com.ll.llgame.module.category.view.holder;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.proto.data.QqGroupProto;

import org.greenrobot.eventbus.EventBus;

final class CategoryTagClickListener
  implements View.OnClickListener
{
  final QqGroupProto.QqGroup category;
  
  CategoryTagClickListener(QqGroupProto.QqGroup paramQqGroup)
  {
    this.category = paramQqGroup;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ViewJumpManager.openCommonCategoryGameList(this.category.getId(), this.category.getDetailName());
    EventBus.getDefault().post(new GameModels.ImageEvent());
    StatManager.getInstance().newEvent().put("categoryName", this.category.getName()).put("categoryID", "" + this.category.getId()).report(101545);
  }
}
