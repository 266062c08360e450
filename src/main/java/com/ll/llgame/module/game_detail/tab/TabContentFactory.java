package com.ll.llgame.module.game_detail.tab;

import android.content.Context;

import com.game.proto.GameProto2;
import com.ll.llgame.module.game_detail.model.TabItem;
import com.ll.llgame.module.game_detail.widget.GameInfoLayout;

import java.util.List;

/**
 * Builds the header, tab items and info widgets, all from the same soft data and extended app
 * info.
 */
public interface TabContentFactory {
    GameInfoLayout.HeaderInfo createHeader(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);

    List<TabItem> createTabItems(GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);

    List<GameInfoLayout.SoftInfoItem> createWidgets(Context context, GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo);
}
