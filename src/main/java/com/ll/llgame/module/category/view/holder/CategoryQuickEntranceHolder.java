/*
 * Renders a row of quick-entrance banner images. The constructor fixes one image width and height,
 * and each bind rebuilds the container with one CommonImageView per BannerItem. Tapping an image
 * hands the banner to BannerClickHandler and posts a GameModels.ImageEvent on the default
 * EventBus. It then reports a statistics event describing the banner's action.
 */
package com.ll.llgame.module.category.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageBackgroundUtils;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.CategoryQuickEntranceBinding;
import com.ll.llgame.module.category.bean.CategoryQuickEntranceItem;
import com.ll.llgame.module.common.model.GameModels;
import com.app.proto.BannerProto;
import com.xxlib.utils.DensityUtils;

import banner.BannerClickHandler;

import org.greenrobot.eventbus.EventBus;

public final class CategoryQuickEntranceHolder
  extends d_2<CategoryQuickEntranceItem>
{
  private final CategoryQuickEntranceBinding binding;
  private final int itemHeight;
  private final int itemWidth;
  
  public CategoryQuickEntranceHolder(View paramView)
  {
    super(paramView);
    // four items per row, separated by 10dp gaps
    this.itemWidth = ((DensityUtils.getScreenWidth() - this.s_4.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2 - DensityUtils.dp2px(this.s_4, 10.0F) * 3) / 4);
    // The height is 73% of the width, truncated to an int, so a 225-pixel width gives (int) 164.25
    // = 164 pixels.
    this.itemHeight = ((int)(this.itemWidth * 0.73D));
    this.binding = CategoryQuickEntranceBinding.bind(paramView);
  }
  
  @Override
  public void a(CategoryQuickEntranceItem paramCategoryQuickEntranceItem)
  {
    super.a(paramCategoryQuickEntranceItem);
    // Removing the old views first stops a rebind from appending to images left by an earlier
    // item.
    this.binding.container.removeAllViews();
    int i = paramCategoryQuickEntranceItem.getQuickEntrances().size();
    for (int j = 0; j < i; j++)
    {
      // Declared final so the anonymous click listener below can capture the banner of this
      // iteration.
      final BannerProto.BannerItem localBannerItem = (BannerProto.BannerItem)paramCategoryQuickEntranceItem.getQuickEntrances().get(j);
      CommonImageView localCommonImageView = new CommonImageView(this.s_4);
      localCommonImageView.setBackgroundResource(ImageBackgroundUtils.getBackgroundResource());
      // The corner radius is passed as the R.dimen resource id itself.
      localCommonImageView.setImage(localBannerItem.getImageUrl());
      localCommonImageView.setCornerRadius(R.dimen.common_corner_radius);
      localCommonImageView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          BannerClickHandler.onBannerClick(CategoryQuickEntranceHolder.this.s_4, localBannerItem);
          EventBus.getDefault().post(new GameModels.ImageEvent());
          // adID and type are always put, while title and url are added only when non-empty, so
          // the reported keys vary from banner to banner.
          StatManager.StatisticsEvent localEvent = StatManager.getInstance().newEvent();
          BannerProto.Action localBannerAction = localBannerItem.getAction();
          localEvent = localEvent.put("adID", String.valueOf(localBannerAction.getAdId()));
          localBannerAction = localBannerItem.getAction();
          localEvent = localEvent.put("type", String.valueOf(localBannerAction.getType()));
          if (!TextUtils.isEmpty((CharSequence)localBannerItem.getTitle())) {
            localEvent.put("title", localBannerItem.getTitle());
          }
          localBannerAction = localBannerItem.getAction();
          if (!TextUtils.isEmpty((CharSequence)localBannerAction.getUrl()))
          {
            localBannerAction = localBannerItem.getAction();
            localEvent.put("url", localBannerAction.getUrl());
          }
          localEvent.report(101544);
        }
      });
      // Each image gets its own LayoutParams because the margins differ. The first image has no
      // left margin and each later one is offset 10dp, matching the three gaps assumed in the
      // width formula.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
      if (j == 0) {
        localLayoutParams.leftMargin = 0;
      } else {
        localLayoutParams.leftMargin = DensityUtils.dp2px(this.s_4, 10.0F);
      }
      this.binding.container.addView((View)localCommonImageView, (ViewGroup.LayoutParams)localLayoutParams);
    }
  }
}
