/*
 * Adds a preorder-gift tile next to the server tile. The tile is built from the extra data only,
 * so it appears once setSoftDataEx runs, even when that data is null. Clicking opens the gift URL
 * in a simple web view and logs a stat. Each build also logs a show stat, with the game's name and
 * package when the soft data has them.
 */
package com.ll.llgame.module.game_detail.widget.remindme;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.utils.SpanUtil;
import com.xxlib.utils.DensityUtils;

public final class PreorderGiftSubView extends BaseSoftInfoView {
    public PreorderGiftSubView(Context context) {
        super(context);
    }

    /**
     * Empty, so setSoftData adds only the server tile and this tile waits for the extra data.
     */
    @Override
    protected void addSubContent() {

    }

    @Override
    protected void addExtraContent() {
        // The tile is always bold and clickable. The URL is null when the extra data or its gift
        // info is missing, and the name and package stats fall back to null in the same way.
        View view = createSubView(SpanUtil.getBoldString("预约礼包"), "预约即送独家礼包", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mask 56: the last three parameters take their default values
                ViewJumpManager.openSimpleWebView(getContext(), "",
                        (null != getSoftDataEx() && null != getSoftDataEx().getGiftInfo())
                                ? getSoftDataEx().getGiftInfo().getUrl() : null, false, null, false);
                //预约礼包点击Click
                StatManager.getInstance().createEvent()
                        .put("appName", (null != getSoftData() && null != getSoftData().getBase())
                                ? getSoftData().getBase().getName() : null)
                        .put("pkgName", (null != getSoftData() && null != getSoftData().getBase())
                                ? getSoftData().getBase().getPkgName() : null)
                        .report(101783);
            }
        }, null);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.weight = 1;
        // The 5dp left margin pairs with the server tile's 5dp right margin. The show stat below
        // is reported each time this method runs, so repeated setSoftDataEx calls report it again.
        localLayoutParams.leftMargin = DensityUtils.dp2px(getContext(), 5f);
        addView(view, localLayoutParams);

        //预约礼包查看Show
        StatManager.getInstance().createEvent()
                .put("appName", (null != getSoftData() && null != getSoftData().getBase())
                        ? getSoftData().getBase().getName() : null)
                .put("pkgName", (null != getSoftData() && null != getSoftData().getBase())
                        ? getSoftData().getBase().getPkgName() : null)
                .report(101782);
    }

}
