/*
 * One class serves both roles: the type given at construction is returned unchanged, a single
 * entrance keeps its banner, and the row holds its entrances as child MainItemModel objects.
 */
package com.ll.llgame.module.main.item;

import com.app.proto.BannerProto;
import com.chad.library.a.a.c.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the game tab's feed that shows a banner record: a quick entrance. As the quick
 * entrance row (type 1002) it holds the entrances in getItems().
 */
public class MainItemModel extends c_2 {

    private final int type;
    private BannerProto.BannerItem banner;
    private final List<MainItemModel> items = new ArrayList<>();

    public MainItemModel(int type) {
        this.type = type;
    }

    public BannerProto.BannerItem getBanner() {
        return banner;
    }

    /**
     * Returns this so that construction and setBanner can be chained.
     */
    public MainItemModel setBanner(BannerProto.BannerItem banner) {
        this.banner = banner;
        return this;
    }

    /**
     * The live list is returned, so callers add entrances to it directly; it is never replaced.
     */
    public List<MainItemModel> getItems() {
        return items;
    }

    @Override
    public int g() {
        return type;
    }
}
