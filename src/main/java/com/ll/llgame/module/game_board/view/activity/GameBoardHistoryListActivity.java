/*
 * Lists past game boards in a paged list, and the adapter asks the presenter for each page.
 * onCreate inflates the binding and attaches this activity as the presenter's view before initView
 * builds the adapter, so data requests can reach the presenter. getActivity hands this activity to
 * the presenter when it needs one.
 */
package com.ll.llgame.module.game_board.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityGameBoardHistoryListBinding;
import com.ll.llgame.module.game_board.adapter.GameBoardHistoryAdapter;
import com.ll.llgame.module.game_board.contract.ActivityContract;
import com.ll.llgame.module.game_board.presenter.BoardHistoryPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.decoration.LinearDividerDecoration;

/**
 * 往期活动列表页面
 */
public final class GameBoardHistoryListActivity extends BaseActivity implements ActivityContract.ActivityView {

    public static final Companion Companion = new Companion();
    private ActivityGameBoardHistoryListBinding binding;
    private ActivityContract.ActivityPresenter presenter;
    private GameBoardHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameBoardHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new BoardHistoryPresenter();
        // Must run before initView, because the adapter's data request goes straight to the
        // presenter.
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onCreate();
    }

    private void initView() {
        binding.titleBar.setTitle(R.string.game_board);
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        adapter = new GameBoardHistoryAdapter();
        // Kept only as a local, since the adapter holds it.
        b_2 emptyView = new b_2();
        emptyView.a(this);
        adapter.a(emptyView);
        adapter.a(new f_2<c_2>() {
            @Override
            public final void onRequestData(int itemCount, int page, e_2<c_2> callback) {
                // Passes itemCount and page through unchanged to the presenter, unlike the detail
                // page, which always loads one board.
                presenter.loadGames(itemCount, page, callback);
            }
        });
        adapter.c(true);
        adapter.d(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers between rows.
        binding.recyclerView.addItemDecoration(new LinearDividerDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
