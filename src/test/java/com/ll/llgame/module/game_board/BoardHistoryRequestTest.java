package com.ll.llgame.module.game_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryDetailActivity;
import com.ll.llgame.network.request.TopicRequests;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.config.UrlConfig;

/** Game boards: the past boards' list (after the board being voted on) and one past board's games. */
@RunWith(RobolectricTestRunner.class)
public class BoardHistoryRequestTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    private LiuLiuXGameBoardProto await(AtomicReference<Object> box) throws InterruptedException {
        for (int i = 0; i < 300 && box.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(box.get() instanceof LiuLiuXGameBoardProto);
        return (LiuLiuXGameBoardProto) box.get();
    }

    private RequestCallback into(AtomicReference<Object> box) {
        return new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                box.set(response.getData());
            }

            @Override
            public void onFailure(ApiResponse response) {
                box.set("failed " + response.code);
            }
        };
    }

    @Test
    public void pastBoardsListThenOneBoardsGames() throws Exception {
        AtomicReference<Object> list = new AtomicReference<>();
        assertTrue(TopicRequests.requestHistoryList(0, 10, into(list)));
        LiuLiuXGameBoardProto past = await(list);
        assertEquals(0, past.getCode());
        assertTrue(past.getGameBoardHistoryListRes().getGroupsCount() > 0);
        long id = past.getGameBoardHistoryListRes().getGroups(0).getCoverData().getId();
        AtomicReference<Object> next = new AtomicReference<>();
        assertTrue(TopicRequests.requestHistoryList(past.getGameBoardHistoryListRes().getGroupsCount(), 10, into(next)));
        assertEquals(0, await(next).getGameBoardHistoryListRes().getGroupsCount());

        AtomicReference<Object> detail = new AtomicReference<>();
        assertTrue(TopicRequests.requestHistoryDetail(id, into(detail)));
        LiuLiuXGameBoardProto board = await(detail);
        assertEquals(1, board.getGameBoardHistoryDetailRes().getCount());
        assertEquals(id, board.getGameBoardHistoryDetailRes().getGroup(0).getCoverData().getId());
        assertTrue(board.getGameBoardHistoryDetailRes().getGroup(0).getSoftDatasCount() > 0);
    }

    /** A past board's page shows each game's rank on the board (NO.1 first), the reply's progress. */
    @Test
    public void aPastBoardsPageShowsEachGamesRank() throws Exception {
        ViewJumpManager.openGameBoardHistoryDetail(302);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameBoardHistoryDetailActivity page = Robolectric.buildActivity(GameBoardHistoryDetailActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> ranks = new ArrayList<>();
        AppStart.await(() -> {
            ranks.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView rank = list.getChildAt(i).findViewById(R.id.rank_holder_game_board_voting_detail);
                if (rank != null) {
                    ranks.add(rank.getText().toString());
                }
            }
            return !ranks.isEmpty();
        });
        assertEquals("NO.1", ranks.get(0));
    }
}
