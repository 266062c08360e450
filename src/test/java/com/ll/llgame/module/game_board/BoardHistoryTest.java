/*
 * Opens past board 302 through ViewJumpManager's route and builds the activity from the intent it
 * started. It then reads the rank labels from the laid-out rows and checks that the first is
 * "NO.1".
 */
package com.ll.llgame.module.game_board;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** G6: one past board's page, opened by its route, ranks its games. */
@RunWith(RobolectricTestRunner.class)
public class BoardHistoryTest {
    /**
     * The rule is given 0 as it stands.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /** A past board's page shows each game's rank on the board (NO.1 first), the reply's progress. */
    @Test
    public void aPastBoardsPageShowsEachGamesRank() throws Exception {
        ViewJumpManager.openGameBoardHistoryDetail(302);
        // The route starts the page from the application context, so its intent is taken from the
        // application's queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameBoardHistoryDetailActivity page = Robolectric.buildActivity(GameBoardHistoryDetailActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> ranks = new ArrayList<>();
        // Each poll clears ranks and reads only the children currently laid out, skipping rows
        // without a rank view, until at least one rank is found.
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
