/*
 * Wraps one purchase order for a record row; setDetail stores it and returns the row for chaining,
 * and getItem returns that same object, so both getters always agree.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;
import com.net.proto.AccountProto2;

/** One purchase record (item type 301). */
public class PurchaseRecordData extends c_2 {
    private AccountProto2.AccountDetailRequest detail;

    public AccountProto2.AccountDetailRequest getDetail() {
        return detail;
    }

    /**
     * PurchasePresenter builds one of these per order of a fetched page.
     */
    public PurchaseRecordData setDetail(AccountProto2.AccountDetailRequest detail) {
        this.detail = detail;
        return this;
    }

    /** The same order, as the record page's buttons read it. */
    public AccountProto2.AccountDetailRequest getItem() {
        return detail;
    }

    @Override
    public int g() {
        return 301;
    }
}
