/*
 * Checks whether a package is installed by asking the application's PackageManager for its info. A
 * lookup that throws NameNotFoundException means not installed. The one instance sits in a nested
 * holder class and is created when that holder is first loaded.
 */
package com.ll.llgame.backsdk;

import android.content.pm.PackageManager;

import com.xxlib.utils.ApplicationUtils;

/** Tells whether an app (e.g. QQ before opening a chat) is installed on the device. */
final class PackageChecker {
    private PackageChecker() {
    }

    boolean isInstalled(String pkgName) {
        try {
            // Flags 0 ask for no extra details, because only whether the lookup throws matters
            // here.
            ApplicationUtils.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static final class PackageCheckerHolder {
        private static final PackageChecker INSTANCE = new PackageChecker();

        private PackageCheckerHolder() {
        }

        static PackageChecker getInstance() {
            return INSTANCE;
        }
    }
}
