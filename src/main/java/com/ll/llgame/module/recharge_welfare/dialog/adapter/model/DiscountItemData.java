/*
 * Immutable pay-channel row: payType and name are fixed at construction; the holder shows the
 * name, and BaseDiscountDialog hands the whole item to its PayListener when the row is tapped.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.model;

/** One way to pay the rest of a discount card in PayDiscountDialog (a pay channel row). */
public class DiscountItemData extends com.chad.library.a.a.c.c_2 {
    private final int payType;
    private final String name;

    public DiscountItemData(int payType, String name) {
        this.payType = payType;
        this.name = name;
    }

    public int getPayType() {
        return payType;
    }

    public String getName() {
        return name;
    }

    @Override
    public int g() {
        return 1;
    }
}
