/*
 * Drives SubmitView inside a bare Robolectric activity through three submits: one without a game
 * name, one without a contact, then one with both. After each submit it reads the latest toast. At
 * the end it reads the list that the StandIn rule's server recorded under wished_game:10001, which
 * uses the same 10001 given to the rule. clickSubmit idles the main looper after every click, so
 * toasts and posted work are finished before the assertions read them.
 */
package com.ll.llgame.module.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ll.llgame.AppStart;
import com.ll.llgame.R;
import com.ll.llgame.module.reservation.view.submit.SubmitView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** G5: the reservation submit form needs the game name and the contact, then reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubmitViewTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    @Test
    public void gameNameAndContactAreBothRequired() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubmitView view = new SubmitView(activity);
        view.setContact("qq 12345");
        // The contact is set but the game name field is still empty, so the game-name toast is the
        // one expected.
        clickSubmit(view);
        assertEquals("游戏名不能为空", ShadowToast.getTextOfLatestToast());
        view.getEtGameName().setText("星际远征");
        view.setContact("");
        clickSubmit(view);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        view.setContact("qq 12345");
        clickSubmit(view);
        // The write reaches the server asynchronously, so waiting for a non-empty list keeps the
        // size check from racing it; size 1 also shows that the two refused submits added nothing.
        AppStart.waitMain(() -> standIn.server.written().get("wished_game:10001") != null
                && !((List<?>) standIn.server.written().get("wished_game:10001")).isEmpty());
        List<?> wished = (List<?>) standIn.server.written().get("wished_game:10001");
        assertTrue(wished != null && wished.size() == 1);
    }

    private static void clickSubmit(SubmitView view) {
        view.findViewById(R.id.apply_new_game_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
