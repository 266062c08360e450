/*
 * Builds an ExchangeOfficialRecommendView directly, clicks its first tile, and launches
 * AccountRecommendActivity from the intent that click started. The page's list must show three
 * titles in a fixed order, and clicking the second row must start AccountDetailActivity. After
 * queryById(30004) and a posted GameModels.WaitEvent, the list must reload to three titles without
 * the second one.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.main.item.GameTagItem;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A4: the official strip's "more" tile opens 官方推荐, which lists the recommended accounts, opens one, and reloads on WaitEvent. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecommendTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(1401);

    /**
     * Reads every row of the adapter's o() list as a GameTagItem; a row of any other type throws
     * ClassCastException.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : ((c_2<?, ?>) list.getAdapter()).o()) {
            out.add(((GameTagItem) row).getGameInfo().getTitle());
        }
        return out;
    }

    @Test
    public void theMoreTileOpensTheRecommendedAccountsWhichReloadWhenGoodsChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExchangeOfficialRecommendView strip = new ExchangeOfficialRecommendView(app);
        strip.setData(null);
        RecyclerView tiles = strip.getList();
        // measure(0, 0) passes unspecified specs, and layout then gives a 1080 by 400 box so that
        // the tiles exist as child views.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 400);
        tiles.getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The page is built from the intent captured from the tile click, so that intent's extras
        // reach the activity.
        AccountRecommendActivity page = Robolectric.buildActivity(AccountRecommendActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits for the asynchronous load to reach exactly three rows before the ordered title
        // comparison.
        AppStart.await(() -> ((c_2<?, ?>) list.getAdapter()).o().size() == 3);
        assertEquals(List.of("星辰幻想 满级舰长号", "幻想三国 五星武将号", "星海传说 法师小号"), titles(list));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Child 1 is the second row, whose title should disappear after the reload.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The reply is discarded; the WaitEvent posted next is what should make the page reload.
        AppStart.call(cb -> ExchangeRequests.queryById(30004, cb));
        EventBus.getDefault().post(new GameModels.WaitEvent());
        // Both conditions are needed because the list already held 3 rows before the reload; only
        // the missing title shows that new data arrived.
        AppStart.await(() -> ((c_2<?, ?>) list.getAdapter()).o().size() == 3 && !titles(list).contains("幻想三国 五星武将号"));
    }
}
