package com.ll.llgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ll.stub.server.StandInServer;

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
        return intent.setClassName(app.getPackageName(), info.activityInfo.name);
    }

    /** The launcher activity's class, or null while it is not in the build. */
    public static Class<? extends Activity> launcherClass(Context app) {
        try {
            return Class.forName(launchIntent(app).getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
