/*
 * Binds an AppDetailItem to a rebate row. Each bind sets the expandable rebate text, shows the
 * apply notice only when the rebate info has a count above zero, and gives the apply button a
 * listener that reports a stat and opens a web page. The notice branch also picks the stat id that
 * the click reports, so it must run before the listener is set.
 */
package com.ll.llgame.module.game_detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.game.proto.GameProto2;
import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameDetailSubRebateBinding;
import com.ll.llgame.module.game_detail.model.AppDetailItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RebateViewHolder extends d_2<AppDetailItem> {

    private final HolderGameDetailSubRebateBinding binding;

    public RebateViewHolder(@NotNull View itemView) {
        super(itemView);
        HolderGameDetailSubRebateBinding bind = HolderGameDetailSubRebateBinding.bind(itemView);
        Intrinsics.checkExpressionValueIsNotNull(bind, "HolderGameDetailSubRebateBinding.bind(itemView)");
        binding = bind;
    }

    @Override
    public void a(@NotNull final AppDetailItem data) {
        super.a(data);
        // Stat id reported on click; changes when the rebate notice is shown
        final Ref.IntRef statId = new Ref.IntRef();
        // Held in a Ref so the anonymous listener can capture it while the count branch below
        // still changes it; the listener reads it only when clicked.
        statId.element = 101819;
        // An empty title leaves the text from any earlier bind of this view in place.
        if (!TextUtils.isEmpty(data.getTitle())) {
            ExpandableTextView rebatesContent = binding.gameDetailRebatesContent;
            Intrinsics.checkExpressionValueIsNotNull(rebatesContent, "gameDetailRebatesContent");
            rebatesContent.setText(data.getTitle());
        }
        if (data.getRebateInfo() != null) {
            GameProto2.RebateInfo rebateInfo = data.getRebateInfo();
            Intrinsics.checkNotNull(rebateInfo);
            // Example: count 2 shows the notice, reports 101820 right away and makes clicks report
            // 101821; count 0 or no rebate info hides the notice, and clicks report 101819.
            if (rebateInfo.getCount() > 0) {
                TextView shownNotice = binding.applyRebateNotice;
                Intrinsics.checkExpressionValueIsNotNull(shownNotice, "binding.applyRebateNotice");
                shownNotice.setVisibility(View.VISIBLE);
                reportStat(101820);
                statId.element = 101821;
            } else {
                TextView notice = binding.applyRebateNotice;
                Intrinsics.checkExpressionValueIsNotNull(notice, "binding.applyRebateNotice");
                notice.setVisibility(View.GONE);
            }
        } else {
            TextView notice = binding.applyRebateNotice;
            Intrinsics.checkExpressionValueIsNotNull(notice, "binding.applyRebateNotice");
            notice.setVisibility(View.GONE);
        }
        binding.applyRebates.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                reportStat(statId.element);
                // The page comes from the subtitle, read through t_3 at click time.
                ViewJumpManager.openSimpleWebView(s_4, "", t_3.getSubTitle(), false, null, false);
            }
        });
    }

    /**
     * Tags the event with appName and pkgName read through t_3.
     */
    private final void reportStat(final int statId) {
        StatManager.getInstance().newEvent().addParam("appName", t_3.getAppName()).addParam("pkgName", t_3.getPkgName()).report(statId);
    }
}
