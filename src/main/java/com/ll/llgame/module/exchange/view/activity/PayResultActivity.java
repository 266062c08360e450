/*
 * Shows the pay result as a titled text page built from two intent extras, the order number above
 * the reward.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

/** Route target of ViewJumpManager: the 支付结果 page, its title bar and what the route hands it. */
public class PayResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra becomes an empty string, so with neither extra the page shows only a
        // line break.
        setTitledTextContent("支付结果", String.valueOf(getIntent().getStringExtra("INTENT_KEY_ORDER_NUMBER") == null ? "" : getIntent().getStringExtra("INTENT_KEY_ORDER_NUMBER")) + "\n" + String.valueOf(getIntent().getStringExtra("INTENT_KEY_ORDER_REWARD") == null ? "" : getIntent().getStringExtra("INTENT_KEY_ORDER_REWARD")));
    }
}
