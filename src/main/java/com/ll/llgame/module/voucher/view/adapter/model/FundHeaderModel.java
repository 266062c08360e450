/*
 * Carries the fund head's data and two optional actions to VoucherTextHolder. The holder reads the
 * amounts' text for its line and runs the actions on bind and on tap.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import com.proto.data.FundProto;

/**
 * The voucher fund head of a voucher list: the fund's start and end amounts, the game it is for,
 * and what its first showing and a tap also run.
 */
public class FundHeaderModel extends com.chad.library.a.a.c.c_2 {
    /**
     * No VoucherListAdapter case matches 6, so this row goes to VoucherTextHolder.
     */
    public static final int TYPE = 6;

    /**
     * Default instances keep getStart and getEnd non-null until a setter replaces them.
     */
    private FundProto.Amount start = FundProto.Amount.getDefaultInstance();
    private FundProto.Amount end = FundProto.Amount.getDefaultInstance();
    private String appName = "";
    private String pkgName = "";
    /**
     * Both actions may stay null; VoucherTextHolder checks before running them.
     */
    private Runnable onExposure;
    private Runnable onClick;

    /**
     * The data setters return this so they chain; the action setters do not.
     */
    public FundHeaderModel setStart(FundProto.Amount start) {
        this.start = start;
        return this;
    }

    public FundHeaderModel setEnd(FundProto.Amount end) {
        this.end = end;
        return this;
    }

    public FundHeaderModel setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public FundHeaderModel setPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    public void setOnExposure(Runnable onExposure) {
        this.onExposure = onExposure;
    }

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }

    public FundProto.Amount getStart() {
        return start;
    }

    public FundProto.Amount getEnd() {
        return end;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public Runnable getOnExposure() {
        return onExposure;
    }

    public Runnable getOnClick() {
        return onClick;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
