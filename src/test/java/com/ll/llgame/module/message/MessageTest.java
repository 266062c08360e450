/*
 * Opens the message screens as standalone activities, with user 10001 given to the StandIn rule,
 * and reads their lists' rows straight from the adapters. noticeRows waits for the notice list,
 * withText finds a view by its text anywhere in the window, and rows gathers the rows of every
 * adapter-backed list in a view tree. The first test marks a notice read, then opens the screen
 * again to see that the change was kept on the server. The second moves the question-and-answer
 * screen to its second page and collects the rows of both tabs.
 */
package com.ll.llgame.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.message.item.AnswerItem;
import com.ll.llgame.module.message.item.CommentItem;
import com.ll.llgame.module.message.item.QuestionItem;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * G2: the message screen shows the user's notices unread, and its 标记为已读 marks them read on the stand-in;
 * the 问答攻略 page's tabs list the user's questions and answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    private static List<?> noticeRows(MyMessageActivity page) throws Exception {
        // A one-element array lets the lambda store the list it found, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        AppStart.await(() -> {
            list[0] = page.findViewById(R.id.fragment_common_list);
            // The view, its adapter and a non-empty o() collection each appear later, so all three
            // are checked on every poll.
            return list[0] != null && list[0].getAdapter() != null && !((c_2<?, ?>) list[0].getAdapter()).o().isEmpty();
        });
        return ((c_2<?, ?>) list[0].getAdapter()).o();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first: the view itself is checked first, then its children in order, so the first
        // match in layout order wins; null if nothing matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theMessageScreensMarkReadButtonMarksTheNotices() throws Exception {
        MyMessageActivity page = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        List<?> rows = noticeRows(page);
        assertEquals(1, rows.size());
        assertEquals("评论了你的点评：说得很对", ((CommentItem) rows.get(0)).getData().getContent());
        assertFalse(((CommentItem) rows.get(0)).getData().getIsRead());
        // withText returns null if the button text is absent, and the click then throws.
        withText(page.getWindow().getDecorView(), "标记为已读").performClick();
        AppStart.await(() -> "标为已读成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second activity loads the notices again from the server, so the read flag here shows
        // the mark was stored, not only displayed.
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertTrue(((CommentItem) noticeRows(again).get(0)).getData().getIsRead());
    }

    /** The rows of every list on screen. */
    private static void rows(View v, List<Object> out) {
        // Only c_2 adapters are read; other lists are passed over, but their children are still
        // searched.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof c_2) {
            out.addAll(((c_2<?, ?>) ((RecyclerView) v).getAdapter()).o());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            rows(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void theQaTabsListTheUsersQuestionsAndAnswers() throws Exception {
        MyQuestionAndAnswerActivity page = Robolectric.buildActivity(MyQuestionAndAnswerActivity.class).setup().get();
        List<String> asked = new ArrayList<>();
        List<String> answered = new ArrayList<>();
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.activity_common_view_pager)).setCurrentItem(1);
        AppStart.await(() -> {
            List<Object> all = new ArrayList<>();
            rows(page.getWindow().getDecorView(), all);
            // Both lists are cleared on every poll so that rows from an earlier attempt are not
            // counted twice.
            asked.clear();
            answered.clear();
            for (Object row : all) {
                if (row instanceof AnswerItem) {
                    // AnswerItem rows go into asked with their question's text, and QuestionItem
                    // rows into answered with the item's own text, as the expected lists below
                    // confirm.
                    asked.add(((AnswerItem) row).getAnswer().getQuestion().getContent());
                } else if (row instanceof QuestionItem) {
                    answered.add(((QuestionItem) row).getInfo().getContent());
                }
            }
            return asked.size() == 2 && answered.size() == 1;
        });
        assertEquals(List.of("星际远征的舰队怎么升级？", "幻境奇谭有几个结局？"), asked);
        assertEquals(List.of("先练护卫舰，前期生存能力最强"), answered);
    }
}
