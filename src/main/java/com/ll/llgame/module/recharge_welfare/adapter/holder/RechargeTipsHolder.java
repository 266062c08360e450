/*
 * Shows a tips row by casting a_5 to TextView and setting the bound TipsData text on it, so that
 * view has to be a TextView.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.module.recharge_welfare.adapter.model.TipsData;

public class RechargeTipsHolder extends d_2<TipsData> {
    public RechargeTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void a(TipsData tipsData) {
        super.a(tipsData);

        ((TextView) a_5).setText(tipsData.getText());
    }
}
