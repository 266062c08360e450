package com.ll.llgame.module.pay.api;

/** How a payment ended: mErrCode 0 paid (7 paid, already notified), others not paid. */
public class GPPayResult {
    public static final int CODE_PAID = 0;
    public static final int CODE_NOT_PAID = 1;

    public int mErrCode;
    public String mErrMsg;
    public String mOrderNo;

    public GPPayResult(int errCode, String errMsg, String orderNo) {
        this.mErrCode = errCode;
        this.mErrMsg = errMsg;
        this.mOrderNo = orderNo;
    }
}
