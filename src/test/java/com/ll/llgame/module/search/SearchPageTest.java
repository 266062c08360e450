/*
 * Exercises SearchMainActivity against the server of the StandIn rule. The cases are hot words and
 * name suggestions while typing, a search of the hint when the field is empty, and suggestions
 * that arrive after a search. The rest are result rows opening the game detail, the wished-game
 * form after a search with no results, the search history and the recommended grid. The adapter
 * helper measures and lays out a list at 480 by 2000 pixels on every call before returning its
 * adapter, so rows that came in since the last call are bound; the tests call it again inside
 * their waits for that reason. One test replaces the server's handler for the hot words command
 * and holds its reply on a latch, so that the search is made before that reply is sent.
 */
package com.ll.llgame.module.search;

import com.ll.llgame.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.module.search.model.FuzzyNameItem;
import com.ll.llgame.module.search.model.SearchKeyItem;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;


/** B4: the search page shows hot words, names while typing, and searches the hint when the field is empty. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Delegates to AppStart.await, where GameTabFeedTest uses AppStart.waitMain.
     */
    private static void await(BooleanSupplier done) throws Exception {
        AppStart.await(done);
    }

    /**
     * The layout runs before the adapter is returned, so after rows arrive a further call binds
     * views for them; the cast throws ClassCastException for an adapter of any other type.
     */
    private static c_2<?, ?> adapter(SearchMainActivity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (c_2<?, ?>) list.getAdapter();
    }

    @Test
    public void hotWordsTipsAndHintSearch() throws Exception {
        // The hint 征途 is passed in the intent; it is the word the empty-field search below has to
        // look up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.INTENT_KEY_OF_SEARCH_HINT, "征途");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        c_2<?, ?> keys = adapter(activity, R.id.search_key_list);
        // Waits for a SearchKeyItem row in the key list before anything is typed.
        await(() -> keys.getData().stream().anyMatch(r -> r instanceof SearchKeyItem));

        EditText input = activity.findViewById(R.id.search_input_edit);
        // Setting the text is enough to ask for suggestions; no button is pressed.
        input.setText("萌");
        c_2<?, ?> tips = adapter(activity, R.id.search_tips_list);
        await(() -> tips.getData().stream().anyMatch(r -> r instanceof FuzzyNameItem));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tips_list).getVisibility());

        // With the field emptied, the search button searches the hint: each result must be a
        // DownloadButtonItem, or the cast throws, and each name must contain 征途.
        input.setText("");
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        c_2<?, ?> results = adapter(activity, R.id.search_result_list);
        // At least two results are needed, so the loop checks more than one row.
        await(() -> results.getData().size() >= 2);
        for (Object row : results.getData()) {
            assertTrue(((DownloadButtonItem) row).getData().getBase().getAppName().contains("征途"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result_list).getVisibility());
    }

    @Test
    public void aLateSuggestionLeavesTheResultsOnTop() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_input_edit);
        // typing asks for suggestions; searching at once lets their reply come after the search
        input.setText("星");
        // The search is pressed right after typing, so the suggestion request for 星 is still
        // unanswered when the search starts.
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        c_2<?, ?> results = adapter(activity, R.id.search_result_list);
        await(() -> !results.getData().isEmpty());
        // A real-time pause lets the late suggestion reply arrive; idling the main looper then
        // runs what it posted, and the tips list must still be GONE.
        Thread.sleep(600);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.search_tips_list).getVisibility());
        // a new word's suggestions come over the results
        input.setText("星际");
        // A new word must still bring the tips list up, so the late reply being kept hidden does
        // not block later suggestions.
        await(() -> activity.findViewById(R.id.search_tips_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aResultRowOpensItsGame() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("王者");
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        c_2<?, ?> results = adapter(activity, R.id.search_result_list);
        await(() -> !results.getData().isEmpty());
        ((RecyclerView) activity.findViewById(R.id.search_result_list)).getChildAt(0).performClick();
        // Read from the activity's shadow, which records the activities it started; 21 is the id
        // of the first result for 王者.
        Intent detail = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("module.game_detail.GameDetailActivity", detail.getComponent().getClassName());
        assertEquals(21L, detail.getLongExtra("INTENT_KEY_ID", 0));
    }

    @Test
    public void aSearchWithoutResultsOffersTheWishedGameForm() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("无此游戏");
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        EditText name = activity.findViewById(R.id.apply_new_game_input_game_name);
        // isShown is true only when the view and all its parents are visible and attached, so this
        // waits until the form appears after the empty result.
        await(name::isShown);
        // The form's name field is filled with the searched word.
        assertEquals("无此游戏", name.getText().toString());
        ((EditText) activity.findViewById(R.id.apply_new_game_input_contact_way)).setText("qq 12345");
        activity.findViewById(R.id.apply_new_game_submit).performClick();
        // Idling lets the submit's main-thread work run before the form is checked to be hidden.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(name.isShown());
    }

    @Test
    public void clearingTheHistoryLeavesEachKeywordShownOnce() throws Exception {
        // The history is stored as a JSON array of one keyword before the activity is built, so it
        // is there when the key list is first filled.
        com.xxlib.utils.preference.PreferenceHelper.putString("KEY_SEARCH_HISTORY_LIST", "[\"萌宠\"]");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_key_list);
        // The wait needs at least three key rows and the history's delete button bound, and it
        // lays the list out again on each check.
        await(() -> adapter(activity, R.id.search_key_list).getData().size() >= 3
                && list.findViewById(R.id.search_history_delete) != null);
        list.findViewById(R.id.search_history_delete).performClick();
        // The delete asks for confirmation in a dialog; the confirm button is clicked on the
        // latest dialog shown.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        // The wait ends once no delete button is bound any more.
        await(() -> adapter(activity, R.id.search_key_list) != null && list.findViewById(R.id.search_history_delete) == null);
        c_2<?, ?> keys = adapter(activity, R.id.search_key_list);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof com.ll.llgame.module.search.view.widget.SearchKeyHolder) {
                // Adapter positions count header rows, so headerRows() is subtracted to reach the
                // data index; with one header row, adapter position 1 is data index 0.
                SearchKeyItem item = (SearchKeyItem) keys.getData().get(row.getAdapterPosition() - keys.headerRows());
                // A keyword shown twice would give more child views in search_key_layout than the
                // item has keywords, so equal counts mean each keyword is shown once.
                assertEquals(item.getKeywords().size(),
                        ((android.view.ViewGroup) row.itemView.findViewById(R.id.search_key_layout)).getChildCount());
                rows++;
            }
        }
        // At least one SearchKeyHolder must have been checked, so the loop cannot pass by finding
        // none.
        assertTrue(rows > 0);
    }

    @Test
    public void aSearchBeforeTheHotWordsArriveShowsEachStoredKeywordOnce() throws Exception {
        com.xxlib.utils.preference.PreferenceHelper.putString("KEY_SEARCH_HISTORY_LIST", "[\"萌宠\"]");
        // the hot words reply is held until the search has been made
        java.util.concurrent.CountDownLatch searched = new java.util.concurrent.CountDownLatch(1);
        // The handler blocks on the latch, so the reply for this command waits until the search
        // has been clicked; the reply carries result 0 and nothing else.
        standIn.server.on(null, 1521, 5, (header, body, server) -> {
            searched.await();
            return StandInServer.Reply.ok(com.game.proto.SearchData.SearchProto.newBuilder().setResult(0).build());
        });
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("王者");
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        // Releasing the latch only after the click makes sure the search was made before the hot
        // words reply is sent.
        searched.countDown();
        c_2<?, ?> keys = adapter(activity, R.id.search_key_list);
        await(() -> keys.getData().stream().anyMatch(r -> r instanceof SearchKeyItem && ((SearchKeyItem) r).getType() == 500002));
        // The history is read from the last key row: 王者 comes before the stored 萌宠, and each
        // appears once.
        SearchKeyItem history = (SearchKeyItem) keys.getData().get(keys.getData().size() - 1);
        assertEquals(java.util.Arrays.asList("王者", "萌宠"), history.getKeywords());
    }

    @Test
    public void theRecommendedGridBoundAgainKeepsOneSpacing() throws Exception {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_key_list);
        RecyclerView[] grid = new RecyclerView[1];
        // Each check lays the list out again and keeps the inner recycler_view of the last
        // AiRecommendHolder child found; the wait ends once one has been found.
        await(() -> {
            adapter(activity, R.id.search_key_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof com.ll.llgame.module.search.view.widget.AiRecommendHolder) {
                    grid[0] = list.getChildAt(i).findViewById(R.id.recycler_view);
                }
            }
            return grid[0] != null;
        });
        // each bind again (a new list of rows) must not widen the gaps between the games
        list.getAdapter().notifyDataSetChanged();
        adapter(activity, R.id.search_key_list);
        list.getAdapter().notifyDataSetChanged();
        adapter(activity, R.id.search_key_list);
        assertEquals(1, grid[0].getItemDecorationCount());
    }
}
