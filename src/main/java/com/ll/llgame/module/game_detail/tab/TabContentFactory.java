/*
 * Declares a factory that builds a detail page's parts from one soft-data message and its extended
 * app data: a bottom-bar header, the tab items, and the info widgets, the first and last needing a
 * Context.
 */
package com.ll.llgame.module.game_detail.tab;

import android.content.Context;

import com.game.proto.GameProto2;
import com.ll.llgame.module.game_detail.model.TabItem;
import com.ll.llgame.module.game_detail.widget.GameDetailContract;

import java.util.List;

public interface TabContentFactory {
    GameDetailContract.BottomBar createHeader(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);

    List<TabItem> createTabItems(GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);

    List<GameDetailContract.SoftInfoItem> createWidgets(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);
}
