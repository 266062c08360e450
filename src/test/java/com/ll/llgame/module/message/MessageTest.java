package com.ll.llgame.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.item.CommentItem;
import com.ll.llgame.module.message.loader.CommentPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** G2: the user's comment messages show unread, and 全部已读 marks them read on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(10001);

    public static class Host extends Activity implements ActivityHost, MessageContract.MessageView {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showError() { }
        @Override public ActivityHost getDataSource() { return this; }
    }

    private static List<Object> load(CommentPresenter p) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        p.loadData(0, 20, new e_2<Object>() {
            @Override public void a(List<?> items) { out.addAll(items); done[0] = true; }
            @Override public void a() { done[0] = true; }
        });
        AppStart.waitMain(() -> done[0]);
        return out;
    }

    @Test
    public void commentsShowAndMarkRead() throws Exception {
        CommentPresenter presenter = new CommentPresenter(Robolectric.buildActivity(Host.class).setup().get());
        List<Object> items = load(presenter);
        assertEquals(1, items.size());
        assertEquals("评论了你的点评：说得很对", ((CommentItem) items.get(0)).getData().getContent());
        assertFalse(((CommentItem) items.get(0)).getData().getIsRead());
        presenter.onTypeSelected(0);
        AppStart.waitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("标为已读成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((CommentItem) load(presenter).get(0)).getData().getIsRead());
    }
}
