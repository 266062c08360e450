package com.ll.llgame.module.pay.api;

/** Hears how a payment ended. */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
