/*
 * onCreate builds the list and adapter, creates the presenter, attaches itself as the view and
 * starts the first load. The presenter answers through the IncomeView methods below, and onDestroy
 * detaches it.
 */
package com.ll.llgame.module.my_income.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.R;
import com.ll.llgame.module.my_income.adapter.IncomeRecordAdapter;
import com.ll.llgame.module.my_income.model.IncomeRecordData;
import com.ll.llgame.module.my_income.presenter.IncomeContract;
import com.ll.llgame.module.my_income.presenter.IncomePresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.ToastUtils;

/** 我的收益: the wallet's income and withdrawal records. */
public class MyIncomeActivity extends BaseActivity implements IncomeContract.IncomeView {
    private IncomeRecordAdapter adapter;
    private IncomeContract.Presenter presenter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ((GPGameTitleBar) findViewById(R.id.my_income_title_bar)).setTitle("我的收益");
        emptyView = findViewById(R.id.my_income_empty);
        RecyclerView list = findViewById(R.id.my_income_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeRecordAdapter();
        // The adapter exists before loadData runs, so a reply always finds it.
        list.setAdapter(adapter);
        presenter = new IncomePresenter();
        // Attach before loading, because the presenter skips view calls while no view is attached.
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    public void showEmptyView() {
        // Both result paths hide the loading state that the presenter showed first.
        hideLoading();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordList(IncomeRecordData data) {
        hideLoading();
        // Arriving records hide the empty view that an earlier empty reply may have shown.
        emptyView.setVisibility(View.GONE);
        adapter.a(data.getRows());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public ActivityHost getHostContext() {
        // The activity itself is the ActivityHost the presenter passes into its request.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching means a late reply finds no view and returns early.
        presenter.detachView();
    }
}
