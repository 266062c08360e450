/*
 * Shows the officially recommended accounts in a single list. onCreate sets up a goods adapter
 * with an empty-state text and registers loadAccounts as its loader. loadAccounts asks the server
 * for the whole list, wraps each AccountDetailInfo in a GameTagItem tagged 官方推荐 and passes the
 * rows to the loader callback. Every failure path calls the callback's no-argument form instead.
 * The activity listens for WaitEvent between onCreate and onDestroy, so the list reloads after
 * goods change.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.binding.ActivityGameBoardHistoryListBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.module.main.view.adapter.AccountGoodsAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The 官方推荐 page: the officially recommended accounts (the exchange tab's strip, one list) as goods
 * rows; a row opens the account's detail, and a WaitEvent (goods changed) reloads the list.
 */
public class AccountRecommendActivity extends BaseActivity {
    /**
     * Kept as a field so the WaitEvent handler can reach the list after onCreate.
     */
    private AccountGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameBoardHistoryListBinding binding = ActivityGameBoardHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("官方推荐");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        adapter = new AccountGoodsAdapter();
        b_2 stateView = new b_2();
        stateView.a(this);
        stateView.a("暂时还没有商品哦~");
        adapter.a(stateView);
        adapter.c(false);
        // The lambda ignores offset and count, so every load fetches the full list from the start.
        adapter.a((f_2<c_2>) (offset, count, callback) -> loadAccounts(callback));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExchangeListEvent(GameModels.WaitEvent event) {
        adapter.v();
    }

    private void loadAccounts(e_2<c_2> callback) {
        // The return value tells whether the request went out. A false return takes the same
        // no-argument callback path as a failed response.
        boolean sent = ExchangeRequests.queryTotal(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                ApiErrorBody body = (ApiErrorBody) response.data;
                // A null body or a non-zero error code is handled as a failure by calling
                // onFailure directly.
                if (body == null || body.getErrorCode() != 0) {
                    onFailure(response);
                    return;
                }
                List<GameTagItem> items = new ArrayList<>();
                // Every row carries the same tag. An empty server list still reaches the callback,
                // with no rows.
                for (AccountProto2.AccountDetailInfo info : body.getData().getListList()) {
                    items.add(new GameTagItem().setGameInfo(info).setTag("官方推荐"));
                }
                callback.a(items);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        }, this));
        if (!sent) {
            callback.a();
        }
    }
}
