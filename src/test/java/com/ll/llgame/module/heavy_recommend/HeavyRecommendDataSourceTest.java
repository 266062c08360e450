/*
 * Requests the first page of HeavyRecommendDataSource for several game ids from a StandInServer
 * and compares the item types passed to the page callback. types builds the source from a
 * FuzzyData holding only the ids and hands it to a CommonRecyclerView built with Rows. It then
 * polls the main looper until one of the two callbacks has run.
 */
package com.ll.llgame.module.heavy_recommend;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/** B2: the welfare list of a game holds the blocks its stand-in welfare has, then the tip and spacer rows. */
@RunWith(RobolectricTestRunner.class)
public class HeavyRecommendDataSourceTest {
    private StandInServer server;

    /** A list adapter that only holds rows (the welfare adapter waits on ViewJumpManager). */
    public static final class Rows extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
        @Override
        protected d_2<?> d(ViewGroup parent, int viewType) {
            return new d_2<>(new View(parent.getContext()));
        }
    }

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

    private List<Integer> types(long softId) throws Exception {
        HeavyRecommendDataSource source = new HeavyRecommendDataSource(
                GameProto2.FuzzyData.newBuilder().setId(softId).setSoftId(softId).build());
        // The built view is not kept; the source is handed to the builder before requestPage is
        // called.
        new CommonRecyclerView.Builder(RuntimeEnvironment.getApplication(), source, Rows.class).build();
        List<Integer> out = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] done = new boolean[1];
        source.requestPage(0, 10, new e_2<Object>() {
            public void a(List<?> items) {
                for (Object o : items) {
                    // The list-taking callback records each item's g() value in list order.
                    out.add(((com.chad.library.a.a.c.c_2) o).g());
                }
                done[0] = true;
            }

            public void a() {
                // The no-argument callback records -1, so that path shows up as a list holding
                // only -1.
                out.add(-1);
                done[0] = true;
            }
        });
        // Up to 150 rounds of 20 ms; if neither callback runs, the returned list is empty and the
        // assertions fail.
        for (int i = 0; i < 150 && !done[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return out;
    }

    @Test
    public void welfareBlocks() throws Exception {
        // Game 21 gives seven types and game 22 three, both ending with 1, 7, while unknown game
        // 99 takes the -1 path.
        assertEquals(List.of(2, 3, 4, 5, 6, 1, 7), types(21));
        assertEquals(List.of(2, 1, 7), types(22));
        assertEquals(List.of(-1), types(99));
    }
}
