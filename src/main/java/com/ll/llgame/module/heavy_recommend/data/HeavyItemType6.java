/*
 * Heavy-recommend item whose only difference from its base is g returning 6.
 */
package com.ll.llgame.module.heavy_recommend.data;

/**
 * item 类型6.
 */

public final class HeavyItemType6 extends BaseHeavyItem {
    @Override
    public int g() {
        return 6;
    }
}
