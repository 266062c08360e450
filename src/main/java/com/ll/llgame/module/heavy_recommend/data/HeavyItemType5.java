/*
 * Heavy-recommend item whose only difference from its base is g returning 5.
 */
package com.ll.llgame.module.heavy_recommend.data;

/**
 * item 类型5.
 */

public final class HeavyItemType5 extends BaseHeavyItem {
    @Override
    public int g() {
        return 5;
    }
}
