/*
 * Heavy-recommend item whose only difference from its base is g returning 2.
 */
package com.ll.llgame.module.heavy_recommend.data;

/**
 * item 类型2.
 */

public final class HeavyItemType2 extends BaseHeavyItem {
    @Override
    public int g() {
        return 2;
    }
}
