/*
 * Holds both fund entries for one row. Each info is non-null from the start, and each tap action
 * is optional.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import com.proto.data.FundProto;

/**
 * The row on top of my vouchers with the two fund entrances: the monthly card (info) and the
 * special coupon (specialInfo), each with what its tap also runs, and the game it was shown for.
 */
public class VoucherFundData extends com.chad.library.a.a.c.c_2 {
    /**
     * Matches the VoucherListAdapter case that builds VoucherFundViewHolder.
     */
    public static final int TYPE = 5;

    /**
     * Default instances keep getInfo and getSpecialInfo non-null until a setter passes a value.
     */
    private FundProto.FundInfo info = FundProto.FundInfo.getDefaultInstance();
    private FundProto.FundInfo specialInfo = FundProto.FundInfo.getDefaultInstance();
    /**
     * Both may stay null, so readers must check before running them.
     */
    private Runnable monthlyClick;
    private Runnable specialClick;
    private String appName = "";
    private String pkgName = "";

    /**
     * Returns this, so setInfo and setSpecialInfo chain.
     */
    public VoucherFundData setInfo(FundProto.FundInfo info) {
        this.info = info;
        return this;
    }

    public VoucherFundData setSpecialInfo(FundProto.FundInfo specialInfo) {
        this.specialInfo = specialInfo;
        return this;
    }

    public FundProto.FundInfo getInfo() {
        return info;
    }

    public FundProto.FundInfo getSpecialInfo() {
        return specialInfo;
    }

    public void setMonthlyClick(Runnable monthlyClick) {
        this.monthlyClick = monthlyClick;
    }

    public void setSpecialClick(Runnable specialClick) {
        this.specialClick = specialClick;
    }

    public Runnable getMonthlyClick() {
        return monthlyClick;
    }

    public Runnable getSpecialClick() {
        return specialClick;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
