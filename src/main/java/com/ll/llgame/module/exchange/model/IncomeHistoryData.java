/*
 * Wraps one income record for a list row: fromRecord stores the record and hands back the same
 * object for chaining, and g always returns 1.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;
import com.proto.model.IncomeProto;

/** One row of the seller's income history (item type 1). */
public class IncomeHistoryData extends c_2 {
    private IncomeProto.IncomeRecord record;

    /**
     * Overwrites any earlier record; the record is kept as given, with null stored too.
     */
    public IncomeHistoryData fromRecord(IncomeProto.IncomeRecord record) {
        this.record = record;
        return this;
    }

    public IncomeProto.IncomeRecord getRecord() {
        return record;
    }

    @Override
    public int g() {
        return 1;
    }
}
