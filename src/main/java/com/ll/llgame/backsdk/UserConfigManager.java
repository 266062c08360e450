/*
 * Keeps the user's server-config settings in one process-wide instance: plain fields behind
 * getters and setters, a set of picked game ids and the last important game. isVip also depends on
 * the sign-in state in UserInfoManager, so it reads false while signed out, whatever was set.
 * String setters turn null into "", so the string getters never return null. The id set and the
 * important game are read and written under the instance's lock; the other fields are not.
 */
package com.ll.llgame.backsdk;

import java.util.HashSet;
import java.util.Set;

/**
 * The user's own settings from the server config: whether the user is in the weekly "精选" group
 * (vip), that group's title, description, tips and start time, the recommend title and its last
 * update time, the games picked for the user, and whether the apk-tail guide is on. Reached as
 * UserConfigManager.Companion.getInstance(), getInstance(), getManager() or holder.getInstance().
 */
public final class UserConfigManager {

    /**
     * Companion and holder are one object; its getInstance reads INSTANCE only when called, after
     * class initialization has finished, so it never sees null.
     */
    public static final Companion Companion = new Companion();
    public static final Companion holder = Companion;

    private static final UserConfigManager INSTANCE = new UserConfigManager();

    /**
     * The raw flag as last set; read it through isVip, which adds the login check.
     */
    private boolean vip;
    private boolean apkTailGuideEnabled;
    /** Seconds. */
    private long startTime;
    /** Seconds. */
    private long lastUpdateTime;
    private String title = "";
    private String desc = "";
    private String tips = "";
    private String titleName = "";
    /**
     * Ids of the games picked for the user; only touched inside synchronized methods.
     */
    private final Set<Long> selectedIds = new HashSet<>();

    private UserConfigManager() {
    }

    public static UserConfigManager getInstance() {
        return INSTANCE;
    }

    public static UserConfigManager getManager() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return UserInfoManager.getUserInfo().isLogined();
    }

    /** Only a logged-in user can be in the 精选 group. */
    public boolean isVip() {
        // Example: after setVip(true) while signed out this gives false; once the user logs in,
        // the same stored flag gives true without another setVip.
        return vip && isLoggedIn();
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isApkTailGuideEnabled() {
        return apkTailGuideEnabled;
    }

    public void setApkTailGuideEnabled(boolean enabled) {
        this.apkTailGuideEnabled = enabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips == null ? "" : tips;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName == null ? "" : titleName;
    }

    /** Whether the game was picked for this user (shown with the weekly card). */
    public synchronized boolean isSelected(long gameId) {
        // gameId is boxed into a Long, so it matches an id added by setSelected with the same
        // value.
        return selectedIds.contains(gameId);
    }

    /**
     * Adding an id already present, or removing one that is absent, leaves the set unchanged.
     */
    public synchronized void setSelected(long gameId, boolean selected) {
        if (selected) {
            selectedIds.add(gameId);
        } else {
            selectedIds.remove(gameId);
        }
    }

    /** The 精选 page's important game, kept from its last answer. */
    public synchronized com.game.proto.GameProto2.FuzzyData getImportantGame() {
        return importantGame;
    }

    /**
     * The reference is kept as given; null is allowed, and getImportantGame then returns null.
     */
    public synchronized void setImportantGame(com.game.proto.GameProto2.FuzzyData importantGame) {
        this.importantGame = importantGame;
    }

    private com.game.proto.GameProto2.FuzzyData importantGame;

    /**
     * A tap on a game's weekly card: opens the game's recharge welfare page (the card's welfare),
     * from the given page (1 the feed's heavy recommendation).
     */
    public void onWeeklyCardClick(com.game.proto.GameProto2.FuzzyData data, int from) {
        // Starts the welfare page from the application context rather than from a caller's
        // activity.
        com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity.start(com.xxlib.utils.ApplicationUtils.getContext(), data);
    }

    /**
     * Its private constructor means the static Companion and holder fields are the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public UserConfigManager getInstance() {
            return INSTANCE;
        }
    }
}
