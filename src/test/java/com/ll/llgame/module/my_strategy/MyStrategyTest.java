package com.ll.llgame.module.my_strategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.my_strategy.contract.Contract;
import com.ll.llgame.module.my_strategy.contract.MyStrategyPresenter;
import com.ll.llgame.module.my_strategy.model.StrategyItem;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/** G3: my strategies load page by page from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyStrategyTest {
    private StandInServer server;

    public static class Host extends Activity implements ActivityHost, Contract.View2 {
        @Override public ActivityHost getHost() { return this; }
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

    private static List<Object> page(MyStrategyPresenter p, int start, int count) throws Exception {
        List<Object> out = new ArrayList<>();
        boolean[] done = new boolean[1];
        p.requestData(start, count, new e_2<Object>() {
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
    public void myStrategiesPage() throws Exception {
        MyStrategyPresenter p = new MyStrategyPresenter(Robolectric.buildActivity(Host.class).setup().get());
        List<Object> first = page(p, 0, 1);
        assertEquals(1, first.size());
        assertEquals("新手入门攻略", ((StrategyItem) first.get(0)).getStrategyInfo().getTitle());
        assertEquals("舰队搭配推荐", ((StrategyItem) page(p, 1, 1).get(0)).getStrategyInfo().getTitle());
    }
}
