/*
 * Shows a voucher block: an optional title, a three-column grid of vouchers through
 * VoucherAdapter, a valid-time text whose links are tappable, and one CommonGameListItemView per
 * supported game. A null or empty voucher list hides the whole root and skips all other binding.
 * The valid-time padding read in the constructor is restored on each bind, because the
 * no-supported-games branch replaces it.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderRecycleCommonVoucherBinding;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;
import com.ll.llgame.module.exchange.adapter.VoucherAdapter;
import com.ll.llgame.module.exchange.data.RecycleVoucherData;
import com.ll.llgame.module.main.item.SoftInfoHolder;
import com.game.proto.GameProto2;
import com.xxlib.utils.DensityUtils;

/**
 * @brief 回收通用代金券holder
 */
public final class RecycleVoucherHolder extends d_2<RecycleVoucherData> {
    private final HolderRecycleCommonVoucherBinding binding;
    /**
     * Read once from the inflated layout so every bind can undo the padding set when there are no
     * supported games.
     */
    private final int validTimePaddingLeft, validTimePaddingTop, validTimePaddingRight, validTimePaddingBottom;

    public RecycleVoucherHolder(View itemView) {
        super(itemView);
        binding = HolderRecycleCommonVoucherBinding.bind(itemView);
        validTimePaddingLeft = binding.recycleValidTime.getPaddingLeft();
        validTimePaddingTop = binding.recycleValidTime.getPaddingTop();
        validTimePaddingRight = binding.recycleValidTime.getPaddingRight();
        validTimePaddingBottom = binding.recycleValidTime.getPaddingBottom();
        // A three-span vertical grid, not reversed, set once; only the adapter changes per bind.
        binding.recycleVoucherContent.setLayoutManager(new GridLayoutManager(s_4, 3, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void a(RecycleVoucherData data) {
        super.a(data);
        // The early return leaves the child views as the previous bind left them, and they are
        // hidden along with the root.
        if (data.getVoucherList() == null || data.getVoucherList().isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        // 配置代金券标题
        if (!TextUtils.isEmpty(data.getTitle())) {
            binding.recycleVoucherTitle.setText(data.getTitle());
            binding.recycleVoucherTitle.setVisibility(View.VISIBLE);
        } else {
            binding.recycleVoucherTitle.setVisibility(View.GONE);
        }

        // 配置代金券内容
        binding.recycleVoucherContent.setAdapter(new VoucherAdapter(data.getVoucherList()));

        // 配置代金券有限期
        if (data.getValidTime() != null) {
            binding.recycleValidTime.setText(data.getValidTime());
            binding.recycleValidTime.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets clickable spans in the valid-time text respond to taps, and
            // the transparent highlight suppresses the pressed-link background.
            binding.recycleValidTime.setMovementMethod(LinkMovementMethod.getInstance());
            binding.recycleValidTime.setHighlightColor(Color.TRANSPARENT);
        } else {
            binding.recycleValidTime.setVisibility(View.GONE);
        }

        // Cleared first so a reused holder does not keep game rows added for an earlier item.
        binding.recycleSupportGame.removeAllViews();
        binding.recycleSupportGame.setVisibility(View.VISIBLE);
        // Restored on every bind, before the branch below may override it for this item.
        binding.recycleValidTime.setPadding(validTimePaddingLeft, validTimePaddingTop, validTimePaddingRight, validTimePaddingBottom);
        if (data.getSupportGameList() != null && !data.getSupportGameList().isEmpty()) {
            for (final GameProto2.FuzzyData game : data.getSupportGameList()) {
                SoftInfoHolder softHolder = new SoftInfoHolder().bindData(game);
                CommonGameListItemView gameListView = new CommonGameListItemView(s_4);
                // Each row's listener captures its own final loop variable, so it opens that
                // game's detail page and reports that game's names.
                gameListView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewJumpManager.openGameDetail(s_4, game.getBase().getAppName(), game.getBase().getPkgName(), game.getAppId());

                        StatManager.getInstance().newEvent().put("appName", game.getBase().getAppName())
                                .put("pkgName", game.getBase().getPkgName()).report(102964);
                    }
                });
                gameListView.setData(softHolder);
                binding.recycleSupportGame.addView(gameListView);
            }
        } else {
            // With no supported games the valid-time padding becomes 12dp left and top, 0 right
            // and 15dp bottom, e.g. 24, 24, 0, 30 pixels at density 2.
            int padding = DensityUtils.dp2px(s_4, 12f);
            int bottomPadding = DensityUtils.dp2px(s_4, 15f);
            binding.recycleValidTime.setPadding(padding, padding, 0, bottomPadding);

            binding.recycleSupportGame.setVisibility(View.GONE);
        }
    }
}
