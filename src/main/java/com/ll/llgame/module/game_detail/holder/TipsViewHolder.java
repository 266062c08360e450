/*
 * Binds a TipsItem to a row by writing its tips text into one TextView through a view binding made
 * once per holder.
 */
package com.ll.llgame.module.game_detail.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderGameDetailTipsBinding;
import com.ll.llgame.module.game_detail.model.TipsItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TipsViewHolder extends d_2<TipsItem> {

    private final HolderGameDetailTipsBinding binding;

    public TipsViewHolder(@NotNull View itemView) {
        super(itemView);
        HolderGameDetailTipsBinding bind = HolderGameDetailTipsBinding.bind(itemView);
        Intrinsics.checkExpressionValueIsNotNull(bind, "HolderGameDetailTipsBinding.bind(itemView)");
        binding = bind;
    }

    @Override
    public void a(@NotNull TipsItem data) {
        super.a(data);
        TextView text = binding.tvHolderGameDetailTips;
        Intrinsics.checkExpressionValueIsNotNull(text, "binding.tvHolderGameDetailTips");
        // Set on every bind with no empty check, unlike the title checks in RebateViewHolder and
        // WelfareViewHolder, so no earlier text survives.
        text.setText(data.getTips());
    }
}
