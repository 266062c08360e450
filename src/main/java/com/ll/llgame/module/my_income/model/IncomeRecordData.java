/*
 * Collects records into rows in arrival order and tracks the smallest record id seen.
 */
package com.ll.llgame.module.my_income.model;

import com.chad.library.a.a.c.c_2;
import com.proto.model.IncomeProto;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the wallet's income records: income rows (8801) and withdrawal rows (8802), and the
 * smallest record id, from which the next page is asked for.
 */
public class IncomeRecordData {
    private final List<c_2> rows = new ArrayList<>();
    private long minIncomeId;

    /** One record row; change type 1 or more is income, the rest withdrawals. */
    public static final class Row extends c_2 {
        private final IncomeProto.IncomeRecord record;

        public Row(IncomeProto.IncomeRecord record) {
            this.record = record;
        }

        public IncomeProto.IncomeRecord getRecord() {
            return record;
        }

        @Override
        public int g() {
            // For example, change type 2 gives 8801, while 0 or -1 gives 8802.
            return record.getChangeType() >= 1 ? 8801 : 8802;
        }
    }

    public IncomeRecordData add(IncomeProto.IncomeRecord record) {
        rows.add(new Row(record));
        // 0 means no record yet, so the first record sets the value and later ones keep the
        // minimum: ids 50, 42 and 47 give 42.
        minIncomeId = minIncomeId == 0 ? record.getId() : Math.min(minIncomeId, record.getId());
        return this;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<c_2> getRows() {
        return rows;
    }

    public long getMinIncomeId() {
        return minIncomeId;
    }
}
