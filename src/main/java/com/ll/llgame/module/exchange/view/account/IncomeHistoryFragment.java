package com.ll.llgame.module.exchange.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.binding.FragmentExchangeIncomeHistoryBinding;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.IncomeHistoryAdapter;
import com.ll.llgame.module.exchange.model.IncomeHistoryData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.decoration.SpaceItemDecoration;
import com.proto.model.IncomeProto;
import com.net.proto.ApiProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录
 */


public class IncomeHistoryFragment extends BasePageFragment {

  private FragmentExchangeIncomeHistoryBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentExchangeIncomeHistoryBinding.inflate(inflater, container, false);
    return binding.getRoot();

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));

    com.chad.library.a.a.d.b_2 layoutNoData = new com.chad.library.a.a.d.b_2();
    layoutNoData.a(getContext());
    layoutNoData.a(
        getString(R.string.exchange_income_history_no_data));

    IncomeHistoryAdapter adapter = new IncomeHistoryAdapter();
    adapter.a(layoutNoData);
    adapter.c(true);
    adapter.a((com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>) (this::onPageRequested));

    binding.recyclerView.setAdapter(adapter);
  }

  private void onPageRequested(int page, int size, com.chad.library.a.a.e_2 onLoadDataCompleteCallback) {
    requestIncomeHistory(page, size, onLoadDataCompleteCallback);
  }

  private void requestIncomeHistory(int page, int size, com.chad.library.a.a.e_2 callback) {
    boolean success = ExchangeRequests
        .queryBargain(page, size, new CallbackAdapter(new RequestCallback() {
              @Override
              public void onProgress(int currentSize, int totalSize) {

              }

              @Override
              public void onSuccess(ApiResponse retCode) {
                // A null response or body goes through onFailure. There, the null skips the login
                // dialog and ends in callback.a().
                if (retCode == null || retCode.body == null) {
                  onFailure(retCode);
                  return;
                }
                ApiProto.ApiErrorBody result = ((ApiProto.ApiErrorBody) retCode.body);

                // Only code 1000 together with error code 0 counts as success. Anything else goes
                // to onFailure.
                if (retCode.getCode() == 1000 && 0 == result.getErrorCode()) {
                  List<IncomeHistoryData> records = new ArrayList<>();
                  // Records keep the server's order. An empty result still passes an empty list to
                  // callback.a(records).
                  for (IncomeProto.IncomeRecord r : result.getIncomeResult().getRecordsList()) {
                    records.add(new IncomeHistoryData().fromRecord(r));
                  }
                  callback.a(records);

                  Logger.log("HistoryIncomeFragment", records.size() + "");
                } else {
                  onFailure(retCode);
                }
              }

              @Override
              public void onFailure(ApiResponse retCode) {
                // For code 1001 the login dialog is shown and the list callback is not called.
                // Every other failure calls callback.a().
                if (retCode != null && retCode.getCode() == 1001) {
                  DialogUtils.showLoginDialog(AccountCenter.AccountCenterHolder.getInstance().getTopActivity());
                } else {
                  callback.a();
                }
              }
            }, this)

        );

    // When the request is not sent, the list is finished the same way as a failed response.
    if (!success) {
      callback.a();
    }
  }
}
