/*
 * Binds a title item into two text views, with its title in tv_title and its subtitle in
 * tv_content; the presenter uses it for the purchase instructions row, with the recharge
 * description as the subtitle.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeTitleData;

public class RechargeDescHolder extends d_2<RechargeTitleData> {
    private TextView title;
    private TextView content;

    public RechargeDescHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_title);
        content = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void a(RechargeTitleData rechargeTitleData) {
        super.a(rechargeTitleData);

        title.setText(rechargeTitleData.getTitle());
        content.setText(rechargeTitleData.getSubtitle());
    }
}
