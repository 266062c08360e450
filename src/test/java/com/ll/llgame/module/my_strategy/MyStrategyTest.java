/*
 * Checks that MyStrategyPresenter pages strategies by start and count. A bare Host activity serves
 * as both the data source and the strategy view that the presenter's constructor takes. page
 * issues one request and waits on the main thread until either overload of a is called, then
 * returns the items collected.
 */
package com.ll.llgame.module.my_strategy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.my_strategy.contract.Contract;
import com.ll.llgame.module.my_strategy.contract.MyStrategyPresenter;
import com.ll.llgame.module.my_strategy.model.StrategyItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** G3: my strategies load page by page from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyStrategyTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    /**
     * Host returns itself from getDataSource, so the presenter's requests go through this
     * activity. It is public and static so Robolectric can build it by class.
     */
    public static class Host extends Activity implements ActivityHost, Contract.StrategyView {
        @Override public ActivityHost getDataSource() { return this; }
    }

    private static List<Object> page(MyStrategyPresenter p, int start, int count) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        p.requestData(start, count, new e_2<Object>() {
            // Both overloads set done, so the wait ends whichever one the presenter calls. Only
            // the list overload adds items.
            @Override public void a(List<?> items) { out.addAll(items); done[0] = true; }
            @Override public void a() { done[0] = true; }
        });
        AppStart.waitMain(() -> done[0]);
        return out;
    }

    @Test
    public void myStrategiesPage() throws Exception {
        MyStrategyPresenter p = new MyStrategyPresenter(Robolectric.buildActivity(Host.class).setup().get());
        List<Object> first = page(p, 0, 1);
        assertEquals(1, first.size());
        assertEquals("新手入门攻略", ((StrategyItem) first.get(0)).getStrategyInfo().getTitle());
        // Start 1 with count 1 returns the second strategy, so start is a row offset, not a page
        // number.
        assertEquals("舰队搭配推荐", ((StrategyItem) page(p, 1, 1).get(0)).getStrategyInfo().getTitle());
    }
}
