/*
 * Abstract base for item-action handlers that keeps the supplied bill info behind a delegate. The
 * constructor stores the caller's BillInfo in the delegate. Subclasses then read the pay info and
 * order id through getDelegate, which forwards each call to that stored object.
 */
package com.ll.llgame.module.bill.income;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.module.bill.callback.BillContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BillPresenter implements BillContract.ItemActionListener {
    public static final Companion companion = new Companion(null);
    private BillInfoDelegate delegate = new BillInfoDelegate();

    public BillPresenter(BillContract.BillInfo billInfo) {
        this.delegate.setInfo(billInfo);
    }

    protected final BillInfoDelegate getDelegate() {
        return this.delegate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Forwards both getters to the wrapped info on every call. It throws if that info is null, for
     * example when the presenter was built with a null BillInfo.
     */
    public static final class BillInfoDelegate implements BillContract.BillInfo {
        private BillContract.BillInfo info;

        public final void setInfo(BillContract.BillInfo billInfo) {
            this.info = billInfo;
        }

        @Override
        public ActivityHost getPayInfo() {
            BillContract.BillInfo billInfo = this.info;
            Intrinsics.checkNotNull(billInfo);
            return billInfo.getPayInfo();
        }

        @Override
        public String getOrderId() {
            BillContract.BillInfo billInfo = this.info;
            Intrinsics.checkNotNull(billInfo);
            return billInfo.getOrderId();
        }
    }
}
