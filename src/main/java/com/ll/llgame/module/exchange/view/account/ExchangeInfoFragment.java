/*
 * Shows a total amount and an explanation text fetched by an info presenter, wrapped in a state
 * layout that switches between loading, failed and content. onViewCreated resets both texts,
 * attaches the presenter, builds the state layout over the root and container, and starts the
 * first load; the presenter answers through onDataLoaded or onLoadError.
 */
package com.ll.llgame.module.exchange.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.binding.MineIncomeBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.contract.InfoContract;
import com.ll.llgame.module.exchange.model.ExchangeInfoData;
import com.ll.llgame.module.exchange.presenter.InfoPresenter;
import com.ll.llgame.util.MoneyFormat;

public class ExchangeInfoFragment extends BasePageFragment implements InfoContract.View {
  private InfoContract.Presenter presenter;
  private MineIncomeBinding binding;

  private com.chad.library.a.a.d.a_2 stateLayout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = MineIncomeBinding.inflate(inflater, container, false);
    return binding.getRootView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Placeholder values shown until the first load returns.
    binding.allIncome.setText("0");
    binding.explanation.setText("");
    presenter = new InfoPresenter();
    presenter.attach(this);

    stateLayout = new com.chad.library.a.a.d.a_2();
    stateLayout.a(binding.getRootView(), binding.container);
    // The state layout reports each state change to onPageChanged, which is how a retry triggers a
    // reload.
    stateLayout.a(this::onPageChanged);

    loadInitialData();
  }

  // States 3 and 4 offer a retry, so reload from them.
  private void onPageChanged(int state) {
    if (state == 3 || state == 4) {
      loadInitialData();
    }
  }

  private void loadInitialData() {
    // The state layout is put into state 1 before the request goes out, and leaves it only through
    // showContent or showLoadFailed.
    stateLayout.a(1);
    presenter.loadData();
  }

  private void showLoadFailed() {
    stateLayout.a(3);
  }

  private void showContent() {
    stateLayout.a();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detached with the view, since the presenter's results write into the binding.
    presenter.detach();
  }

  @Override
  public void onDataLoaded(ExchangeInfoData data) {
    // Fills both texts before showContent hides the loading or failed state.
    binding.allIncome.setText(MoneyFormat.format(data.getAmount(), 2));
    binding.explanation.setText(data.getExplanation());
    showContent();
  }

  @Override
  public void onLoadError() {
    showLoadFailed();
  }

}
