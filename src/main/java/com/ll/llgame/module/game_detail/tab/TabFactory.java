/*
 * Builds one detail tab from a type code. Each of types 1 to 6 gets its own fragment and fixed
 * label. Types 1 to 3 take their count from softData, types 4 and 5 from appInfo, and type 6 has
 * no count. Each created fragment receives a Bundle holding both messages serialized to bytes, so
 * it can rebuild them itself. An unknown type yields an empty TabItem with no fragment and no
 * bundle.
 */
package com.ll.llgame.module.game_detail.tab;

import android.os.Bundle;

import com.game.proto.GameProto2;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.module.game_detail.model.TabItem;
import com.ll.llgame.module.game_detail.view.content.BaseSubFragment;
import com.ll.llgame.module.game_detail.view.content.CommentSubFragment;
import com.ll.llgame.module.game_detail.view.content.ExchangeSubFragment;
import com.ll.llgame.module.game_detail.view.content.GameDetailNoticeFragment;
import com.ll.llgame.module.game_detail.view.content.GameDetailRebateFragment;
import com.ll.llgame.module.game_detail.view.content.GiftSubFragment;
import com.ll.llgame.module.game_detail.view.content.SoftSubFragment;

public final class TabFactory {
    public static final TabFactory INSTANCE = new TabFactory();

    private TabFactory() {
    }

    public final TabItem createTab(int type, GameProto2.FuzzyData softData, GameProto2.SoftDataEx appInfo) {
        TabItem tabItem = new TabItem();
        // Stays null for any type outside 1 to 6, which is what skips the bundle step below.
        BaseSubFragment fragment = null;
        switch (type) {
            case 1:
                fragment = new CommentSubFragment();
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "点评", fragment));
                GameProto2.CommentInfo commentInfo = softData.getCommentInfo();
                tabItem.setCount(commentInfo.getCount());
                break;
            case 2:
                fragment = new GiftSubFragment();
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "礼包", fragment));
                GameProto2.GiftInfo giftInfo = softData.getGiftInfo();
                tabItem.setCount(giftInfo.getCount());
                break;
            case 3:
                fragment = new ExchangeSubFragment();
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "交易", fragment));
                GameProto2.ExchangeInfo exchangeInfo = softData.getExchangeInfo();
                tabItem.setCount(exchangeInfo.getCount());
                break;
            case 4:
                fragment = new SoftSubFragment();
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "社区", fragment));
                // appInfo may be null; the count then falls back to 0. For example, type 4 with no
                // appInfo gives count 0 and a bundle whose extended-data entry is null.
                GameProto2.CommunityInfo communityInfo = appInfo != null ? appInfo.getCommunityInfo() : null;
                tabItem.setCount(communityInfo != null ? communityInfo.getCount() : 0);
                break;
            case 5:
                fragment = new GameDetailNoticeFragment();
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "资讯", fragment));
                GameProto2.NewsInfo newsInfo = appInfo != null ? appInfo.getNewsInfo() : null;
                tabItem.setCount(newsInfo != null ? newsInfo.getCount() : 0);
                break;
            case 6:
                fragment = new GameDetailRebateFragment();
                // The count is left at whatever TabItem starts with, because no count is read for
                // this type.
                tabItem.setTabInfo(new TabIndicator.TabInfo(type, "详情", fragment));
                break;
        }
        // softData must be non-null whenever a fragment was created, because it is serialized here
        // for every tab type.
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_OF_GAME_SUB_SOFT_DATA", softData.toByteArray());
            // A null appInfo is stored as a null byte array, so receiving fragments must handle a
            // missing entry.
            bundle.putByteArray("KEY_OF_GAME_SUB_SOFT_DATA_EX", appInfo != null ? appInfo.toByteArray() : null);
            fragment.setBundle(bundle);
        }
        return tabItem;
    }
}
