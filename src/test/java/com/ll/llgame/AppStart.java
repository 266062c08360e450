/*
 * Test helpers that start the app against a local StandInServer and drive it. The server's address
 * goes into the system property named by UrlConfig.STAND_IN_PROPERTY, and the launcher activity is
 * looked up from the manifest. Logins are stored through UserInfoManager. Requests and background
 * work are awaited by idling Robolectric's main looper. Callers begin with standIn or the StandIn
 * rule and end with stop, which clears the property and the stored user.
 */
package com.ll.llgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.stub.server.StandInServer;
import com.xxlib.utils.AppContext;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.config.UrlConfig;

/** The app's start as a launcher does it, against the stand-in server. */
public final class AppStart {
    private AppStart() {
    }

    /** Starts the stand-in server and points the app's URL setting at it (before the Application starts). */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        return server;
    }

    /** The intent a launcher sends: MAIN/LAUNCHER of this package, resolved to the manifest's activity. */
    public static Intent launchIntent(Context app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        }
        // Names the resolved class explicitly, so the intent has a component that launcherClass
        // and Robolectric.buildActivity can use.
        return intent.setClassName(app.getPackageName(), info.activityInfo.name);
    }

    /** The launcher activity's class, or null while it is not in the build. */
    public static Class<? extends Activity> launcherClass(Context app) {
        try {
            // getComponent is never null here, because launchIntent always sets a class name. A
            // class that is not an Activity throws ClassCastException from asSubclass.
            return Class.forName(launchIntent(app).getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Whether the last {@link #send} was answered through onSuccess. */
    public static boolean succeeded;

    /** A test's start: app context, stand-in server, the app's URLs pointed at it. */
    public static StandInServer standIn() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        StandInServer server = startServer();
        // Called after startServer, so the property is already set when UrlConfig applies its
        // environment.
        UrlConfig.applyEnvironment(false);
        return server;
    }

    /** The stand-in for each test of a class: started before it (with uin logged in unless 0), stopped after. */
    public static final class StandIn extends ExternalResource {
        private final long uin;
        public StandInServer server;

        public StandIn(long uin) {
            this.uin = uin;
        }

        @Override
        protected void before() throws Exception {
            server = standIn();
            // A uin of 0 means no login, so tests using StandIn(0) run logged out.
            if (uin != 0) {
                login(uin, "key");
            }
        }

        @Override
        protected void after() {
            // ExternalResource runs after even when the test fails, so the server is stopped and
            // the state cleared in every case.
            stop(server);
        }
    }

    /** Stops the stand-in, clears the URL setting and the logged-in user. */
    public static void stop(StandInServer server) {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

    /** Stores a logged-in user as the login screen leaves it. */
    public static UserInfo login(long uin, String key) {
        UserInfo user = new UserInfo();
        user.setUin(uin);
        user.setLoginKey(key);
        UserInfoManager.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until done holds (about 15 s at most); answers whether it holds. */
    public static boolean waitMain(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1500 rounds, each a 10 ms sleep followed by one idle of the main looper,
        // about 15 s in all. The sleep gives other threads time to post, and the idle runs what
        // they posted.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a condition that became true on the last idle still counts.
        return done.getAsBoolean();
    }

    /** Runs the main looper until done holds; fails the test when it does not. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        Assert.assertTrue(waitMain(done));
    }

    /** Sends a request through the app's request class and waits for its callback. */
    public static ApiResponse send(Function<RequestCallback, Boolean> request) throws Exception {
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals.
        ApiResponse[] out = new ApiResponse[1];
        succeeded = false;
        // The request function must return true, or the test fails before any waiting.
        Assert.assertTrue(request.apply(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                succeeded = true;
                out[0] = response;
            }

            @Override
            public void onFailure(ApiResponse response) {
                out[0] = response;
            }
        }));
        // If the wait times out, send returns null rather than failing the test.
        waitMain(() -> out[0] != null);
        return out[0];
    }

    /** The body of {@link #send}'s answer. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Function<RequestCallback, Boolean> request) throws Exception {
        // An unchecked cast: a wrong T only fails where the caller uses the value.
        return (T) send(request).data;
    }
}
