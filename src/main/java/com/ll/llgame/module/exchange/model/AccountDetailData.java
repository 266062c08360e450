/*
 * Wraps one AccountDetailInfo for the detail's head row and adds screen state of its own. That
 * state covers counter-offer permission, password and icon visibility, and a secondary password.
 * Most getters read straight through to detailInfo, so setDetailInfo must come first. The setters
 * return this for chaining.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;
import com.net.proto.AccountProto2;
import com.proto.model.AccountProto;

/** The account detail's head row (item type 101): the game, the small account, price, counter-offer. */
public class AccountDetailData extends c_2 {
    private AccountProto2.AccountDetailInfo detailInfo;
    private boolean counterOffer;
    private boolean passwordVisible;
    /**
     * The icon shows by default, while counter-offer and password visibility start false.
     */
    private boolean iconVisible = true;
    /**
     * Starts empty, not null.
     */
    private String secondaryPassword = "";

    public AccountDetailData setDetailInfo(AccountProto2.AccountDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        return this;
    }

    public AccountProto2.AccountDetailInfo getDetailInfo() {
        return detailInfo;
    }

    /** The goods id, which a counter-offer names. */
    public long getId() {
        // Reads through detailInfo, so calling it before setDetailInfo throws
        // NullPointerException.
        return detailInfo.getId();
    }

    public GameProto2.FuzzyData getSoftData() {
        return detailInfo.getGame();
    }

    public String getServiceName() {
        return detailInfo.getServerName();
    }

    /** What was spent on the account, in cents. */
    public long getConsumeAmount() {
        // Taken from getOriginalPrice. Both amounts are in cents, so an originalPrice of 5000
        // against a price of 3000 means 50.00 spent and 30.00 asked.
        return detailInfo.getOriginalPrice();
    }

    /** The asking price, in cents. */
    public long getPrice() {
        return detailInfo.getPrice();
    }

    public boolean canCounterOffer() {
        return counterOffer;
    }

    public AccountDetailData setCounterOffer(boolean counterOffer) {
        this.counterOffer = counterOffer;
        return this;
    }

    /** The small account on sale. */
    public AccountProto.GameUinInfo getGameUinInfo() {
        return detailInfo.getGameUinInfo();
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public AccountDetailData setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        return this;
    }

    public String getSecondaryPassword() {
        return secondaryPassword;
    }

    public AccountDetailData setSecondaryPassword(String secondaryPassword) {
        this.secondaryPassword = secondaryPassword;
        return this;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public AccountDetailData setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        return this;
    }

    @Override
    public int g() {
        return 101;
    }
}
