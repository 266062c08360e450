/*
 * Binds one fuzzy-search game entry into a row: icon, name, an optional discount badge, and a
 * click that opens the game's detail page and reports a stat event. The name is hidden during
 * binding and revealed on the first pre-draw pass, once the row, icon and badge have been
 * measured. At that point its max width is capped to the space left beside them.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.GameProto2;
import com.veltevio.basic_lib.util.ImageLoadUtil;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.WidgetSearchAiRecommendItemBinding;
import com.ll.llgame.module.common.utils.DiscountHelper;
import com.xxlib.utils.DensityUtils;

public final class SearchAiRecommendViewHolder extends RecyclerView.ViewHolder {

    private final WidgetSearchAiRecommendItemBinding binding;

    public SearchAiRecommendViewHolder(View itemView) {
        super(itemView);
        binding = WidgetSearchAiRecommendItemBinding.bind(itemView);
    }

    public void bindSoftData(GameProto2.FuzzyData softData) {
        // Computed once and shared by the pre-draw listener and the badge branch; any value above
        // zero counts as a discount, and zero or negative hides the badge.
        float discount = DiscountHelper.INSTANCE.getDiscount(softData);
        binding.gameIcon.setImage(softData.getBase().getThumbnail().getUrl(),
                ImageLoadUtil.getIconImageConfig());
        binding.gameName.setText(softData.getBase().getAppName());
        // Kept hidden until onPreDraw caps its width, so the name is never drawn at an unbounded
        // width that overlaps the badge.
        binding.gameName.setVisibility(View.GONE);
        binding.gameName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the cap is applied once per bind; otherwise this
                        // listener would run again on every later frame.
                        binding.gameName.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        // Example at density 2: a 300px root minus a 60px icon minus 10dp (20px)
                        // leaves 220px; with a 50px badge and 5dp (10px) of spacing it becomes
                        // 160px.
                        int maxWidth = binding.getRoot().getWidth() - binding.gameIcon
                                .getWidth()
                                - DensityUtils.dip2px(
                                binding.gameName.getContext(), 10.0F);
                        if (discount > 0) {
                            maxWidth -= binding.gameDiscount.getWidth()
                                    + DensityUtils.dip2px(
                                    binding.gameName.getContext(), 5.0F);
                        }
                        binding.gameName.setMaxWidth(maxWidth);
                        binding.gameName.setVisibility(View.VISIBLE);
                        // Returning true lets the current frame draw with the new width and
                        // visibility.
                        return true;
                    }
                });
        binding.gameDiscount.setVisibility(View.GONE);
        if (discount > 0) {
            binding.gameDiscount.setVisibility(View.VISIBLE);
            binding.gameDiscount.setDiscount(discount, 3);
        } else {
            binding.gameDiscount.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name, package and id are read from the softData captured at bind time, so
                // each click uses the entry last bound to this row.
                ViewJumpManager.openGameDetail(itemView.getContext(),
                        softData.getBase().getAppName(), softData.getBase().getPkgName(), softData.getGameId());
                StatManager.getInstance().newEvent().put("appName", softData.getBase().getAppName())
                        .put("pkgName", softData.getBase().getPkgName()).report(101215);
            }
        });
    }
}
