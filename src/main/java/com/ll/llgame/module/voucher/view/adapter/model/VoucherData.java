package com.ll.llgame.module.voucher.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.proto.data.VoucherProto;

/** One voucher row (its list type and the voucher), handed to the voucher pages as a Parcelable. */
public class VoucherData implements Parcelable {
    private final int type;
    private final VoucherProto.VoucherInfo voucherInfo;

    public VoucherData(int type, VoucherProto.VoucherInfo voucherInfo) {
        this.type = type;
        this.voucherInfo = voucherInfo;
    }

    public int getType() {
        return type;
    }

    public VoucherProto.VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeByteArray(voucherInfo.toByteArray());
    }

    public static final Creator<VoucherData> CREATOR = new Creator<VoucherData>() {
        @Override
        public VoucherData createFromParcel(Parcel in) {
            int type = in.readInt();
            try {
                return new VoucherData(type, VoucherProto.VoucherInfo.parseFrom(in.createByteArray()));
            } catch (InvalidProtocolBufferException e) {
                return new VoucherData(type, VoucherProto.VoucherInfo.getDefaultInstance());
            }
        }

        @Override
        public VoucherData[] newArray(int size) {
            return new VoucherData[size];
        }
    };
}
