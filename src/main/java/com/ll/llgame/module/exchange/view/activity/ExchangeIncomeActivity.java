/*
 * Hosts the trade income page: a title bar over two pages in a ViewPagerCompat, the income summary
 * and its records. A TabIndicator is kept in step with the pager.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.account.ExchangeInfoFragment;
import com.ll.llgame.module.exchange.view.account.IncomeHistoryFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/** 交易收益: the income summary (ExchangeInfoFragment) and its records (IncomeHistoryFragment). */
public class ExchangeIncomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_income);
        GPGameTitleBar titleBar = findViewById(R.id.exchange_income_title_bar);
        titleBar.setTitle("交易收益");
        // The same TabInfo list feeds both the pager adapter and the indicator, so each position
        // means the same page in both.
        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, "我的收益", new ExchangeInfoFragment()));
        tabs.add(new TabIndicator.TabInfo(1, "收益明细", new IncomeHistoryFragment()));
        ViewPagerCompat pager = findViewById(R.id.exchange_income_view_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabs));
        TabIndicator indicator = findViewById(R.id.exchange_income_indicator);
        // Position 0 opens the page on the summary tab.
        indicator.setupWithViewPager(0, tabs, pager, getSupportFragmentManager());
    }
}
