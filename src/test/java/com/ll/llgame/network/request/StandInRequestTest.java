package com.ll.llgame.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.common.proto.net.RequestSender;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.protocol.pb.AppSettingProto;
import com.game.proto.net.RequestCallback;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Function;

import app.config.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class StandInRequestTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
    }

    /** Sends through the app's request class and waits for its callback on the main thread. */
    private static ApiResponse call(Function<RequestCallback, Boolean> send) throws Exception {
        ApiResponse[] out = new ApiResponse[1];
        boolean[] success = new boolean[1];
        assertTrue(send.apply(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                success[0] = true;
                out[0] = response;
            }

            @Override
            public void onFailure(ApiResponse response) {
                out[0] = response;
            }
        }));
        for (int i = 0; i < 500 && out[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(out[0].code == ApiResponse.CODE_OK, success[0]);
        return out[0];
    }

    @Test
    public void initAndConfigGetParsedBodiesFromTheStandIn() throws Exception {
        ApiResponse init = call(InitRequest::sendInitRequest);
        assertEquals(ApiResponse.CODE_OK, init.code);
        assertEquals("欢迎使用游戏中心", ((HomePageProto.HomePageRes) init.data).getInitRes().getNotice());

        ApiResponse config = call(ConfigRequest::sendConfigRequest);
        UpdateProto.ConfigRes res = ((UpdateProto.UpdateRes) config.data).getConfigRes();
        assertTrue(res.getItemsCount() > 0);
    }

    @Test
    public void withTheServerStoppedTheCallEndsInFailureNoNetwork() throws Exception {
        server.stop();
        ApiResponse init = call(InitRequest::sendInitRequest);
        assertEquals(ApiResponse.CODE_NO_NET, init.code);
    }

    @Test
    public void everyUrlPointsAtTheStandIn() throws Exception {
        for (Field f : UrlConfig.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                String url = (String) f.get(null);
                assertTrue(f.getName() + " " + url, url == null || !url.contains("://") || url.startsWith(server.getAddress()));
            }
        }
    }

    public static class HostActivity extends Activity implements ActivityHost {
    }

    @Test
    public void aFinishedHostDropsTheReply() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        boolean[] called = new boolean[1];
        RequestCallback inner = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                called[0] = true;
            }

            @Override
            public void onFailure(ApiResponse response) {
                called[0] = true;
            }
        };
        host.finish();
        assertTrue(InitRequest.sendInitRequest(new CallbackAdapter(inner, host)));
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(called[0]);
        assertEquals(ApiResponse.CODE_OK, call(cb -> InitRequest.sendInitRequest(new CallbackAdapter(cb, null))).code);
    }

    @Test
    public void appSettingsNeedALoginThenAnswerTheUsersData() throws Exception {
        byte[] body = AppSettingProto.AppSettingMsg.newBuilder().setPlatformType(0).setMsgType(7)
                .setGetAll(AppSettingProto.AppSettingGetAllReq.getDefaultInstance()).build().toByteArray();
        UserInfoManager.clearUserInfo();
        assertEquals(ApiResponse.CODE_NEED_LOGIN, call(cb -> RequestSender.getInstance()
                .send(UrlConfig.homePageUrl, RequestBuilder.buildRequest(1507, body).toByteArray(), cb)).code);

        UserInfo user = new UserInfo();
        user.setUin(10001);
        user.setLoginKey("key");
        UserInfoManager.saveUserInfo(user);
        ApiResponse r = call(cb -> RequestSender.getInstance()
                .send(UrlConfig.homePageUrl, RequestBuilder.buildRequest(1507, body).toByteArray(), cb));
        assertEquals(1, ((AppSettingProto.AppSettingMsg) r.data).getUserData().getVipLevel());
    }
}
