/*
 * Binds a spacer row by setting a_5's minimum height, in pixels, to the integer the item holds, so
 * each spacer item can have a different height.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.module.heavy_recommend.data.RecommendSpaceItem;

public final class SpacerHolder extends d_2<RecommendSpaceItem> {
    public SpacerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void a(RecommendSpaceItem data) {
        super.a(data);
        a_5.setMinimumHeight(data.getData());
    }
}
