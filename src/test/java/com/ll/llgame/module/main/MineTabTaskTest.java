/*
 * Seeds the server with four tasks for one user, hosts MineFragment in a bare activity and reads
 * the task button of every row once the list shows all four. The tasks are written under the key
 * "task:" plus the user number before the tab is created, so its first load already finds them.
 * buttons lays the list out tall enough for every row and collects the TaskButtons by title. The
 * test then checks each button's state string and which of its child views is visible.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.TaskProto;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.MineFragment;
import com.ll.llgame.module.main.view.widget.TaskButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** A5: the mine tab's task list shows each task's state with its TaskButton (2 rewarded, 8 not rewarded, else to do). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTaskTest {
    /**
     * Passed to the StandIn rule and used in the server key for the tasks, so both refer to the
     * same user.
     */
    private static final long UIN = 5301;

    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(UIN);

    /**
     * Every task gets the same target, reward and type; only id, title, status and state vary, and
     * the description reuses the title.
     */
    private static void task(Map<Long, TaskProto.TaskInfo> tasks, long id, String title, int status, long state) {
        tasks.put(id, TaskProto.TaskInfo.newBuilder().setTaskId(id).setTitle(title).setDesc(title).setTarget(1)
                .setReward(10).setType(1).setStatus(status).setState(state).build());
    }

    /** The task buttons of the list's rows, by task title. */
    private static Map<String, TaskButton> buttons(RecyclerView list) {
        // 20000 pixels of height leaves room for every row, so none stays unbound; the layout is
        // redone on each call because rows arrive after the first one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        Map<String, TaskButton> out = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the task container give null, which the loop condition skips.
            ViewGroup rows = list.getChildAt(i).findViewById(R.id.holder_task_rows);
            for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                View row = rows.getChildAt(r);
                // Titles are the keys, so two tasks with the same title would keep only the last
                // one's button.
                out.put(((TextView) row.findViewById(R.id.holder_task_item_title)).getText().toString(),
                        row.findViewById(R.id.holder_task_item_btn));
            }
        }
        return out;
    }

    @Test
    public void eachTaskRowShowsItsStateButton() throws Exception {
        Map<Long, TaskProto.TaskInfo> tasks = new LinkedHashMap<>();
        task(tasks, 601, "每日签到", 3, 2);
        task(tasks, 602, "试玩新游", 2, 8);
        task(tasks, 603, "分享游戏", 0, 4);
        task(tasks, 604, "评论游戏", 1, 0);
        // Written before the tab exists, so the fragment's first request gets all four tasks.
        standIn.server.written().put("task:" + UIN, tasks);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.mine_recycler_view);
        // Waits for exactly four buttons, one per seeded task; fewer means the rows have not
        // arrived yet.
        AppStart.await(() -> buttons(list).size() == 4);

        Map<String, TaskButton> b = buttons(list);
        assertEquals("已领奖", b.get("每日签到").getStateString());
        assertEquals(View.VISIBLE, b.get("每日签到").findViewById(R.id.task_btn_has_got_reward).getVisibility());
        assertEquals(View.GONE, b.get("每日签到").findViewById(R.id.task_btn_do).getVisibility());
        assertEquals("未抽奖", b.get("试玩新游").getStateString());
        assertEquals(View.VISIBLE, b.get("试玩新游").findViewById(R.id.task_btn_not_get_reward).getVisibility());
        assertEquals(View.GONE, b.get("试玩新游").findViewById(R.id.task_btn_has_got_reward).getVisibility());
        // States 4 and 0 fall into the same default case, so both must show the to-do button.
        for (String other : new String[]{"分享游戏", "评论游戏"}) {
            assertEquals("未完成", b.get(other).getStateString());
            assertEquals(View.VISIBLE, b.get(other).findViewById(R.id.task_btn_do).getVisibility());
            assertEquals(View.GONE, b.get(other).findViewById(R.id.task_btn_not_get_reward).getVisibility());
        }
    }
}
