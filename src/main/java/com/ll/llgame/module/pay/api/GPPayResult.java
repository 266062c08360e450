/*
 * A plain holder of the two values, with public mutable fields and no checks.
 */
package com.ll.llgame.module.pay.api;

/** How a top-up ended, as the pay center tells its observer: mErrCode 0 paid, else the pay state's code. */
public class GPPayResult {
    public int mErrCode;
    public String mOrderId;

    public GPPayResult(int errCode, String orderId) {
        this.mErrCode = errCode;
        this.mOrderId = orderId;
    }
}
