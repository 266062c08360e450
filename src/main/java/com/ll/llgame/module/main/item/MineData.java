/*
 * Mutable snapshot for the mine tab's user card, filled through chained setters that each return
 * this. String setters turn null into an empty string, so the getters never return null for name,
 * signature or icons. Some answers are derived rather than stored: isVip follows the login flag,
 * isCreditEnabled follows creditLevel, and getCreditBalance widens creditLeft to a float.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;

/**
 * The mine tab's user card (type 3003): logged in or not, the user's name, icon and level, and the
 * counts of the entrances (vouchers, gifts, reservations, wallet balance) and credit.
 */
public class MineData extends c_2 {
    /**
     * The defaults describe a logged-out user with every count at 0 until the setters run.
     */
    private boolean logined;
    private String userName = "";
    private int gender;
    private String signature = "";
    private String userIcon = "";
    private int level;
    private int vipLevel;
    private String myHatIcon = "";
    private int creditCount;
    private int creditLevel;
    private int creditLeft;
    private int growth;
    private int voucherCount;
    private int giftCount;
    private int reservationCount;
    private float balance;

    @Override
    public int g() {
        return 3003;
    }

    public boolean isLogined() {
        return logined;
    }

    /**
     * This flag also decides isVip, which returns it unchanged.
     */
    public MineData setLogined(boolean logined) {
        this.logined = logined;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public MineData setUserName(String userName) {
        // Null becomes empty, so callers can use the text without a null check.
        this.userName = userName == null ? "" : userName;
        return this;
    }

    public int getGender() {
        return gender;
    }

    public MineData setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public MineData setSignature(String signature) {
        this.signature = signature == null ? "" : signature;
        return this;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public MineData setUserIcon(String userIcon) {
        this.userIcon = userIcon == null ? "" : userIcon;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public MineData setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public MineData setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    /** The VIP row shows level and growth for a logged-in user. */
    public boolean isVip() {
        // vipLevel plays no part here: a logged-in user with vipLevel 0 still gets true.
        return logined;
    }

    public String getMyHatIcon() {
        return myHatIcon;
    }

    public MineData setMyHatIcon(String myHatIcon) {
        this.myHatIcon = myHatIcon == null ? "" : myHatIcon;
        return this;
    }

    public int getCreditCount() {
        return creditCount;
    }

    public MineData setCreditCount(int creditCount) {
        this.creditCount = creditCount;
        return this;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    /**
     * Only this value decides isCreditEnabled; creditCount and creditLeft do not.
     */
    public MineData setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
        return this;
    }

    public int getCreditLeft() {
        return creditLeft;
    }

    public MineData setCreditLeft(int creditLeft) {
        this.creditLeft = creditLeft;
        return this;
    }

    /** Credit is on once the user has a credit level. */
    public boolean isCreditEnabled() {
        // Strictly greater than 0: a creditLevel of 0 or below means credit is off, even when
        // creditCount is set.
        return creditLevel > 0;
    }

    public float getCreditBalance() {
        // Returns creditLeft widened to a float, e.g. 25 becomes 25.0f; it is not the wallet
        // balance held in balance.
        return creditLeft;
    }

    public int getGrowth() {
        return growth;
    }

    public MineData setGrowth(int growth) {
        this.growth = growth;
        return this;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public MineData setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public MineData setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public int getReservationCount() {
        return reservationCount;
    }

    public MineData setReservationCount(int reservationCount) {
        this.reservationCount = reservationCount;
        return this;
    }

    public float getBalance() {
        return balance;
    }

    /**
     * The wallet balance, kept apart from the credit fields.
     */
    public MineData setBalance(float balance) {
        this.balance = balance;
        return this;
    }
}
