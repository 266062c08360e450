/*
 * Maps client pay types to the pay center's types.
 */
package com.ll.llgame.module.gp_pay.core;

/** Pay-type helpers of the pay center. */
public final class PayUtils {
    private PayUtils() {
    }

    /**
     * The pay center's pay type for a client pay type. The client's WeChat variants (512 app,
     * 131072 and 262146 H5 and mini program) are all WeChat (2) to the center; other types pass as they are.
     */
    public static int convertPayType(int payType) {
        // For example, 262146 becomes 2, while 2 itself or any other type, such as 4, comes back
        // unchanged.
        if (payType == 512 || payType == 131072 || payType == 262146) {
            return 2;
        }
        return payType;
    }
}
