/*
 * Holds the screenshot URLs for one detail row. The list is null until setImageUrls, which returns
 * this for chaining.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;

/** The account detail's screenshots (item type 103). */
public class AccountImages extends c_2 {
    private java.util.ArrayList<String> imageUrls;

    public java.util.ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public AccountImages setImageUrls(java.util.ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    @Override
    public int g() {
        return 103;
    }
}
