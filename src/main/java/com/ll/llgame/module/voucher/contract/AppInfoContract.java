/*
 * Declares read access to an app's package name and display name.
 */
package com.ll.llgame.module.voucher.contract;

public interface AppInfoContract {
    interface AppInfo {
        String getPackageName();

        String getAppName();
    }
}
