package com.ll.llgame.module.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.main.item.HolderGameListData;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.presenter.MyReservationGamePresenter;
import com.ll.llgame.module.reservation.presenter.MyRewardPresenter;
import com.ll.llgame.module.reservation.presenter.ReservationPresenter;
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

import app.config.UrlConfig;

/** G5: a game reserved from the reservation list shows under my reservations and goes when cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    private StandInServer server;
    private Host host;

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
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    private static List<Object> load(ReservationContract.Presenter p, int offset, int count) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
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
        idle(() -> done[0]);
        return out;
    }

    private static void idle(java.util.function.BooleanSupplier until) throws Exception {
        for (int i = 0; i < 300 && !until.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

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
        return ((HolderGameListData) mine.get(0)).getData().getId();
    }

    @Test
    public void aReservedGameShowsUnderMyReservationsUntilCancelled() throws Exception {
        int before = load(new MyReservationGamePresenter(host), 0, 20).size();
        row(12).getProgressListener().onClick(0);
        idle(() -> false);
        assertEquals(12L, firstMine());
        assertEquals(before + 1, load(new MyReservationGamePresenter(host), 0, 20).size());
        assertEquals(1, load(new MyReservationGamePresenter(host), 1, 1).size());
        row(12).getProgressListener().onClick(0);
        idle(() -> false);
        assertEquals(before, load(new MyReservationGamePresenter(host), 0, 20).size());
        assertTrue(!load(new MyRewardPresenter(host), 0, 20).isEmpty());
    }
}
