/*
 * Builds the page in code: a title bar whose back icon finishes the activity, then a
 * CommonRecyclerView that fills the rest of the screen. onCreate recovers the game from the
 * intent's bytes, fills in a missing game id, and passes the game with its id to
 * RechargeWelfarePresenter. VoucherPages sits between the list and the presenter and turns list
 * offsets into voucher offsets. The activity stays registered on EventBus from onCreate to
 * onDestroy, so each PaymentEvent reloads the list on the main thread.
 */
package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.recharge_welfare.adapter.RechargeWelfareAdapter;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;
import com.ll.llgame.module.recharge_welfare.presenter.RechargeWelfarePresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.DataLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A game's recharge welfare page, reached by the game (INTENT_GAME_ID, and its data when the caller
 * has it): the game's discount card, the lowest / report-a-lower-discount card, the game's vouchers
 * page by page, then its activity (product card) or the purchase note. Rows come from
 * RechargeWelfarePresenter; a payment (PaymentEvent) reloads them.
 */
public class RechargeWelfareActivity extends BaseActivity {
    public static final String INTENT_GAME_ID = "INTENT_GAME_ID";
    public static final String INTENT_GAME_DATA = "INTENT_GAME_DATA";

    private CommonRecyclerView<?> list;

    /**
     * Sends both the id and the whole serialized game. From a context that is not an Activity, the
     * intent needs FLAG_ACTIVITY_NEW_TASK, or Android refuses to start it.
     */
    public static void start(Context context, GameProto2.FuzzyData data) {
        Intent intent = new Intent(context, RechargeWelfareActivity.class);
        intent.putExtra(INTENT_GAME_ID, data.getId());
        intent.putExtra(INTENT_GAME_DATA, data.toByteArray());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(getString(R.string.welfare_title));
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);

        // Missing or unreadable bytes leave game null; the page still opens, driven only by the id
        // extra.
        GameProto2.FuzzyData game = null;
        byte[] bytes = getIntent().getByteArrayExtra(INTENT_GAME_DATA);
        if (bytes != null) {
            try {
                game = GameProto2.FuzzyData.parseFrom(bytes);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                game = null;
            }
        }
        // Example: a game parsed with id 5 and gameId 0 is rebuilt with gameId 5; protobuf
        // messages are immutable, hence toBuilder and build.
        if (game != null && game.getGameId() == 0) {
            // the discount and voucher requests ask by the game id; some lists carry the id only
            game = game.toBuilder().setGameId(game.getId()).build();
        }
        // The id extra wins; without it the default falls back to the parsed game's id, or to 0
        // when there is no game.
        long gameId = getIntent().getLongExtra(INTENT_GAME_ID, game == null ? 0 : game.getId());
        RechargeWelfarePresenter presenter = new RechargeWelfarePresenter(game, gameId);
        // The list gets its pages from VoucherPages, never from the presenter directly, so voucher
        // offsets are counted as VoucherPages describes.
        list = new CommonRecyclerView.Builder(this, new VoucherPages(presenter), RechargeWelfareAdapter.class).build();
        list.getRecyclerView().setId(R.id.welfare_list);
        root.addView(list.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no later PaymentEvent reaches the list of a
        // finished page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A payment was made: the discount, cards and vouchers may have changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataChange(GameModels.PaymentEvent event) {
        // Runs on the main thread because it reloads views; the whole list is reloaded, since any
        // row may have changed.
        list.refresh();
    }

    /**
     * The presenter pages its vouchers by their own offset: a later page asks from the number of
     * voucher rows shown (not all rows), and once a page came short the vouchers are all shown and
     * the list ends.
     */
    private static final class VoucherPages implements DataLoader.Source {
        private final RechargeWelfarePresenter presenter;
        /**
         * Set when a page brings back fewer vouchers than asked for; later offsets then get an
         * empty page with no request, until a request at offset 0 clears it.
         */
        private boolean ended;
        /**
         * Set by onAttach; requestPage reads this view's adapter rows for any offset above 0, so
         * onAttach must come before such a page.
         */
        private CommonRecyclerView<?> view;

        VoucherPages(RechargeWelfarePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onAttach(CommonRecyclerView<?> view) {
            this.view = view;
            presenter.onAttach(view);
        }

        @Override
        public void requestPage(int offset, int count, final e_2<?> callback) {
            // An offset of 0 or less is a fresh load: ended is cleared and the presenter is asked
            // from voucher 0.
            if (offset <= 0) {
                ended = false;
            } else if (ended) {
                // An empty page ends the paging without calling the presenter.
                callback.a(java.util.Collections.emptyList());
                return;
            }
            // Example: two card rows followed by 10 voucher rows give an offset of 12, but the
            // presenter is asked from 10.
            int vouchers = 0;
            if (offset > 0) {
                // Only RechargeVoucherData rows already in the adapter are counted; other row
                // kinds do not move the presenter's offset.
                for (Object row : ((c_2<?, ?>) view.getAdapter()).getData()) {
                    if (row instanceof RechargeVoucherData) {
                        vouchers++;
                    }
                }
            }
            presenter.requestPage(vouchers, count, new e_2<Object>() {
                @Override
                public void a(List<?> items) {
                    int got = 0;
                    for (Object row : items) {
                        if (row instanceof RechargeVoucherData) {
                            got++;
                        }
                    }
                    // Example: with count 10, a page holding 7 vouchers plus any other rows sets
                    // ended. Exactly 10 vouchers leaves paging open, and the next page may come
                    // back empty.
                    ended = got < count;
                    // The page's rows are passed on whole, non-voucher rows included.
                    callback.a(items);
                }

                @Override
                public void a() {
                    // The no-argument call is forwarded unchanged, and ended keeps its old value,
                    // so a retry is still allowed.
                    callback.a();
                }
            });
        }
    }
}
