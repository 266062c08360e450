package com.ll.llgame.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app (by package name) is installed. */
public final class AppInstallChecker {
    public static final Companion Companion = new Companion();
    private static final AppInstallChecker INSTANCE = new AppInstallChecker();

    public static final class Companion {
        private Companion() {
        }

        public AppInstallChecker getInstance() {
            return INSTANCE;
        }
    }

    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
