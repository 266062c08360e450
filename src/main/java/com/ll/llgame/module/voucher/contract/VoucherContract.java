/*
 * Defines both sides of the voucher screen. The presenter is attached to a view, asked to request
 * or receive vouchers, and then detached. The view supplies its activity and request host and
 * renders voucher details, voucher lists, errors and status.
 */
package com.ll.llgame.module.voucher.contract;

import com.proto.data.VoucherProto;
import com.app.proto.net.ActivityHost;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseActivity;

public interface VoucherContract {
    interface VoucherPresenterApi {
        void attachView(VoucherView view);

        void detachView();

        void receiveVoucher(VoucherData data);

        void requestVoucher(int appId, long flag);
    }

    interface VoucherView {
        BaseActivity getActivity();

        ActivityHost getRequestInfo();

        void showDetail(VoucherProto.VoucherDetail voucherDetail);

        void showError(VoucherData data, VoucherProto.VoucherResult result);

        void showVoucherStatus(VoucherData data);

        void showVouchers(VoucherProto.VoucherList voucherList);
    }
}
