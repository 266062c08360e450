/*
 * Builds a CommonRecyclerView from Source, whose pages are generated in memory, and RowAdapter
 * inside a bare activity. It drives paging by scrolling to the end and laying out again. Loads and
 * binds run on the main looper, so show and layout must run before any assertion. The second test
 * checks that an empty first page leaves the status view in its no-data state.
 */
package com.ll.llgame.view.widget.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.view.widget.list.BaseListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonRecyclerViewTest {

    public static class Row extends com.chad.library.a.a.c.c_2 {
        final String name;
        Row(String name) { this.name = name; }
        @Override public int g() { return 1; }
    }

    public static class RowAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
        @Override
        protected d_2<?> d(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // A minimum height of 100 makes 15 rows about 1500 pixels, more than the 800-pixel
            // view, so later pages load only after scrolling.
            text.setMinHeight(100);
            return new d_2<Row>(text) {
                @Override public void a(Row row) {
                    super.a(row);
                    ((TextView) a_5).setText(row.name);
                }
            };
        }
    }

    /** Serves `pages` full pages of rows, then nothing. */
    static class Source extends BaseListAdapter<com.chad.library.a.a.c.c_2> {
        final int pages;
        final List<Integer> offsets = new ArrayList<>();
        Source(int pages) { this.pages = pages; }

        @Override protected void loadFirstPage(int count, LoadCallback<?> callback) { loadPage(count, 0, callback); }

        @Override protected void loadPage(int count, int offset, LoadCallback<?> callback) {
            offsets.add(offset);
            List<Row> rows = new ArrayList<>();
            // offset / count is the page index, so count must not be zero. With pages 2 and count
            // 15, offsets 0 and 15 each give 15 rows, while offset 30 gives page 2, which is not
            // below 2, so the list is empty.
            for (int i = 0; offset / count < pages && i < count; i++) rows.add(new Row("r" + (offset + i)));
            callback.onLoaded(rows);
        }
    }

    private CommonRecyclerView<?> show(Source source, b_2 status) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        status.a(activity);
        CommonRecyclerView<?> list = new CommonRecyclerView.Builder(activity, source, RowAdapter.class)
                .setStatusView(status).build();
        activity.setContentView(list.getView(), new ViewGroup.LayoutParams(480, 800));
        layout(list);
        return list;
    }

    private static void layout(CommonRecyclerView<?> list) {
        // Three rounds, each idling the main looper first, so work posted by one layout pass, such
        // as a page load, runs and is laid out by the next pass.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            View v = list.getView();
            v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 480, 800);
        }
    }

    @Test
    public void pagesUntilEmptyThenShowsNoMoreAndDispatchesClicks() {
        Source source = new Source(2);
        b_2 status = new b_2();
        CommonRecyclerView<?> list = show(source, status);
        c_2<?, ?> adapter = list.getAdapter();
        assertEquals(15, adapter.o().size());

        RecyclerView rv = list.getRecyclerView();
        for (int page = 0; page < 3; page++) {
            // Three trips to the end ask for offsets 15 and 30 after the first load at 0; the
            // empty third reply stops paging with 30 rows and the no-more footer.
            rv.scrollToPosition(adapter.a() - 1);
            layout(list);
        }
        assertEquals(30, adapter.o().size());
        assertEquals(List.of(0, 15, 30), source.offsets);
        assertEquals("没有更多了", adapter.getFooterText().toString());

        final int[] clicked = {-1};
        // A one-element array lets the lambda record the clicked position, and the cast selects
        // the listener overload of a.
        adapter.a((c_2.b_2) (a, view, position) -> clicked[0] = position);
        rv.scrollToPosition(0);
        layout(list);
        // Back at the top, the third child is expected to report position 2.
        rv.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }

    @Test
    public void emptyFirstPageShowsNoDataStatus() {
        b_2 status = new b_2();
        CommonRecyclerView<?> list = show(new Source(0), status);
        // The CharSequence cast picks that overload of a; the test then expects the no-data state,
        // an a() of 1, and this text stored for STATE_NO_DATA.
        status.a((CharSequence) "暂无点评");
        assertEquals(b_2.STATE_NO_DATA, status.getState());
        assertEquals(1, list.getAdapter().a());
        assertEquals("暂无点评", status.getStateText(b_2.STATE_NO_DATA).toString());
    }
}
