/*
 * Heavy-recommend item whose only difference from its base is g returning 3.
 */
package com.ll.llgame.module.heavy_recommend.data;

/**
 * item 类型3.
 */

public final class HeavyItemType3 extends BaseHeavyItem {
    @Override
    public int g() {
        return 3;
    }
}
