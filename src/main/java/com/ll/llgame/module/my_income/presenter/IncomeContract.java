/*
 * Pairs an income presenter, which is attached to and detached from a view and loads summary data
 * and record pages, with a view that shows loading, empty, list and toast states.
 */
package com.ll.llgame.module.my_income.presenter;

import com.ll.llgame.module.my_income.model.IncomeRecordData;
import com.app.proto.net.ActivityHost;

public interface IncomeContract {

  interface Presenter {

    void attachView(IncomeContract.IncomeView view);

    void detachView();

    void loadData();

    void loadRecords(long minIncomeId);
  }

  interface IncomeView {

    void showLoading();

    void showEmptyView();

    void showRecordList(IncomeRecordData data);

    void showToast(String msg);

    ActivityHost getHostContext();
  }

}
