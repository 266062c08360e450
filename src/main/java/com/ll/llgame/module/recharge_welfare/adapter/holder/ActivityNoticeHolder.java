/*
 * Makes an activity notice row clickable: a tap opens the bound item's URL in a simple web view
 * and then reports stat event 101760 with the product's app and package names.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_detail.adapter.holder.NewGameImageHolder;
import com.ll.llgame.module.game_detail.model.DetailDataItem;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeProductData;

public class ActivityNoticeHolder extends NewGameImageHolder {
    public ActivityNoticeHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound item t_3 is cast to DetailDataItem here and to RechargeProductData
                // below, so the item given to this row must pass both casts or the tap throws
                // ClassCastException.
                String url = ((DetailDataItem) t_3).getData().getUrl();
                ViewJumpManager.openSimpleWebView(s_4, "", url);

                RechargeProductData productData = (RechargeProductData) t_3;
                StatManager.getInstance().newEvent()
                        .put("appName", productData.getProduct().getBase().getAppName())
                        .put("pkgName", productData.getProduct().getBase().getPackageName())
                        .report(101760);
            }
        });
    }
}
