/*
 * Shows one discount-report card with an icon and a line of text. A tap opens the discount report
 * screen for the bound game's app name and reports stat event 101702 with the app and package
 * names.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeCardData;

public class DiscountReportHolder extends d_2<RechargeCardData> {
    private ImageView icon;
    private TextView desc;

    public DiscountReportHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.iv_icon);
        desc = itemView.findViewById(R.id.tv_desc);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewJumpManager.openReportDiscount(((RechargeCardData) t_3).getProduct().getBase().getAppName());
                StatManager.getInstance().newEvent()
                        .put("appName", ((RechargeCardData) t_3).getProduct().getBase().getAppName())
                        .put("pkgName", ((RechargeCardData) t_3).getProduct().getBase().getPackageName())
                        .report(101702);
            }
        });
    }

    @Override
    public void a(RechargeCardData rechargeCardData) {
        super.a(rechargeCardData);

        // getPosition holds a drawable resource id rather than a list index: the presenter sets it
        // to either the discount-report icon or the lowest-price icon, so it goes straight to
        // setImageResource.
        icon.setImageResource(rechargeCardData.getPosition());
        desc.setText(rechargeCardData.getText());
    }
}
