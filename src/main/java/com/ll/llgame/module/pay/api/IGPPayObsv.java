/*
 * A single-method callback that receives a GPPayResult.
 */
package com.ll.llgame.module.pay.api;

/** Told once when a top-up ends (paid or not). */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
