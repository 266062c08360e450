/*
 * Reserves and cancels a game through the reservation presenters and list screens as user 10001.
 * The presenter path loads pages directly with load, finds a game's row in the full list and
 * clicks its progress listener. The first click reserves and the second, on a freshly loaded row,
 * cancels. The screen path finds a named game's button by laying out each list screen, so a
 * reservation made on one screen must show as reserved on new instances of both screens. Host is
 * the minimal activity the presenters take.
 */
package com.ll.llgame.module.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.R;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.main.item.HolderGameListData;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.presenter.MyReservationGamePresenter;
import com.ll.llgame.module.reservation.presenter.MyRewardPresenter;
import com.ll.llgame.module.reservation.presenter.ReservationPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** G5: a game reserved from the reservation list shows under my reservations and goes when cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);
    /**
     * Built fresh before each test and passed to every presenter.
     */
    private Host host;

    /**
     * Returns itself as both request helper and activity, so the presenters' requests and UI calls
     * go through this one activity.
     */
    public static class Host extends Activity implements ActivityHost, ReservationContract.HostView {
        @Override
        public ActivityHost getRequestHelper() {
            return this;
        }

        @Override
        public Activity getActivity() {
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private static List<Object> load(ReservationContract.Presenter p, int offset, int count) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Both overloads of a end the wait, and all items are copied whatever their element types.
        // A call to a() alone returns an empty list.
        p.loadList(offset, count, new e_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public void a(List<?> items) {
                out.addAll(items);
                done[0] = true;
            }

            @Override
            public void a() {
                done[0] = true;
            }
        });
        AppStart.waitMain(() -> done[0]);
        return out;
    }

    /**
     * Reloads the first 20 rows of the full reservation list on each call, so the row reflects the
     * latest reservation state. Throws AssertionError if the game is not among them.
     */
    private HolderGameListData row(long gameId) throws Exception {
        for (Object o : load(new ReservationPresenter(host), 0, 20)) {
            if (o instanceof HolderGameListData && ((HolderGameListData) o).getData().getId() == gameId) {
                return (HolderGameListData) o;
            }
        }
        throw new AssertionError("no row for " + gameId);
    }

    private long firstMine() throws Exception {
        List<Object> mine = load(new MyReservationGamePresenter(host), 0, 20);
        // Expects my reservations to be non-empty with a HolderGameListData first. The test calls
        // it only right after reserving.
        return ((HolderGameListData) mine.get(0)).getData().getId();
    }

    @Test
    public void aReservedGameShowsUnderMyReservationsUntilCancelled() throws Exception {
        int before = load(new MyReservationGamePresenter(host), 0, 20).size();
        // onClick(0) on a freshly loaded row toggles the reservation: this call reserves game 12,
        // and the later identical call cancels it.
        row(12).getProgressListener().onClick(0);
        AppStart.waitMain(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newly reserved game comes first in my reservations.
        assertEquals(12L, firstMine());
        assertEquals(before + 1, load(new MyReservationGamePresenter(host), 0, 20).size());
        // Offset 1 with count 1 returns one row, which needs at least two reservations once this
        // one is added.
        assertEquals(1, load(new MyReservationGamePresenter(host), 1, 1).size());
        row(12).getProgressListener().onClick(0);
        AppStart.waitMain(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel, the list is back to its size before the test.
        assertEquals(before, load(new MyReservationGamePresenter(host), 0, 20).size());
        assertTrue(!load(new MyRewardPresenter(host), 0, 20).isEmpty());
    }

    /** The shown row's button of the named game on a reservation list screen, once its rows have come. */
    private static DownloadProgressBar button(Activity screen, String game) throws Exception {
        RecyclerView list = screen.findViewById(R.id.reservation_base_game_list_recycler_view);
        DownloadProgressBar[] found = new DownloadProgressBar[1];
        // Each poll lays the list out at exactly 1080 by 6000 so its rows bind, then scans the
        // bound children for the game's name. If several rows match, the last one wins.
        AppStart.waitMain(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.common_widget_game_list_item_name);
                if (name != null && game.equals(name.getText().toString())) {
                    found[0] = list.getChildAt(i).findViewById(R.id.common_widget_game_list_item_btn);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theListScreensButtonReservesAndMyReservationsShowsIt() throws Exception {
        // Builds a new screen and waits for the game's row before reading its button state.
        DownloadProgressBar reserve = button(Robolectric.buildActivity(AllReservationGameList.class).setup().get(), "幻境奇谭");
        assertEquals(DownloadProgressBar.STATE_RESERVE, reserve.getState());
        reserve.performClick();
        AppStart.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // New instances of both screens must now show reserved, so the state they show comes from
        // data loaded at creation, not from the view that was clicked.
        assertEquals(DownloadProgressBar.STATE_RESERVED,
                button(Robolectric.buildActivity(MyReservationGameList.class).setup().get(), "幻境奇谭").getState());
        assertEquals(DownloadProgressBar.STATE_RESERVED,
                button(Robolectric.buildActivity(AllReservationGameList.class).setup().get(), "幻境奇谭").getState());
    }
}
