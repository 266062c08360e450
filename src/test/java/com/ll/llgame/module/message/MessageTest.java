package com.ll.llgame.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.item.CommentItem;
import com.ll.llgame.module.message.loader.CommentPresenter;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/** G2: the user's comment messages show unread, and 全部已读 marks them read on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private StandInServer server;

    public static class Host extends Activity implements ActivityHost, MessageContract.MessageView {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showError() { }
        @Override public ActivityHost getDataSource() { return this; }
    }

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    private static List<Object> load(CommentPresenter p) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        p.loadData(0, 20, new e_2<Object>() {
            @Override public void a(List<?> items) { out.addAll(items); done[0] = true; }
            @Override public void a() { done[0] = true; }
        });
        for (int i = 0; i < 300 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("标为已读成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((CommentItem) load(presenter).get(0)).getData().getIsRead());
    }
}
