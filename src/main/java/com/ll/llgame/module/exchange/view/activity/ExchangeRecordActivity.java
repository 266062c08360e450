/*
 * Hosts the trade records page on the income page's layout, with purchase records on tab 0 and
 * sale records on tab 1. The start tab and a goods id for the sale records' counter-offers are
 * read from the intent.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.account.CounterOfferFragment;
import com.ll.llgame.module.exchange.view.account.PurchaseRecordFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录: the purchase records (tab 0) and the sale records with their counter-offers (tab 1).
 * TAB_POSITION picks the tab; COUNTER_OFFER_LIST_ID opens that goods' counter-offers.
 */
public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the income layout, so the view ids are the income page's.
        setContentView(R.layout.activity_exchange_income);
        ((GPGameTitleBar) findViewById(R.id.exchange_income_title_bar)).setTitle("交易记录");
        Bundle args = new Bundle();
        // A missing COUNTER_OFFER_LIST_ID passes 0 on to the sale fragment.
        args.putLong("COUNTER_OFFER_LIST_ID", getIntent().getLongExtra("COUNTER_OFFER_LIST_ID", 0));
        CounterOfferFragment sale = new CounterOfferFragment();
        sale.setArguments(args);
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, "购买记录", new PurchaseRecordFragment()));
        tabs.add(new TabIndicator.TabInfo(1, "出售记录", sale));
        ViewPagerCompat pager = findViewById(R.id.exchange_income_view_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabs));
        TabIndicator indicator = findViewById(R.id.exchange_income_indicator);
        // A missing TAB_POSITION opens tab 0. The value is passed on as is, and only positions 0
        // and 1 have tabs.
        indicator.setupWithViewPager(getIntent().getIntExtra("TAB_POSITION", 0), tabs, pager,
                getSupportFragmentManager());
    }
}
