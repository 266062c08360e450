/*
 * Drives the voucher screen by wrapping the attached view in a proxy. It either fetches a
 * voucher's detail for an app and task, or, for a logged-in user, claims a voucher and shows the
 * resulting voucher list. Each request shows a loading indicator on the view's activity and hides
 * it when the response arrives. Results go through the proxy, so show calls made after detachView
 * are dropped. attachView must run before any request, since every request method reads the proxy
 * field.
 */
package com.ll.llgame.module.voucher.presenter;

import com.proto.data.VoucherProto;
import com.proto.data.VoucherProto.VoucherDetail;
import com.proto.data.VoucherProto.VoucherList;
import com.proto.data.VoucherProto.VoucherResult;
import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.module.voucher.contract.VoucherContract.VoucherPresenterApi;
import com.ll.llgame.module.voucher.contract.VoucherContract.VoucherView;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogUtils;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;

public class VoucherRedeemPresenter implements VoucherPresenterApi {

    // 代理视图，解绑后不再回调
    private class ViewProxy implements VoucherView {
        /**
         * Null before setTarget and after clearTarget. While it is null, show calls are ignored
         * and getActivity returns null.
         */
        private VoucherView target;

        public void setTarget(VoucherView view) {
            target = view;
        }

        public void clearTarget() {
            if (target != null) {
                target = null;
            }
        }

        @Override
        public BaseActivity getActivity() {
            return target != null ? target.getActivity() : null;
        }

        @Override
        public void showVoucherStatus(VoucherData data) {
            if (target != null) {
                target.showVoucherStatus(data);
            }
        }

        @Override
        public void showError(VoucherData data, VoucherProto.VoucherResult result) {
            if (target != null) {
                target.showError(data, result);
            }
        }

        @Override
        public void showVouchers(VoucherProto.VoucherList voucherList) {
            if (target != null) {
                target.showVouchers(voucherList);
            }
        }

        @Override
        public void showDetail(VoucherProto.VoucherDetail voucherDetail) {
            if (target != null) {
                target.showDetail(voucherDetail);
            }
        }

        @Override
        public ActivityHost getRequestInfo() {
            return target.getRequestInfo();
        }
    }

    private ViewProxy view;

    @Override
    public void attachView(VoucherView voucherView) {
        // Replaces any earlier proxy. Callbacks read this field when they run, so they report to
        // whichever proxy is current at that moment.
        this.view = new ViewProxy();
        this.view.setTarget(voucherView);
    }

    @Override
    public void detachView() {
        if (this.view != null) {
            this.view.clearTarget();
        }
    }

    @Override
    public void requestVoucher(int appId, long taskId) {
        // Needs an attached, live view, since getActivity is dereferenced here without a null
        // check.
        view.getActivity().showLoading(false, "", null);

        // The callback is wrapped in CallbackAdapter together with the view's request host, which
        // is read once, at send time.
        boolean callOk = TaskRequest.sendTaskSkip(appId, taskId, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // If the view was detached before the response arrived, the proxy returns a null
                // activity, hence the check before hiding the loading indicator.
                if (view.getActivity() != null) {
                    view.getActivity().hideLoading();
                }
                VoucherResult result = (VoucherResult) response.data;
                // Only error code 0 yields a detail. A null result or a nonzero code reaches the
                // view as showDetail(null), the same signal used for a transport failure and for a
                // request that was not sent.
                if (result != null && result.getErrorCode() == 0) {
                    VoucherDetail data = result.getVoucherDetail();
                    view.showDetail(data);
                } else {
                    view.showDetail(null);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view.getActivity() != null) {
                    view.getActivity().hideLoading();
                }
                view.showDetail(null);
            }

            @Override
            public void onProgress(int current, int total) {

            }
        }, view.getRequestInfo()));

        // A false return means the request was not sent, so the loading indicator is hidden and
        // the view gets the same null detail as a failure.
        if (!callOk) {
            view.getActivity().hideLoading();
            view.showDetail(null);
        }
    }

    @Override
    public void receiveVoucher(VoucherData data) {
        // A logged-out user gets no claim. The activity closes and login starts with a null
        // callback, so nothing resumes the claim after login.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            this.view.getActivity().finish();
            AccountManager.getInstance().login(AppContext.getContext(), (LoginCallback) null);

            return;
        }

        // Status 0 claims at once. Status 1 claims only when the user's VIP level is at least the
        // voucher's; for example, user level 2 against a required 3 shows the status instead. Any
        // other status does nothing.
        switch (VoucherData.statusOf(data)) {
        case 0:
            claimVoucher(data);
            return;
        case 1:
            if (UserInfoManager.getUserInfo().getVipLevel() < data.getDetail().getVipLevel()) {
                view.showVoucherStatus(data);
            } else {
                claimVoucher(data);
            }
        }
    }

    public void claimVoucher(final VoucherData data) {
        view.getActivity().showLoading(false, "领取中", null);

        // Claims by voucher id. Inside onSuccess a local named data shadows this parameter, but
        // onFailure still sees the claimed voucher.
        boolean callOk = TaskRequest.sendTaskList(data.getDetail().getId(), new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view.getActivity() != null) {
                    view.getActivity().hideLoading();
                }
                VoucherResult result = (VoucherResult) response.data;
                if (result != null && result.getErrorCode() == 0) {
                    VoucherList data = result.getVoucherList();
                    view.showVouchers(data);
                } else {
                    // A null result and a nonzero error code both go through onFailure, where a
                    // non-null result is shown as an error.
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view.getActivity() != null) {
                    view.getActivity().hideLoading();
                }
                // Code 1001 shows the session-expired dialog if the activity is still present. Any
                // other code shows the server result against the voucher, or a network toast when
                // there is no result.
                if (response.getCode() != 1001) {
                    VoucherResult result = (VoucherResult) response.data;
                    if (result != null) {
                        view.showError(data, result);
                    } else {
                        ToastUtils.show("数据请求失败，请检查网络");
                    }
                } else if (view.getActivity() != null) {
                    DialogUtils.showSessionExpired(view.getActivity());
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }
        }, view.getRequestInfo()));

        // When the request is not sent, only a no-network toast is shown and no error reaches the
        // view.
        if (!callOk) {
            view.getActivity().hideLoading();
            ToastUtils.show(R.string.load_no_net);
        }
    }
}
