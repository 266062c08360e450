/*
 * Binds the top tab row's exchange and report entrances. Both clicks go through one onClick that
 * tells them apart by view id. Each click first reports its own event number and then opens the
 * matching page through ViewJumpManager.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderMyRightsGameTopTabBinding;
import com.ll.llgame.module.my_game.data.MyRightsGameTopTabData;

public final class MyRightsGameTopTabHolder extends d_2<MyRightsGameTopTabData>
        implements View.OnClickListener {
    private final HolderMyRightsGameTopTabBinding binding;
    private final String tag = "MyRightsGameTopTabHolder";

    public MyRightsGameTopTabHolder(View itemView) {
        super(itemView);
        HolderMyRightsGameTopTabBinding entranceBinding = HolderMyRightsGameTopTabBinding.bind(itemView);
        this.binding = entranceBinding;
        // The holder listens to both entrances, so onClick must compare ids, and a click from a
        // view with neither id does nothing.
        entranceBinding.exchangeEntrance.setOnClickListener(this);
        entranceBinding.reportEntrance.setOnClickListener(this);
    }

    @Override
    public void a(MyRightsGameTopTabData data) {
        super.a(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.entrance_of_exchange) {
            StatManager.getInstance().getReporter().report(103003);
            ViewJumpManager.openExchangeRecordTab(0);
        } else if (v.getId() == R.id.entrance_of_report) {
            StatManager.getInstance().getReporter().report(103004);
            ViewJumpManager.openMyReport();
        }
    }
}
