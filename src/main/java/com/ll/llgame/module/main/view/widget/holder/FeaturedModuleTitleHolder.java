/*
 * Binds a text item to a section title on the featured page, and shows its content as a subtitle
 * only when that content is non-empty.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderFeaturedModuleTitleBinding;
import com.ll.llgame.module.main.item.TextItem;

/**
 * 精选页，游戏推荐标题
 */

public final class FeaturedModuleTitleHolder extends d_2<TextItem> {

    private HolderFeaturedModuleTitleBinding binding;

    public FeaturedModuleTitleHolder(View itemView) {
        super(itemView);
        binding = HolderFeaturedModuleTitleBinding.bind(itemView);
    }

    @Override
    public void a(TextItem data) {
        super.a(data);
        binding.title.setText(data.getTitle());

        // 如果有副标题
        if (!TextUtils.isEmpty(data.getContent())) {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(data.getContent());
        } else {
            // Hiding the subtitle when the content is null or empty keeps a reused view from
            // showing an earlier item's subtitle.
            binding.desc.setVisibility(View.GONE);
        }
    }
}
