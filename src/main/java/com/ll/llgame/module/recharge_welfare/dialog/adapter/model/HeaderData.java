/*
 * Mutable title row: BaseDiscountDialog keeps a single instance and rewrites its title with
 * setTitle on every refresh instead of replacing the row.
 */
package com.ll.llgame.module.recharge_welfare.dialog.adapter.model;

/** The title above the pay channels of PayDiscountDialog. */
public class HeaderData extends com.chad.library.a.a.c.c_2 {
    private String title;

    public HeaderData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int g() {
        return 2;
    }
}
