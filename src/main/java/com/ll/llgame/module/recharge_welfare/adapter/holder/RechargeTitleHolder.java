/*
 * Binds a RechargeTipData header, despite the class name, showing its tip as the title and its
 * detail as an optional subtitle.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeTipData;

public class RechargeTitleHolder extends d_2<RechargeTipData> {
    private TextView title;
    private TextView subtitle;

    public RechargeTitleHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_title);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
    }

    @Override
    public void a(RechargeTipData rechargeTitleData) {
        super.a(rechargeTitleData);

        title.setText(rechargeTitleData.getTip());
        // Both branches set visibility, so a row bound again after a hidden subtitle shows it once
        // detail is present. A null or empty detail removes the subtitle with GONE, so it takes no
        // space.
        if (TextUtils.isEmpty(rechargeTitleData.getDetail())) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(rechargeTitleData.getDetail());
        }
    }
}
