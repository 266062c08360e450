package com.ll.llgame.backsdk;

/**
 * App-wide settings read at start: which server environment the URLs point at, and the state of the
 * upgrade check (whether a newer version was found, shown as the red dot of the settings entrance).
 */
public final class AppConfig {

    /** When true, the URL environment comes from the "KEY_TEST_SWITCH_URL" preference (a test build). */
    public static boolean testSwitchEnabled = false;

    /** True while the URLs point at the test environment. */
    public static boolean isTestUrl = false;

    /** Whether this build may ask the server for an upgrade. */
    public static boolean upgradeCheckEnabled = true;

    private static volatile boolean hasUpdate;

    private AppConfig() {
    }

    public static boolean canCheckUpgrade() {
        return upgradeCheckEnabled;
    }

    /** A newer version was found by the last upgrade check. */
    public static boolean hasUpdate() {
        return hasUpdate;
    }

    public static void setHasUpdate(boolean update) {
        hasUpdate = update;
    }
}
