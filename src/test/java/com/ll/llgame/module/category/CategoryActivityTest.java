/*
 * Opens CategoryActivity and waits for its list adapter to hold three rows. It lays the list out
 * at a fixed size so the rows exist as child views, then clicks the first tag in the second row.
 * It checks that the started intent targets CommonCategoryGameListActivity with category id 11 and
 * that the category page finishes itself.
 */
package com.ll.llgame.module.category;

import com.ll.llgame.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** B1: the category page shows its tag grids; a tag opens that category's list and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    @Test
    public void tagOpensItsCategoryList() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.category_recycle_view);
        c_2<?, ?> adapter = (c_2<?, ?>) list.getAdapter();
        // Polls up to 150 times, 20 ms apart, about three seconds in all. Each pass runs queued
        // main-looper tasks so that results posted to the main thread are delivered, and the loop
        // stops as soon as three rows are present.
        for (int i = 0; i < 150 && adapter.getData().size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, adapter.getData().size());
        // Robolectric does no layout on its own; without this measure and layout the RecyclerView
        // has no children and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Child 1 is the second row, the first tag grid; row 0 holds the quick entrances.
        ViewGroup tags = list.getChildAt(1).findViewById(R.id.tag_container);
        TextView first = (TextView) tags.getChildAt(0);
        assertEquals("角色扮演", first.getText().toString());
        first.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would return a later start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonCategoryGameListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11L, next.getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));
        // The finish may be posted to the main looper, so the looper is drained before isFinishing
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
