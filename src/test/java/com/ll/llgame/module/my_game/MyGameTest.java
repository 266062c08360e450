package com.ll.llgame.module.my_game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.e_2;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.view.fragment.MineFragment;
import com.ll.llgame.module.my_game.data.UserGameItemData;
import com.ll.llgame.module.my_game.presenter.UserSoftListPresenter;
import com.ll.llgame.module.my_game.view.UserGameListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * G4: my games lists the user's rights games from the stand-in; a row's report button opens the report form for its game.
 * The user game list pages the user's games from the offset it asks; the mine tab shows them too.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    private static TextView find(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRightsGameRowShowsItsGameAndItsReportButtonOpensTheReportForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewJumpManager.openMyGame(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        View decor = page.getWindow().getDecorView();
        AppStart.await(() -> find(decor, R.id.my_rights_game_list_item_name) != null);
        assertEquals("星际远征", find(decor, R.id.my_rights_game_list_item_name).getText().toString());
        TextView button = find(decor, R.id.my_rights_game_list_item_btn_1);
        assertEquals(page.getString(R.string.my_rights_game_report), button.getText().toString());

        button.performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals("ReportDiscountActivity", report.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("星际远征", report.getExtras().getString("GMAE_NAME"));
    }

    /** The names of the rows the presenter hands the user game list for one page from offset. */
    private static List<String> userGames(UserSoftListPresenter presenter, int offset) throws Exception {
        List<String> names = new ArrayList<>();
        boolean[] done = new boolean[1];
        presenter.loadGames(offset, 10, new e_2<Object>() {
            public void a(List<?> rows) {
                for (Object row : rows) {
                    names.add(((UserGameItemData) row).getGameInfo().getGame().getBase().getAppName());
                }
                done[0] = true;
            }

            public void a() {
                done[0] = true;
            }
        });
        AppStart.await(() -> done[0]);
        return names;
    }

    @Test
    public void theUserGameListAndTheMineTabShowTheUsersGames() throws Exception {
        UserGameListActivity page = Robolectric.buildActivity(UserGameListActivity.class).setup().get();
        UserSoftListPresenter presenter = new UserSoftListPresenter(page);
        assertEquals(List.of("幻境奇谭", "星际远征"), userGames(presenter, 0));
        assertEquals(List.of("星际远征"), userGames(presenter, 1));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment tab = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.mine_recycler_view);
        AppStart.await(() -> {
            list.measure(1080, 20000);
            list.layout(0, 0, 1080, 20000);
            return find(list, R.id.user_game_list_item_name) != null;
        });
        assertEquals("幻境奇谭", find(list, R.id.user_game_list_item_name).getText().toString());
    }
}
