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
import com.ll.llgame.module.message.item.CommentItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** G2: the message screen shows the user's notices unread, and its 标记为已读 marks them read on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    private static List<?> noticeRows(MyMessageActivity page) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        AppStart.await(() -> {
            list[0] = page.findViewById(R.id.fragment_common_list);
            return list[0] != null && list[0].getAdapter() != null && !((c_2<?, ?>) list[0].getAdapter()).o().isEmpty();
        });
        return ((c_2<?, ?>) list[0].getAdapter()).o();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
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
        withText(page.getWindow().getDecorView(), "标记为已读").performClick();
        AppStart.await(() -> "标为已读成功".equals(ShadowToast.getTextOfLatestToast()));
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertTrue(((CommentItem) noticeRows(again).get(0)).getData().getIsRead());
    }
}
