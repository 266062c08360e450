/*
 * Wraps one game's FuzzyData and reads the name, icon, welfare line, discount and first category
 * from it on demand. The banner picture, description and server texts are set separately through
 * chained setters. The optional click listener is only stored here and handed back unchanged.
 */
package com.ll.llgame.module.main.item;

import android.view.View;

import com.game.proto.GameProto2;

/** The banner game of a recommend module: the game, its banner picture and texts. */
public class RecommendModuleBannerGameData {

    private final GameProto2.FuzzyData soft;
    /**
     * These text fields start empty, but their setters store null as given.
     */
    private String banner = "";
    private String desc = "";
    private String newServer = "";
    private String serverTime = "";
    private View.OnClickListener clickListener;

    public RecommendModuleBannerGameData(GameProto2.FuzzyData soft) {
        this.soft = soft;
    }

    public String getGameName() {
        return soft.getBase().getAppName();
    }

    public String getIcon() {
        return soft.getBase().getIcon().getUrl();
    }

    /** The game the download button acts on. */
    public GameProto2.FuzzyData getDownloadInfo() {
        return soft;
    }

    /** The button's extra text: the game's welfare line. */
    public String getExtraInfo() {
        // Read from the game data on every call rather than set separately.
        return soft.getWelfareDesc();
    }

    public float getDiscount() {
        // Without a discount this is 0f; with one, it is the rate as stored, e.g. 0.85.
        return soft.hasDiscount() ? soft.getDiscount().getRate() : 0f;
    }

    public String getCategory() {
        // Only the first category is used; a game with no categories gets an empty string instead
        // of an index error.
        return soft.getCategorysCount() > 0 ? soft.getCategorys(0).getName() : "";
    }

    public String getNewServer() {
        return newServer;
    }

    public RecommendModuleBannerGameData setNewServer(String newServer) {
        this.newServer = newServer;
        return this;
    }

    public String getServerTime() {
        return serverTime;
    }

    public RecommendModuleBannerGameData setServerTime(String serverTime) {
        this.serverTime = serverTime;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public RecommendModuleBannerGameData setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getBanner() {
        return banner;
    }

    public RecommendModuleBannerGameData setBanner(String banner) {
        this.banner = banner;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public RecommendModuleBannerGameData setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
