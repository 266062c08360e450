/*
 * Holds one StrategyProto.StrategyInfo for a list row. The overrides return fixed values: g gives
 * 11201, and f, e and d give false, true and true, whatever the stored info is.
 */
package com.ll.llgame.module.my_strategy.model;

import com.chad.library.a.a.c.c_2;
import com.app.proto.StrategyProto;

public final class StrategyItem extends c_2 {

    /**
     * Has no default and no null check. StrategyHolder dereferences it when binding and when
     * clicked, so it must be set before the item reaches the adapter.
     */
    public StrategyProto.StrategyInfo strategyInfo;

    @Override
    public int g() {
        return 11201;
    }

    public final StrategyProto.StrategyInfo getStrategyInfo() {
        return this.strategyInfo;
    }

    public final void setStrategyInfo(StrategyProto.StrategyInfo value) {
        this.strategyInfo = value;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean d() {
        return true;
    }
}
