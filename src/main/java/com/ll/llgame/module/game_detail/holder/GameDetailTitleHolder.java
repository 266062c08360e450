/*
 * Renders a titled section of activity items. A null or empty list hides the whole row; otherwise
 * the board title is set and one item view is rebuilt for each entry.
 */
package com.ll.llgame.module.game_detail.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderGameDetailActivityTitleBinding;
import com.ll.llgame.module.game_detail.model.ItemInfo;
import com.ll.llgame.module.game_detail.model.SectionItem;
import com.ll.llgame.module.game_detail.widget.ActivityItemView;

public final class GameDetailTitleHolder extends d_2<SectionItem> {

    private final HolderGameDetailActivityTitleBinding binding;

  public GameDetailTitleHolder(View itemView) {
    super(itemView);
    binding = HolderGameDetailActivityTitleBinding.bind(itemView);
  }

  @Override
  public void a(SectionItem data) {
    super.a(data);

    if (data.getItems() == null || data.getItems().isEmpty()) {
      LinearLayout root = binding.getRoot();
      root.setVisibility(View.GONE);

      return;
    }

    // Visibility is restored here because a recycled holder may have been hidden by an earlier
    // empty section.
    binding.getRoot().setVisibility(View.VISIBLE);
    binding.title.setData(data.getBoard());
    // Children are cleared before adding, or views from a previous bind would pile up below the
    // new ones.
    binding.content.removeAllViews();

    for (ItemInfo itemInfo: data.getItems()) {
      LinearLayout content = binding.content;
      View view =
          new ActivityItemView(mContext);
      ((ActivityItemView) view).setData(itemInfo);
      content.addView(view);
    }
  }
}
