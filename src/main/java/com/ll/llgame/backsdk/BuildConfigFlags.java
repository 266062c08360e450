/*
 * Plain static switches that screens read to show or hide parts. The boolean fields are public and
 * mutable, while the two holder objects are final and fixed when the class loads, so their values
 * stay the same for the life of the process.
 */
package com.ll.llgame.backsdk;

/**
 * Build-time switches of this app build (the full store build: ads, downloads, item clicks and the
 * mine entrances on; no simple mode; agreement boxes start unticked).
 */
public final class BuildConfigFlags {

    /** No main ad and no float banner on the main screen. */
    public static boolean hideAds = false;
    /** No download bar on the game detail page. */
    public static boolean hideDownload = false;
    /** No download button on the gift detail page. */
    public static boolean hideDownloadBtn = false;
    /** No entrance grid in the mine tab. */
    public static boolean hideMineEntrance = false;
    /** No bottom bar on the account detail page. */
    public static boolean disableBottomBar = false;
    /** Rows of the account detail page do not open anything. */
    public static boolean disableItemClick = false;
    /** The reduced mine tab (no banner, no task list). */
    public static boolean isSimpleMode = false;
    /** The policy box of the register page starts ticked. */
    public static boolean isPolicyAgreedByDefault = false;
    /** The protocol box of the phone login page starts ticked. */
    public static boolean protocolAgreedByDefault = false;
    /** Banners of unknown type show the lower-version tip without checking for an upgrade. */
    public static boolean upgradeDisabled = false;

    /** Login through the unified account platform after the app's own login. */
    public static final Feature UNITY_LOGIN = new Feature(false);

    /** The QQ group shown on the game detail page. */
    public static final QqGroup qqGroup = new QqGroup("123456789");

    private BuildConfigFlags() {
    }

    /**
     * Wraps a fixed on/off value. Because the constructor is package-private, only code in this
     * package can create one, and the value cannot change afterwards.
     */
    public static final class Feature {
        private final boolean enabled;

        Feature(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Holds a group number as a string, fixed at construction.
     */
    public static final class QqGroup {
        private final String groupNumber;

        QqGroup(String groupNumber) {
            this.groupNumber = groupNumber;
        }

        public String getGroupNumber() {
            return groupNumber;
        }
    }
}
