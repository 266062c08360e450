/*
 * Binds a DetailHeaderItem to a welfare row: when the item's title is non-empty, it writes a fixed
 * heading into tvTitle and the item's title into the expandable detail text. An empty title
 * changes nothing, so both views keep whatever an earlier bind or the layout put there.
 */
package com.ll.llgame.module.game_detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.binding.HolderGameDetailSubWelfareBinding;
import com.ll.llgame.module.game_detail.model.DetailHeaderItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WelfareViewHolder extends d_2<DetailHeaderItem> {

    private final HolderGameDetailSubWelfareBinding binding;

    public WelfareViewHolder(@NotNull View itemView) {
        super(itemView);
        HolderGameDetailSubWelfareBinding bind = HolderGameDetailSubWelfareBinding.bind(itemView);
        Intrinsics.checkExpressionValueIsNotNull(bind, "HolderGameDetailSubWelfareBinding.bind(itemView)");
        binding = bind;
    }

    @Override
    public void a(@NotNull DetailHeaderItem data) {
        super.a(data);
        if (!TextUtils.isEmpty(data.getTitle())) {
            TextView title = binding.tvTitle;
            Intrinsics.checkExpressionValueIsNotNull(title, "tvTitle");
            // The heading is a constant string; the item's title goes into the detail view, not
            // into tvTitle.
            title.setText("专属福利");
            ExpandableTextView welfareDetail = binding.gameDetailWelfareDetail;
            Intrinsics.checkExpressionValueIsNotNull(welfareDetail, "gameDetailWelfareDetail");
            welfareDetail.setText(data.getTitle());
        }
    }
}
