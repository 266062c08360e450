/*
 * Container for one module: a title that stays null until set, and two lists that start empty and
 * are filled by callers through their getters. Only the title has a setter; the lists are never
 * replaced, so references taken earlier stay valid.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

import java.util.ArrayList;
import java.util.List;

/** One recommend module of the feed (type 1004): title, banner game (the first is shown), games. */
public class RecommendModuleItemModel extends c_2 {

    private RecommendModuleTitleData titleData;
    private final List<RecommendModuleBannerGameData> bannerGameList = new ArrayList<>();
    private final List<RecommendModuleNormalGameData> normalGameList = new ArrayList<>();

    public RecommendModuleTitleData getTitleData() {
        return titleData;
    }

    public RecommendModuleItemModel setTitleData(RecommendModuleTitleData titleData) {
        this.titleData = titleData;
        return this;
    }

    public List<RecommendModuleBannerGameData> getBannerGameList() {
        return bannerGameList;
    }

    public List<RecommendModuleNormalGameData> getNormalGameList() {
        return normalGameList;
    }

    @Override
    public int g() {
        return 1004;
    }
}
