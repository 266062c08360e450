/*
 * Wraps one VoucherInfo for list rows and for passing between screens. The voucher sits in a
 * single field that is read and written under three names (voucherInfo, voucher, detail). A claim
 * that calls setDetail therefore changes what every getter returns. Across screens it travels as
 * the proto's bytes plus the page number and game strings.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.proto.data.VoucherProto;

/**
 * One voucher row and what the voucher screens pass each other (a Parcelable extra): the voucher,
 * the page it was shown on (1 a game's claimable vouchers, 2 my vouchers) and the game's name and
 * package. Its status (0 can claim, 1 claim needs a VIP level, 2 got ...) and state are the
 * voucher's own.
 */
public class VoucherData extends com.chad.library.a.a.c.c_2 implements Parcelable {
    private int fromPage;
    private VoucherProto.VoucherInfo voucherInfo;
    private String appName = "";
    private String pkgName = "";

    public VoucherData(int fromPage, VoucherProto.VoucherInfo voucherInfo) {
        this.fromPage = fromPage;
        this.voucherInfo = voucherInfo;
    }

    public VoucherData(int fromPage, VoucherProto.VoucherInfo voucherInfo, String appName, String pkgName) {
        this(fromPage, voucherInfo);
        // Null names become empty strings, so the getters and the parcel never carry null.
        this.appName = appName == null ? "" : appName;
        this.pkgName = pkgName == null ? "" : pkgName;
    }

    public int getFromPage() {
        return fromPage;
    }

    public VoucherProto.VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public void setVoucherInfo(VoucherProto.VoucherInfo voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    /** The voucher (the voucher rows read it under this name). */
    public VoucherProto.VoucherInfo getVoucher() {
        return voucherInfo;
    }

    /** The voucher (callers that show or claim it read it under this name). */
    public VoucherProto.VoucherInfo getDetail() {
        return voucherInfo;
    }

    public void setDetail(VoucherProto.VoucherInfo detail) {
        this.voucherInfo = detail;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    /** The voucher's status for the user (0 can claim, 1 claim needs a VIP level, 2 got ...). */
    public static int getStatus(VoucherData data) {
        // Missing data or info reads as status 0, the same as claimable.
        return data == null || data.voucherInfo == null ? 0 : data.voucherInfo.getStatus();
    }

    /**
     * Gives the same result as getStatus.
     */
    public static int statusOf(VoucherData data) {
        return getStatus(data);
    }

    /** The voucher's own state (on sale, none left, expired ...). */
    public static int getState(VoucherData data) {
        return data == null || data.voucherInfo == null ? 0 : data.voucherInfo.getState();
    }

    @Override
    public int g() {
        // 4 matches VoucherListAdapter.TYPE_VOUCHER, so voucher rows get the voucher holder.
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order createFromParcel reads them; changing one side alone
        // shifts every later field.
        dest.writeInt(fromPage);
        // A null voucher is written as an empty byte array, so the read side always finds an
        // array.
        dest.writeByteArray(voucherInfo == null ? new byte[0] : voucherInfo.toByteArray());
        dest.writeString(appName);
        dest.writeString(pkgName);
    }

    public static final Creator<VoucherData> CREATOR = new Creator<VoucherData>() {
        @Override
        public VoucherData createFromParcel(Parcel in) {
            int fromPage = in.readInt();
            VoucherProto.VoucherInfo info;
            try {
                info = VoucherProto.VoucherInfo.parseFrom(in.createByteArray());
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                info = VoucherProto.VoucherInfo.getDefaultInstance();
            }
            // Java evaluates arguments left to right, so appName is read before pkgName, as they
            // were written.
            return new VoucherData(fromPage, info, in.readString(), in.readString());
        }

        @Override
        public VoucherData[] newArray(int size) {
            return new VoucherData[size];
        }
    };
}
