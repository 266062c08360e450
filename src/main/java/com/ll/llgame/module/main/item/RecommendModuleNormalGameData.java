/*
 * Pairs one game's FuzzyData, fixed at construction, with two optional listeners: one for a tap on
 * the row and one for the download button. Both start null and are set through chained setters, so
 * readers must allow for a missing listener.
 */
package com.ll.llgame.module.main.item;

import android.view.View;

import com.game.proto.GameProto2;

/** One game of a recommend module, with what a tap on it and on its download button do. */
public class RecommendModuleNormalGameData {

    private final GameProto2.FuzzyData softData;
    private View.OnClickListener clickListener;
    private View.OnClickListener downloadClickCallback;

    public RecommendModuleNormalGameData(GameProto2.FuzzyData softData) {
        this.softData = softData;
    }

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public RecommendModuleNormalGameData setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener getDownloadClickCallback() {
        return downloadClickCallback;
    }

    /**
     * Kept apart from clickListener, so a tap on the button can do something different from a tap
     * on the row.
     */
    public RecommendModuleNormalGameData setDownloadClickCallback(View.OnClickListener callback) {
        this.downloadClickCallback = callback;
        return this;
    }
}
