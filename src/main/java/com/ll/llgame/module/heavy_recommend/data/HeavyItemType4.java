/*
 * Heavy-recommend item whose only difference from its base is g returning 4.
 */
package com.ll.llgame.module.heavy_recommend.data;

/**
 * item 类型4.
 */

public final class HeavyItemType4 extends BaseHeavyItem {
    @Override
    public int g() {
        return 4;
    }
}
