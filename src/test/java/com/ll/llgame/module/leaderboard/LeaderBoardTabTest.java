/*
 * Loads LeaderBoardFragment into a bare FragmentActivity against the AppStart.StandIn server. It
 * checks the rank tabs built from the tab reply, the first rank list and that list's single end
 * row. Two tests register their own replies with server.on. One returns a tab id the fragment
 * drops; the other returns a board reply without boards, whose load must end through the failure
 * callback. All waiting goes through AppStart.await, and list loads are driven by scrolling,
 * layout and main-looper idling.
 */
package com.ll.llgame.module.leaderboard;

import com.ll.llgame.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.GameBoardData;
import com.app.proto.LeaderBoardProto;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.R;
import com.ll.llgame.module.leaderboard.data.LeaderBoardCommonEntity;
import com.ll.llgame.module.leaderboard.fragment.LeaderBoardCommonFragment;
import com.ll.llgame.module.leaderboard.presenter.LeaderBoardCommentPresenter;
import com.ll.llgame.module.main.item.TitleItem;
import com.ll.llgame.module.main.view.fragment.LeaderBoardFragment;
import com.ll.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;


/** A3: the leaderboard tab's rank tabs come from the stand-in and the first rank list loads, ending once. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTabTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Short alias used by every test in this class.
     */
    private static void await(BooleanSupplier done) throws Exception {
        AppStart.await(done);
    }

    @Test
    public void rankTabsAndFirstListLoad() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set on the host before the fragment is added, so the fragment's views are
        // inflated under AppCompat.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the await
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.mTabs != null && fragment.mTabs.size() == 3);
        assertEquals("下载榜", fragment.mTabs.get(0).getTitle());
        assertEquals("优惠榜", fragment.mTabs.get(2).getTitle());

        LeaderBoardCommonFragment first = (LeaderBoardCommonFragment) fragment.mTabs.get(0).getFragment();
        await(() -> first.getView() != null);
        // Called by hand to start the first tab's load.
        first.onPageLazyStart();
        RecyclerView list = first.getView().findViewById(R.id.fragment_common_list);
        // An exact 480 by 4000 layout creates the list's rows, so the scrolling below can reach
        // the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        c_2<?, ?> adapter = (c_2<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() > 0);
        LeaderBoardCommonEntity top = (LeaderBoardCommonEntity) adapter.getData().get(0);
        // The first entry is rank 1 and belongs to tab type 1.
        assertEquals(1, top.getPosition());
        assertEquals(1, top.getTabType());

        // the first page is short: it ends with 全部加载完毕, and reaching the end asks for no more
        for (int i = 0; i < 3; i++) {
            // Each round scrolls to the last row and lays out again so the list sees its end. It
            // then sleeps 300 ms and idles, so any further request has time to be answered.
            list.scrollToPosition(adapter.getItemCount() - 1);
            list.layout(0, 0, 480, 4000);
            Thread.sleep(300);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Exactly one TitleItem shows the end row was added once and no later page added another.
        assertEquals(1, adapter.getData().stream().filter(r -> r instanceof TitleItem).count());
    }

    @Test
    public void rankTabOfAnUnknownTypeIsLeftOut() throws Exception {
        // Answers the matching request with three tabs in the order of ids 1, 6 and 2.
        standIn.server.on(null, 1524, 13, (header, body, server) -> StandInServer.Reply.ok(
                LeaderBoardProto.BoardResponse.newBuilder().setCode(0).setRes(LeaderBoardProto.BoardRes.newBuilder()
                        .addItems(LeaderBoardProto.BoardTab.newBuilder().setId(1).setTabName("下载榜"))
                        .addItems(LeaderBoardProto.BoardTab.newBuilder().setId(6).setTabName("好评榜"))
                        .addItems(LeaderBoardProto.BoardTab.newBuilder().setId(2).setTabName("新游榜"))).build()));
        org.robolectric.android.controller.ActivityController<FragmentActivity> host =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Only two tabs are built: the id 6 tab is left out, and the other two keep their order.
        await(() -> fragment.mTabs != null && fragment.mTabs.size() == 2);
        assertEquals("下载榜", fragment.mTabs.get(0).getTitle());
        assertEquals("新游榜", fragment.mTabs.get(1).getTitle());
        // This test keeps its controller, so it tears the host down itself.
        host.pause().stop().destroy();
    }

    @Test
    public void boardReplyWithoutBoardsEndsTheLoadAsFailed() throws Exception {
        // A result code of 0 with no boards set.
        standIn.server.on(null, 1524, 3, (header, body, server) ->
                StandInServer.Reply.ok(GameBoardData.GameBoardProto.newBuilder().setResult(0).build()));
        boolean[] failed = {false};
        // Page 0 with a size of 15. The list callback ignores its items, so only the no-argument
        // callback sets the flag the await waits on.
        new LeaderBoardCommentPresenter().loadData(0, 15, new e_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public void a(List<?> items) {
            }

            @Override
            public void a() {
                failed[0] = true;
            }
        });
        await(() -> failed[0]);
    }
}
