/*
 * Screen that lists a game's activities in a vertical paged list. onCreate inflates the view
 * binding, reads the game id from the launch intent, then sets up the title bar and the list. The
 * list's adapter asks for each page through a callback that forwards the page number, page size
 * and completion callback, together with the stored game id, to a presenter. A state view tied to
 * the list shows an empty-list message, and the back image in the title bar closes the screen.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.f_2;
import com.ll.llgame.binding.ActivityGameActivityBinding;
import com.ll.llgame.module.game_detail.adapter.GameDetailGiftAdapter;
import com.ll.llgame.module.game_detail.callback.ExchangeCallback;
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter3;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

/**
 * @brief 游戏活动列表
 * */
public final class GameActivityActivity extends BaseActivity{
    /**
     * Game id whose activities are loaded; it stays 0 when the launch intent has no id extra, and
     * 0 is then sent with every page request.
     */
    private long gameId;
    private ActivityGameActivityBinding binding;
    private ExchangeCallback.ExchangeViewCallback presenter;

    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created and set as content before initView, since every later setup
        // step reads its views from it.
        binding = ActivityGameActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parseIntentExtras();
        initView();
    }

    private void parseIntentExtras() {
        if (getIntent().hasExtra("INTENT_KEY_OF_GAME_ID")) {
            gameId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_ID", 0L);
        }
    }

    private void initView() {
        initTitleBar();
        setupList();
    }

    private void initTitleBar() {
        final GPGameTitleBar titleBar = binding.titleBar;

        TextView midTitle = titleBar.getMidTitle();
        midTitle.setText("游戏活动");

        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                GameActivityActivity.this.finish();
            }
        });
    }

    private void setupList() {
        // The presenter is built before the adapter's page callback is installed, so it exists
        // whenever that callback calls it.
        presenter = (ExchangeCallback.ExchangeViewCallback) new GameDetailPresenter3();
        final GameDetailGiftAdapter adapter = new GameDetailGiftAdapter();
        com.chad.library.a.a.d.a_2 stateView = new com.chad.library.a.a.d.a_2();

        stateView.a((ViewGroup) binding.getRoot(), binding.gameActivityList);
        stateView.a(new b_2.a_2() {
            @Override
            public final void onClickStateView(int it) {
                // Only state codes 3 and 4 lead to adapter.v() on a tap; taps in any other state
                // do nothing.
                if (it == 3 || it == 4) {
                    adapter.v();
                }
            }
        });
        stateView.a("暂无游戏活动");
        adapter.a((com.chad.library.a.a.d.e_2) stateView);

        adapter.a((f_2<c_2>) new f_2<c_2>() {
            @Override
            public final void onRequestData(int page, int pageSize, com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback) {
                // Each page request is passed on unchanged, with true and the current gameId; the
                // presenter is responsible for completing onLoadDataCompleteCallback.
                presenter.onExchangeStateChanged(true, gameId, page, pageSize, onLoadDataCompleteCallback);
            }
        });

        RecyclerView list = binding.gameActivityList;
        list.setLayoutManager(new LinearLayoutManager(GameActivityActivity.this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                // Offsets are in pixels: the item at adapter position 0 gets a 15dp top gap and
                // every item a 10dp bottom gap, so at density 3 the first item gets 45px above it
                // and each item 30px below.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DensityUtils.dp2px(GameActivityActivity.this, 15.0f);
                }
                outRect.bottom = DensityUtils.dp2px(GameActivityActivity.this, 10.0f);
            }
        });

        list.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Holds no members; the private constructor keeps it to the single static instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
