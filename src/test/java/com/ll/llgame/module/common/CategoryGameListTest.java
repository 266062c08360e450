/*
 * Starts CommonCategoryGameListActivity with a title and category id 11. It waits for at least one
 * game row and checks that the first rendered row shows the first item's app name. It then
 * attaches a separate CategoryGamePresenterImpl to the same activity and loads two pages of size
 * 2. The first ids of those pages are compared with rows 0 and 2 of the activity's adapter, so the
 * presenter's offsets must line up with the activity's own listing.
 */
package com.ll.llgame.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.common.presenter.CategoryGamePresenterImpl;

import java.util.ArrayList;
import java.util.List;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.main.item.DownloadButtonItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B1: one category's games, loaded from the stand-in page by page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGameListTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Waits through AppStart.waitMain until the adapter holds at least rows items; holding more
     * than that also satisfies it.
     */
    private static void settle(c_2<?, ?> adapter, int rows) throws Exception {
        AppStart.waitMain(() -> adapter.getData().size() >= rows);
    }

    @Test
    public void categoryListLoadsItsGamesAndPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCategoryGameListActivity.class)
                .putExtra("INTENT_KEY_OF_TITLE", "角色扮演")
                .putExtra("INTENT_KEY_OF_CATEGORY_ID", 11L);
        ActivityController<CommonCategoryGameListActivity> controller =
                Robolectric.buildActivity(CommonCategoryGameListActivity.class, intent).setup();
        CommonCategoryGameListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.common_game_list_recycle_view);
        // An exact 480 by 4000 layout gives the RecyclerView room to create row views, since
        // Robolectric lays nothing out unless asked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        c_2<?, ?> adapter = (c_2<?, ?>) list.getAdapter();
        settle(adapter, 1);
        assertTrue(adapter.getData().size() > 0);
        DownloadButtonItem first = (DownloadButtonItem) adapter.getData().get(0);
        assertTrue(first.getData().getBase().getAppName().length() > 0);
        // Laid out again after the data arrived, so row 0 is bound to the first item before its
        // name is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        TextView name = list.getChildAt(0).findViewById(R.id.common_widget_game_list_item_name);
        assertEquals(first.getData().getBase().getAppName(), name.getText().toString());

        // pages of 2: the second page starts where the first ended
        CategoryGamePresenterImpl presenter = new CategoryGamePresenterImpl();
        presenter.attachView(activity);
        List<List<?>> pages = new ArrayList<>();
        // Page 0 uses offset 0 and page 1 uses offset 2. The wait pages.size() > offset / 2
        // therefore becomes size > 0, then size > 1, so each pass waits for its own page before
        // sending the next request.
        for (int page = 0; page < 2; page++) {
            int offset = page * 2;
            // Passes category 11, the offset, page size 2 and 1. The callback stores the delivered
            // list, or null from the no-argument a, so a failed page still ends the wait.
            presenter.loadPage(11L, offset, 2, 1, new e_2<Object>() {
                public void a(List<?> items) { pages.add(items); }
                public void a() { pages.add(null); }
            });
            AppStart.waitMain(() -> pages.size() > offset / 2);
        }
        assertEquals(2, pages.get(0).size());
        assertEquals(first.getData().getId(), ((DownloadButtonItem) pages.get(0).get(0)).getData().getId());
        // Index 2 is where a two-row first page ends, so the second page must start with the
        // activity's third item.
        assertEquals(((DownloadButtonItem) adapter.getData().get(2)).getData().getId(),
                ((DownloadButtonItem) pages.get(1).get(0)).getData().getId());
    }
}
