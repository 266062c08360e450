/*
 * Adapts a single banner to AppListItem's list of items.
 */
package com.ll.llgame.module.main.view.widget;

import com.app.proto.BannerProto;
import com.ll.llgame.module.main.item.AppListItem;

import java.util.Collections;

/** The mine tab's banner (the home ads' mine_tab_banner), shown by the banner holder (type 1001). */
public class MineBanner extends AppListItem {

    public MineBanner setData(BannerProto.BannerItem banner) {
        // A null banner becomes an empty list, never a list holding null, so the holder gets zero
        // entries.
        setItems(banner == null ? Collections.emptyList() : Collections.singletonList(banner));
        return this;
    }
}
