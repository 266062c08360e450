/*
 * Shared, stateless click handler: each click calls ViewJumpManager.openMyVoucher(0), and the
 * record screen's toolbar right text uses its INSTANCE.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.view.View;

import com.ll.llgame.backsdk.ViewJumpManager;

final class RecycleHelpClickListener implements View.OnClickListener {
    public static final RecycleHelpClickListener INSTANCE = new RecycleHelpClickListener();

    RecycleHelpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ViewJumpManager.openMyVoucher(0);
    }
}
