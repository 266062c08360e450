/*
 * Lists the games one voucher can be used in. The voucher id comes from the intent, and the
 * presenter is attached to this screen as its view. A paging source turns list offsets into page
 * numbers for showFundList. The list is drawn into the inflated layout's recycler view, with game
 * rows from CommonGameListAdapter.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.binding.VoucherSupportGameBinding;
import com.ll.llgame.module.common.adapter.CommonGameListAdapter;
import com.ll.llgame.module.voucher.contract.FundContract;
import com.ll.llgame.module.voucher.presenter.VoucherCouponPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.DataLoader;

/**
 * The games one voucher applies to (from its detail page): game rows with their download buttons,
 * loaded by VoucherCouponPresenter.
 */
public class VoucherSupportGameActivity extends BaseActivity implements FundContract.FundView {
    public static final String KEY_VOUCHER_ID = "INTENT_KEY_OF_VOUCHER_ID";

    private CommonRecyclerView<?> list;

    /**
     * Puts voucherId under KEY_VOUCHER_ID, which onCreate reads back.
     */
    public static void start(Context context, long voucherId) {
        context.startActivity(new Intent(context, VoucherSupportGameActivity.class).putExtra(KEY_VOUCHER_ID, voucherId));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final VoucherSupportGameBinding binding = VoucherSupportGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        binding.titleBar.setTitle("适用游戏");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        // A missing extra reads as id 0 and is still passed to the presenter.
        final long voucherId = getIntent().getLongExtra(KEY_VOUCHER_ID, 0);
        final VoucherCouponPresenter presenter = new VoucherCouponPresenter();
        presenter.attachView(this);
        DataLoader.Source source = new DataLoader.Source() {
            @Override
            public void onAttach(CommonRecyclerView<?> view) {
            }

            // Page counter kept by this source alone. Offset 0 resets it to 0 and each later
            // offset adds one, so offsets 0, 20, 40 give pages 0, 1, 2.
            private int page;

            @Override
            public void requestPage(int offset, int count, e_2<?> callback) {
                page = offset <= 0 ? 0 : page + 1;
                // The callback arrives with a wildcard type and is cast unchecked for
                // showFundList; the annotation on onCreate silences the warning.
                presenter.showFundList(0, voucherId, page, count, (e_2<c_2>) callback);
            }
        };
        list = new CommonRecyclerView.Builder(this, source, CommonGameListAdapter.class)
                .setViewProvider(new CommonRecyclerView.ViewProvider() {
                    // Both hooks hand back the same recycler view from the inflated layout.
                    @Override
                    public View getRootView() {
                        return binding.recyclerView;
                    }

                    @Override
                    public RecyclerView getRecyclerView() {
                        return binding.recyclerView;
                    }
                })
                .setEmptyText("暂无适用游戏")
                .build();
    }

    /**
     * The list built in onCreate; it is null before onCreate runs.
     */
    public CommonRecyclerView<?> getList() {
        return list;
    }

    @Override
    public ActivityHost getRequestInfo() {
        return this;
    }
}
