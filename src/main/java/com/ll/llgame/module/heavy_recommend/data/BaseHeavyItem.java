/*
 * Holds one RecommendItemData record for the heavy-recommend item types, which subclass it and
 * differ only in g; its d, e and f overrides all return false.
 */
package com.ll.llgame.module.heavy_recommend.data;

import com.app.proto.RecommendProto;
import com.chad.library.a.a.c.c_2;

public abstract class BaseHeavyItem extends c_2 {

    /**
     * Public as well as exposed through the accessors; it stays null until setData runs.
     */
    public RecommendProto.RecommendItemData data;

    public final RecommendProto.RecommendItemData getData() {
        return data;
    }

    public final void setData(RecommendProto.RecommendItemData data) {
        this.data = data;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }
}
