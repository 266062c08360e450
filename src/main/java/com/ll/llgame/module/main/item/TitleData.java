/*
 * Adds only constructors to RecommendModuleTitleData; the one-argument form is a shortcut for
 * setTitle.
 */
package com.ll.llgame.module.main.item;

/**
 * The title of a feed section (猜你喜欢 ...), shown by RecommendModuleTitle like a recommend
 * module's title.
 */
public class TitleData extends RecommendModuleTitleData {

    public TitleData() {
    }

    public TitleData(String title) {
        setTitle(title);
    }
}
