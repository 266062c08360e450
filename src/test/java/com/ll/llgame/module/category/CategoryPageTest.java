/*
 * Exercises CategoryPresenter with no activity. The test supplies a data provider whose
 * ActivityHost is null and registers an anonymous e_2 that records each delivered list, or null
 * from the no-argument a. The first delivery must hold three rows: a quick-entrance row with four
 * entrances, then a tag row starting with id 11, then a tag row of two tags.
 */
package com.ll.llgame.module.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.category.bean.CategoryListItem;
import com.ll.llgame.module.category.bean.CategoryQuickEntranceItem;
import com.ll.llgame.module.category.callback.CategoryContract;
import com.ll.llgame.module.category.presenter.CategoryPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** B1: the category page's quick entrances and tag grids come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void entrancesThenTagGroups() throws Exception {
        CategoryPresenter presenter = new CategoryPresenter();
        // The provider is set before onItemChanged starts the request, and it returns a null
        // ActivityHost.
        presenter.onDataChanged(new CategoryContract.CategoryDataProvider() {
            public ActivityHost getActivityHost() { return null; }
        });
        List<List<?>> pages = new ArrayList<>();
        presenter.onItemChanged(new e_2<Object>() {
            public void a(List<?> items) { pages.add(items); }
            public void a() { pages.add(null); }
        });
        // Only the first delivery is inspected. If the no-argument a fired first, that entry is
        // null and rows.size() throws NullPointerException.
        AppStart.waitMain(() -> !pages.isEmpty());
        List<?> rows = pages.get(0);
        assertEquals(3, rows.size());
        assertEquals(4, ((CategoryQuickEntranceItem) rows.get(0)).getQuickEntrances().size());
        CategoryListItem hot = (CategoryListItem) rows.get(1);
        assertEquals("角色扮演", hot.getCategoryList().get(0).getName());
        assertEquals(11, hot.getCategoryList().get(0).getId());
        assertTrue(((CategoryListItem) rows.get(2)).getCategoryList().size() == 2);
    }
}
