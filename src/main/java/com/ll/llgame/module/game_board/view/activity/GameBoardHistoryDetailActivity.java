/*
 * Shows the entries of one game board, chosen by an id read from the launching intent, in a list
 * whose data is fetched through the presenter. It also sends statistics events for clicks.
 * onCreate inflates the binding, registers with EventBus and sets itself as the presenter's model
 * before initView runs, so the adapter's data request can reach the presenter. Through the
 * contract callbacks, addData shows a clickable banner with a board name, refresh hides it, and
 * removeData stores a board as selectedGameBoard. That stored board is then attached to the events
 * sent on banner clicks and on GameModels.ExtraText events.
 */
package com.ll.llgame.module.game_board.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.BoardProto;
import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.a.a.f_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ActivityGameBoardHistoryDetailBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_board.adapter.GameBoardAdapter;
import com.ll.llgame.module.game_board.contract.GameDownloadContract;
import com.ll.llgame.module.game_board.presenter.BoardDetailPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史活动详情页
 */
public final class GameBoardHistoryDetailActivity extends BaseActivity implements GameDownloadContract.DownloadModel {

    public static final Companion Companion = new Companion();
    private ActivityGameBoardHistoryDetailBinding binding;
    private GameDownloadContract.DownloadView presenter;
    private GameBoardAdapter adapter;
    private b_2 emptyView;
    /**
     * Stays 0 when there is no intent or the intent has no id extra; it is read once in initView
     * and passed on every data request.
     */
    private long gameBoardId;
    /**
     * Null until removeData receives a non-null board; while it is null, the banner click and the
     * ExtraText handler send no board-tagged event.
     */
    private BoardProto.BoardCover selectedGameBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameBoardHistoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needed for onClickGameBoardHistoryDetailHolder to receive events; it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new BoardDetailPresenter();
        // Must come before initView, because the adapter's data request calls presenter.loadItems.
        presenter.setModel(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.showLoading();
    }

    private void initView() {
        binding.titleBar.setTitle(R.string.game_board);
        binding.titleBar.setRightText(R.string.previous_game_board);
        // The shared stateless listener reports a click and opens the history list page.
        binding.titleBar.setRightTextOnClickListener(RightTextClickListener.INSTANCE);
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackPressed();
            }
        });
        adapter = new GameBoardAdapter();
        emptyView = new b_2();
        emptyView.a(this);
        emptyView.b(R.string.game_board_no_exist);
        adapter.a(emptyView);
        if (getIntent() != null) {
            // The default of 0 is used when the extra is absent.
            gameBoardId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_BOARD_HISTORY_DETAIL_ID", 0);
        }
        adapter.a(new f_2<c_2>() {
            @Override
            public void onRequestData(int itemCount, int i, e_2<c_2> callback) {
                presenter.hideLoading();
                // Ignores itemCount and the page argument, so every request loads the same single
                // board by gameBoardId and leaves it to the presenter to answer through the
                // callback.
                presenter.loadItems(gameBoardId, callback);
            }
        });
        adapter.c(false);
        adapter.d(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Bottom spacing for every item except the first one
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    Rect outRect,
                    View view,
                    RecyclerView parent,
                    RecyclerView.State state) {
                // Returns RecyclerView.NO_POSITION (-1) for a view whose adapter position is
                // unknown, and such a view also gets the spacing because -1 is not 0.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition != 0) {
                    outRect.set(0, 0, 0, DensityUtils.dip2px(GameBoardHistoryDetailActivity.this, 10f));
                }
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        binding.rootGameBoardPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onSelectBoardClick();
            }
        });
    }

    /**
     * Sends event 101027 with the board id and name, and sends nothing for a null board;
     * onSelectBoardClick builds the same event inline.
     */
    private void reportGameBoard(BoardProto.BoardCover gameBoard) {
        if (gameBoard != null) {
            StatManager.getInstance().newEvent()
                    .put("gameBoardID", String.valueOf(gameBoard.getId()))
                    .put("gameBoardName", gameBoard.getName())
                    .report(101027);
        }
    }

    @Override
    public void removeData(BoardProto.BoardCover data) {
        // A null argument leaves the earlier selection and sends no event.
        if (data != null) {
            selectedGameBoard = data;
            reportGameBoard(selectedGameBoard);
        }
    }

    @Override
    public ActivityHost getRequest() {
        // Relies on this activity being an ActivityHost through its BaseActivity type.
        return this;
    }

    @Override
    public void addData(BoardProto.BoardCover gameBoard) {
        Logger.log("GameBoardVotingDetailActivity",
                "voting game board title : " + gameBoard.getName());
        // An empty or null name leaves the banner as it was and skips event 103101;
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(gameBoard.getName())) {
            StatManager.getInstance().newEvent().report(103101);
            binding.rootGameBoardPrevious.setVisibility(View.VISIBLE);
            binding.titleGameBoardPrevious.setText(gameBoard.getName());
        }
    }

    @Override
    public void refresh() {
        // Hides the banner, which only addData makes visible again.
        binding.rootGameBoardPrevious.setVisibility(View.GONE);
    }

    private void onSelectBoardClick() {
        // This event is sent on every click, before the optional board event and the jump to the
        // voting page, which happens whether or not a board is selected.
        StatManager.getInstance().newEvent().report(103102);
        if (selectedGameBoard != null) {
            StatManager.getInstance().newEvent()
                    .put("gameBoardID", "" + selectedGameBoard.getId())
                    .put("gameBoardName", selectedGameBoard.getName())
                    .report(101027);
        }
        ViewJumpManager.openGameBoardVoting();
    }

    /**
     * Delivered on the main thread and dropped when no board is selected; it adds the event's
     * three values as appName, pkgName and ranker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickGameBoardHistoryDetailHolder(GameModels.ExtraText event) {
        if (selectedGameBoard != null) {
            StatManager.getInstance().newEvent()
                    .put("gameBoardID", String.valueOf(selectedGameBoard.getId()))
                    .put("gameBoardName", selectedGameBoard.getName())
                    .put("appName", event.getFirst())
                    .put("pkgName", event.getSecond())
                    .put("ranker", event.getThird())
                    .report(103105);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
