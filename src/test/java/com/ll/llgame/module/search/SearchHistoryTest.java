/*
 * Runs SearchPresenter against a hand-made SearchContract.View whose key adapter is Rows. First it
 * fills the stored history, then a second presenter's start loads the page rows, and finally the
 * history is cleared through the dialog raised by a GameModels.PageEvent. The view records every
 * hot-word list it receives in hot and passes a copy to rows.a. Later checks read rows.getData()
 * and find the history row and the hot words by their positions from the end. The view object is
 * shared, so the first presenter is detached before the second attaches.
 */
package com.ll.llgame.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.search.model.SearchKeyItem;
import com.ll.llgame.module.search.presenter.SearchContract;
import com.ll.llgame.module.search.presenter.SearchPresenter;
import com.xxlib.utils.preference.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** B4: the search history kept in preferences: at most 10, newest first, cleared after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    /**
     * Rows overrides d so every holder wraps a plain View built from the parent's context, with no
     * layout resource involved.
     */
    static class Rows extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
        @Override
        protected d_2<?> d(ViewGroup parent, int viewType) {
            return new d_2<>(new android.view.View(parent.getContext()));
        }
    }

    @Test
    public void historyKeepsTenNewestFirstAndClearsAfterConfirm() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountCenter.get().setTopActivity(activity);
        Rows rows = new Rows();
        List<List<? extends com.chad.library.a.a.c.c_2>> hot = new ArrayList<>();
        SearchPresenter presenter = new SearchPresenter();
        SearchContract.View view = new SearchContract.View() {
            public void showEmpty() { }
            public void showHotWords(List<? extends com.chad.library.a.a.c.c_2> list) {
                hot.add(list);
                rows.a(new ArrayList<>(list));
            }
            public void showSearchTips(List<? extends com.chad.library.a.a.c.c_2> list) { }
            public void showResult(List<? extends com.chad.library.a.a.c.c_2> list) { }
            public ActivityHost getActivityHost() { return null; }
            public c_2<com.chad.library.a.a.c.c_2, ?> getSearchKeyAdapter() { return rows; }
        };
        presenter.attachView(view);
        // Worked trace: twelve calls leave k11 down to k2, since k0 and k1 fall off the cap of 10.
        // Calling k5 again moves it to the front instead of adding a copy, giving k5, k11, k10,
        // k9, k8, k7, k6, k4, k3, k2, so index 9 is still k2.
        for (int i = 0; i < 12; i++) {
            presenter.showHistory("k" + i);
        }
        presenter.showHistory("k5");
        JSONArray saved = new JSONArray(PreferenceHelper.getString("KEY_SEARCH_HISTORY_LIST"));
        assertEquals(10, saved.length());
        assertEquals("k5", saved.getString(0));
        assertEquals("k11", saved.getString(1));
        assertEquals("k2", saved.getString(9));

        // The page loads recommendations, hot words (from the stand-in) and the stored history.
        SearchPresenter page = new SearchPresenter();
        presenter.detachView();
        page.attachView(view);
        page.start();
        // Hot words come from the StandIn rule's server, so the test waits on the main looper for
        // the first delivery; exactly one list is expected, so start must not deliver them twice.
        AppStart.waitMain(() -> !hot.isEmpty());
        assertEquals(1, hot.size());
        SearchKeyItem history = (SearchKeyItem) rows.getData().get(rows.getData().size() - 1);
        // The last row is the history row with type 500002, the same type the final loop checks is
        // gone after clearing.
        assertEquals(500002, history.getType());
        assertEquals("k5", history.getKeywords().get(0));
        SearchKeyItem hotWords = (SearchKeyItem) rows.getData().get(rows.getData().size() - 3);
        assertEquals("征途", hotWords.getKeywords().get(0));

        EventBus.getDefault().post(new GameModels.PageEvent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming must store an empty string under KEY_SEARCH_HISTORY_LIST and also drop every
        // type-500002 row from rows.
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        assertEquals("", PreferenceHelper.getString("KEY_SEARCH_HISTORY_LIST"));
        for (com.chad.library.a.a.c.c_2 row : rows.getData()) {
            assertTrue(!(row instanceof SearchKeyItem) || ((SearchKeyItem) row).getType() != 500002);
        }
        page.detachView();
    }
}
