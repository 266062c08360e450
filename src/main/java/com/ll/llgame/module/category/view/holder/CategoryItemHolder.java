/*
 * Lays out one row of category tags. The constructor computes one fixed size that every tag
 * shares. Each bind clears the tag container and adds one styled TextView per QqGroup in the
 * item's list. Each tag carries its own CategoryTagClickListener, so tapping a tag opens that
 * category's game list and reports the click.
 */
package com.ll.llgame.module.category.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.CategoryItemBinding;
import com.ll.llgame.module.category.bean.CategoryListItem;
import com.proto.data.QqGroupProto;
import com.xxlib.utils.DensityUtils;

import java.util.Iterator;

public final class CategoryItemHolder
  extends d_2<CategoryListItem>
{
  private final CategoryItemBinding binding;
  /**
   * One LayoutParams object is reused for every tag added, so all tags get the same width and the
   * same 40dp height.
   */
  private final ViewGroup.LayoutParams itemLayoutParams;
  
  public CategoryItemHolder(View paramView)
  {
    super(paramView);
    // four items per row, separated by 10dp gaps
    int i = (DensityUtils.getScreenWidth() - this.s_4.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2 - DensityUtils.dp2px(this.s_4, 10.0F) * 3) / 4;
    int j = DensityUtils.dp2px(this.s_4, 40.0F);
    // The width is the screen width minus the common padding on both sides and three 10dp gaps,
    // divided by four. For example, a 1080-pixel screen with 45-pixel padding and 30-pixel gaps
    // gives (1080 - 90 - 90) / 4 = 225 pixels, and integer division drops any remainder.
    this.itemLayoutParams = new ViewGroup.LayoutParams(i, j);
    this.binding = CategoryItemBinding.bind(paramView);
  }
  
  private final View createTagView(QqGroupProto.QqGroup paramQqGroup)
  {
    TextView localTextView = new TextView(this.s_4);
    localTextView.setText((CharSequence)paramQqGroup.getName());
    localTextView.setTextColor(this.s_4.getResources().getColor(R.color.common_black));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    // The 6dp side padding, together with single-line ellipsized text, keeps long category names
    // inside the fixed tag width.
    localTextView.setPadding(DensityUtils.dp2px(this.s_4, 6.0F), 0, DensityUtils.dp2px(this.s_4, 6.0F), 0);
    localTextView.setSingleLine(true);
    localTextView.setEllipsize(TextUtils.TruncateAt.END);
    localTextView.setGravity(Gravity.CENTER);
    localTextView.setBackgroundResource(R.drawable.bg_category_item);
    localTextView.setOnClickListener((View.OnClickListener)new CategoryTagClickListener(paramQqGroup));
    return (View)localTextView;
  }
  
  @Override
  public void a(CategoryListItem paramCategoryListItem)
  {
    super.a(paramCategoryListItem);
    // Clearing first stops tags from an earlier bind of this holder from staying beside the new
    // ones.
    this.binding.tagContainer.removeAllViews();
    Iterator<QqGroupProto.QqGroup> localIterator = paramCategoryListItem.getCategoryList().iterator();
    while (localIterator.hasNext())
    {
      QqGroupProto.QqGroup localQqGroup = (QqGroupProto.QqGroup)localIterator.next();
      this.binding.tagContainer.addView(createTagView(localQqGroup), this.itemLayoutParams);
    }
  }
}
