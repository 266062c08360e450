/*
 * Adds a recharge-discount tile next to the server tile. The tile is active only when the game has
 * a downloadable package URL and a discount whose type is not 2. An active tile gets bold colours,
 * an icon and a click that opens the recharge welfare page. An inactive tile is grey and does
 * nothing on click.
 */
package com.ll.llgame.module.game_detail.widget.remindme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.game.proto.GameProto2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.utils.SpanUtil;
import com.xxlib.utils.DensityUtils;

public final class DiscountSubView extends BaseSoftInfoView {
    public DiscountSubView(Context context) {
        super(context);
    }

    @Override
    protected void addSubContent() {
        // canShowDiscount goes first, so it null-checks the soft data before getDiscount is read.
        boolean bold = canShowDiscount() && getSoftData().hasDiscount() && getSoftData().getDiscount().getType() != 2;
        View view = createSubView(SpanUtil.getBoldString("优惠计划"), "优惠充值活动+代金券", bold, bold ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMHost must have been set before a click, because the page is opened from the
                // host's activity.
                ViewJumpManager.openRechargeWelfare(getMHost().getActivity(), getSoftData());

                //游戏详情页 - 充值优惠 点击
                StatManager.getInstance().createEvent()
                        .put("appName", getSoftData().getBase().getName())
                        .put("pkgName", getSoftData().getBase().getPkgName())
                        .report(101757);
            }
        } : null, bold ? getResources().getDrawable(R.drawable.icon_recharge_discount) : null);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.weight = 1;
        localLayoutParams.leftMargin = DensityUtils.dp2px(getContext(), 5f);
        addView(view, localLayoutParams);
    }

    private boolean canShowDiscount() {
        // Requires soft data, its base and a package file, and the package URL must be non-empty.
        // If any of these is missing, the tile is disabled.
        return getSoftData() != null && getSoftData().getBase() != null && getSoftData().getBase().hasPackageFile() && !TextUtils.isEmpty(getSoftData().getBase().getPackageFile().getUrl());
    }

    @Override
    protected void addExtraContent() {

    }

    /**
     * The empty override keeps the base from storing extra data or calling addExtraContent, so
     * softDataEx stays null in this view.
     */
    @Override
    public void setSoftDataEx(GameProto2.SoftDataEx data) {

    }
}
