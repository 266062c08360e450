/*
 * Loads one app's claimable vouchers page by page and claims a single voucher on request. Each
 * page comes from sendTaskProgress; the offset-0 page then goes to showList, which fetches fund
 * info with sendTaskAll or sendTaskStart and lets createFundCallback prepend a FundHeaderModel
 * before calling onLoaded. receiveVoucher sends sendTaskReceive, writes a new status into the
 * tapped VoucherData, calls the adapter's d() through mView and shows a dialog or a toast, while
 * reportResult sends the claim's stat event. The voucher rows and the stat events take the app
 * name and package from appInfo, not from the constructor arguments.
 */
package com.ll.llgame.module.voucher.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.proto.data.FundProto.Amount;
import com.proto.data.VoucherProto.VoucherIds;
import com.proto.data.VoucherProto.VoucherList;
import com.proto.data.VoucherProto.VoucherResult;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.chad.library.a.a.c.c_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.utils.ActivityStack;
import com.ll.llgame.module.voucher.contract.AppInfoContract.AppInfo;
import com.ll.llgame.module.voucher.view.adapter.model.FundHeaderModel;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.list.BaseListAdapter;
import com.ll.llgame.view.widget.item.model.TipModel;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

import module.game_detail.GameDetailActivity;

/**
 * Paged voucher list for one app, loading only when type is 1. The first page is joined with a
 * fund header before it is delivered; later pages go straight to the callback.
 */
public class GameVoucherListPresenter extends BaseListAdapter {
    private final String TAG = "VoucherPresenter";

    /**
     * Chooses the fund request in showList, where -1 asks for all apps and any other value for
     * that app, and is sent with every voucher page request.
     */
    private long appId;
    /**
     * These go only into the fund header model; vouchers and stat events use appInfo's values
     * instead.
     */
    private String appName, pkgName;
    /**
     * Set by setAppInfo after construction; requestVouchers, createFundCallback and reportResult
     * all dereference it.
     */
    private AppInfo appInfo;
    /**
     * Used for the loading dialog, for strings and resources, and as the host of the result,
     * session-expired and claim dialogs.
     */
    private BaseActivity activity;
    private int type;

    /**
     * Private; instances come from create(), which always passes type 1.
     */
    private GameVoucherListPresenter(int viewType, BaseActivity activity, long appId, String appName, String pkgName) {

        this.type = viewType;
        this.activity = activity;
        this.appId = appId;
        this.appName = appName;
        this.pkgName = pkgName;
    }

    @Override
    protected void loadFirstPage(int pageSize, LoadCallback pageCallback) {
        // Any other type loads nothing and never calls pageCallback.
        if (type == 1) {
            requestVouchers(0, pageSize, pageCallback);
        }
    }

    @Override
    protected void loadPage(int pageSize, int offset, LoadCallback pageCallback) {
        // The offset is passed through unchanged; requestVouchers treats only offset 0 as the
        // first page.
        if (type == 1) {
            requestVouchers(offset, pageSize, pageCallback);
        }
    }

    // 代金券列表请求
    private void requestVouchers(int offset, int pageSize, final LoadCallback pageCallback) {
        // Takes offset, page size and appId in that order and answers through the anonymous
        // callback; the boolean return says whether the request was sent at all.
        boolean callOk = TaskRequest.sendTaskProgress(offset, pageSize, appId, new RequestCallback() {

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onSuccess(ApiResponse response) {
                Logger.info(TAG, "requestGameVoucherData : onSuccess");
                VoucherResult result = (VoucherResult) response.data;
                // A null body is handled the same way as a non-zero error code.
                if (result != null && result.getErrorCode() == 0) {
                    // Builds one VoucherData per id, tagged with appInfo's name and package, so
                    // setAppInfo must be called before a response arrives.
                    List modeList = new ArrayList<>();

                    // For example, with count 3 the loop builds three type-1 VoucherData from
                    // items 0 to 2 in server order; with count 0 it builds an empty list, which
                    // still goes down the delivery path below.
                    VoucherIds voucherIds = result.getVoucherIds();
                    int count = voucherIds.getItemCount();
                    Logger.info(TAG, "size : " + count);
                    for (int i = 0; i < count; i++) {
                        VoucherData data = new VoucherData(1,
                                voucherIds.getItem(i),
                                appInfo.getAppName(),
                                appInfo.getPackageName());
                        modeList.add(data);
                    }

                    // Only the first page (offset 0) fetches the fund header, and showList then
                    // reports to pageCallback itself.
                    if (offset == 0) {
                        showList(modeList, pageCallback);
                    } else {
                        pageCallback.onLoaded(modeList);
                    }
                } else {
                    // A non-zero error code is handled as a failure.
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.info(TAG, "requestGameVoucherData : onFailure");
                Logger.info(TAG, "result errorCode : " + response.getCode());
                // The body may be null here, so the server message is logged only when both the
                // body and its text exist.
                VoucherResult result = (VoucherResult) response.data;
                if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
                    Logger.info(TAG, "result errorMsg : " + result.getErrorMessage());
                }

                // Every failure, whatever the code, ends the page with onFailed; unlike the fund
                // request, a session-expired code shows no dialog here.
                pageCallback.onFailed();
            }
        });

        // A request that was not sent gets no callback, so fail the page here and the list does
        // not wait.
        if (!callOk) {
            pageCallback.onFailed();
        }
    }

    /**
     * The returned presenter has no appInfo yet; setAppInfo has to follow, as GameVoucherActivity
     * does straight after this call.
     */
    public static GameVoucherListPresenter create(BaseActivity activity, long appId, String appName, String pkgName) {
        GameVoucherListPresenter presenter = new GameVoucherListPresenter(1, activity, appId, appName, pkgName);

        return presenter;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void receiveVoucher(final VoucherData data) {
        // The loading dialog opened here is hidden at the start of onSuccess, in onFailure, and
        // when the request was not sent.
        activity.showLoading(false, "领取中", null);

        // The claim is identified only by the voucher detail's id.
        boolean callOk = TaskRequest.sendTaskReceive(data.getDetail().getId(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                activity.hideLoading();
                VoucherResult result = (VoucherResult) response.data;
                if (result != null && result.getErrorCode() == 0) {
                    // Posted on every successful claim, before the dialog is built and whatever
                    // the remaining count.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.ll.llgame.module.common.model.GameModels.BannerEvent());
                    VoucherList voucherList = result.getVoucherList();
                    final int remaining;
                    // The remaining count is read from the first voucher in the list; an empty
                    // list counts as none left.
                    if (voucherList.getCount() > 0) {
                        // For example, if the first voucher reports 3 remaining, remaining is 3
                        // and the status-2 branch below runs with the highlighted text.
                        remaining = voucherList.getVoucher(0).getRemaining();
                    } else {
                        remaining = 0;
                    }

                    CommonDialog commonDialog = new CommonDialog();
                    commonDialog.title = activity.getString(R.string.voucher_get_success);
                    commonDialog.showCancel = false;
                    // Default message with an empty remaining text; it is replaced below when
                    // vouchers remain.
                    commonDialog.message = activity.getString(R.string.voucher_get_success_content, "", activity.getString(R.string.voucher_name));

                    if (remaining > 0) {
                        // When vouchers remain, set status 2 (claimed) and show the highlighted count. When
                        // none remain, set status 3 with the default message.
                        data.setDetail(data.getDetail().toBuilder().setStatus(2).build());
                        // The detail is replaced, not changed in place: toBuilder copies it with
                        // the new status and setDetail stores the copy before the adapter's d() is
                        // called.
                        mView.getAdapter().d();

                        String remainText = "（剩余" + remaining + "张可领）";
                        String content = activity.getString(R.string.voucher_get_success_content, remainText, activity.getString(R.string.voucher_name));
                        SpannableString spannableString = new SpannableString(content);
                        // Colours from index 7 to 7 + remainText.length(), which assumes the
                        // formatted text puts remainText at offset 7. For remaining = 3,
                        // "（剩余3张可领）" has 8 characters, so the span covers 7..15.
                        spannableString.setSpan(
                                new ForegroundColorSpan(activity.getResources().getColor(R.color.common_red)),
                                7, // start
                                7 + remainText.length(), // end
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        commonDialog.message = spannableString;
                    } else {
                        data.setDetail(data.getDetail().toBuilder().setStatus(3).build());
                        mView.getAdapter().d();
                    }

                    commonDialog.rightText = activity.getString(R.string.confirm);
                    // The left button opens the user's own voucher list; the right one only closes
                    // the dialog.
                    commonDialog.leftText = activity.getString(R.string.voucher_view_my_voucher, activity.getString(R.string.voucher_name));
                    commonDialog.listener = new CommonDialog.ConfirmDialogListener() {
                        @Override
                        public void onLeftClick(Dialog dialog, Context context) {
                            dialog.cancel();
                            ViewJumpManager.openMyVoucher();
                        }

                        @Override
                        public void onRightClick(Dialog dialog, Context context) {
                            dialog.cancel();
                        }
                    };

                    DialogUtils.show(activity, commonDialog);
                    // Success reports "0" only after the dialog is shown. Failures report "1" from
                    // onFailure, also for a non-zero code routed there.
                    reportResult(data, "0");
                } else {
                    // Sent to this callback's own onFailure, which reports result "1" and then
                    // applies the failure handling.
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // 需求埋点：应用详情页-领取代金券结果通知
                reportResult(data, "1");

                activity.hideLoading();
                // Code 1001 shows the session-expired dialog. Other codes go to handleFailure when
                // there is a result body, else a network toast.
                if (response.getCode() != 1001) {
                    VoucherResult result = (VoucherResult) response.data;
                    if (result != null) {
                        handleFailure(data, result);
                    } else {
                        ToastUtils.show("数据请求失败，请检查网络");
                    }
                } else {
                    DialogUtils.showSessionExpired(activity);
                }
            }


            @Override
            public void onProgress(int current, int total) {

            }
        });

        if (!callOk) {
            activity.hideLoading();
            // Neither callback method runs on this path, so no result is reported for an unsent
            // claim.
            ToastUtils.show(R.string.load_no_net);
        }
    }

    /**
     * Sets a new status for known error codes and shows one toast. It uses the server message when
     * present, otherwise a fixed text per code.
     */
    private void handleFailure(VoucherData data, VoucherResult result) {
        // For example, code 1011 with an empty server message sets status 3 and shows the
        // none-left text, while the same code with a message sets status 3 and shows only that
        // message.
        boolean showMsg = false;
        Logger.info(TAG, "onFailure error code : " + result.getErrorCode());
        if (!TextUtils.isEmpty(result.getErrorMessage())) {
            ToastUtils.show(result.getErrorMessage());
            showMsg = true;
        }

        switch (result.getErrorCode()) {
            case 1010:
                data.setDetail(data.getDetail().toBuilder().setStatus(2).build());
                if (!showMsg) {
                    ToastUtils.show("您已经领取过了哦~");
                }
                break;
            case 1011:
                data.setDetail(data.getDetail().toBuilder().setStatus(3).build());
                if (!showMsg) {
                    ToastUtils.show("来晚了，代金券被抢光了哦~");
                }
                break;
            case 1012:
                data.setDetail(data.getDetail().toBuilder().setStatus(5).build());
                // Only code 1012 calls v() as well, before the d() call that every code reaches
                // below.
                mView.getAdapter().v();
                if (!showMsg) {
                    ToastUtils.show("您的VIP等级不够哦~");
                }
                break;
            case 1015:
                data.setDetail(data.getDetail().toBuilder().setStatus(4).build());
                if (!showMsg) {
                    ToastUtils.show("该代金券已经过期了~");
                }
                break;
            // An unknown code keeps the current status and, when the server gave no message, falls
            // back to the network text.
            default:
                if (!showMsg) {
                    ToastUtils.show("数据请求失败，请检查网络");
                }
        }

        // Runs for every code, including unknown ones that leave the status unchanged.
        mView.getAdapter().d();
    }

    /**
     * data is the list requestVouchers built for offset 0; the fund callback completes and
     * delivers it, so showList itself never calls onLoaded.
     */
    private void showList(List<c_2> data, LoadCallback pageCallback) {
        boolean callOk;
        // appId -1 requests fund info across all apps, with the "my voucher" empty tip and no
        // detail-page events. Any other id requests that app's fund info.
        if (appId == -1) {
            // The last argument is onDetail, which selects which stat events the header gets.
            callOk = TaskRequest.sendTaskAll(createFundCallback(data, pageCallback,
                    AppContext.get().getString(R.string.my_voucher_no_data_tips, AppContext.get().getString(R.string.voucher_name)), false));
        } else {
            callOk = TaskRequest.sendTaskStart(appId, createFundCallback(data, pageCallback, "暂无可领代金券", true));
        }

        if (!callOk) {
            // An unsent fund request fails the whole first page, even though its vouchers were
            // already built.
            pageCallback.onFailed();
        }
    }

    // 资助信息请求回调
    private RequestCallback createFundCallback(final List<c_2> data, final LoadCallback pageCallback, final String emptyTip, final boolean onDetail) {
        // data is the first page built in requestVouchers and is changed in place. A tip may be
        // appended and a header inserted at index 0.
        return new RequestCallback() {
            @Override
            public void onProgress(int current, int total) {

            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Uses the same success test as the voucher request: a non-null body with error
                // code 0; anything else goes to onFailure below with the original response.
                VoucherResult result = (VoucherResult) response.data;
                if (result != null && result.getErrorCode() == 0) {
                    // A header is added only when the fund info has a start or end amount.
                    // Otherwise the page is delivered unchanged.
                    if (result.getFundInfo().hasStart() || result.getFundInfo().hasEnd()) {
                        // Both amounts are read even when only one was present; for a message
                        // field that is not set, the protobuf getter returns its default instance.
                        Amount start = result.getFundInfo().getStart();
                        Amount end = result.getFundInfo().getEnd();

                        // build fund header model
                        FundHeaderModel model = new FundHeaderModel()
                                .setStart(start)
                                .setEnd(end)
                                .setAppName(appName)
                                .setPkgName(pkgName);
                        // onDetail is true only for the single-app request in showList, so the
                        // all-apps request never fires these appInfo-tagged events.
                        if (onDetail) {
                            model.setOnExposure(new Runnable() {
                                @Override
                                public void run() {
                                    StatManager.getInstance().newEvent()
                                            .addParam("appName", appInfo.getAppName())
                                            .addParam("pkgName", appInfo.getPackageName())
                                            .report(101781);
                                }
                            });
                            model.setOnClick(new Runnable() {
                                @Override
                                public void run() {
                                    StatManager.getInstance().newEvent()
                                            .addParam("appName", appInfo.getAppName())
                                            .addParam("pkgName", appInfo.getPackageName())
                                            .report(101814);
                                }
                            });
                            // These two events are reported once, when the header is built. The
                            // runnables above are left for the model to run on exposure and click.
                            StatManager.getInstance().newEvent()
                                    .addParam("appName", appInfo.getAppName())
                                    .addParam("pkgName", appInfo.getPackageName())
                                    .report(101780);
                            StatManager.getInstance().newEvent()
                                    .addParam("appName", appInfo.getAppName())
                                    .addParam("pkgName", appInfo.getPackageName())
                                    .report(101813);
                        } else {
                            // The all-apps header gets only the untagged exposure event and the
                            // one built here, and no click handler.
                            model.setOnExposure(new Runnable() {
                                @Override
                                public void run() {
                                    StatManager.getInstance().newEvent().report(102179);
                                }
                            });
                            StatManager.getInstance().newEvent().report(102178);
                        }

                        // show an empty tip below the fund header when there is no voucher
                        if (data.size() == 0) {
                            // For example, a first page with no vouchers becomes [header, tip],
                            // and a page with two vouchers becomes [header, voucher, voucher] with
                            // no tip.
                            data.add(new TipModel().setText(emptyTip));
                        }

                        // Inserted after any tip is appended, so the header comes first and the
                        // tip follows it.
                        data.add(0, model);
                    }
                    pageCallback.onLoaded(data);
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.info(TAG, "getVoucherFundProtoCallBack : onFailure");
                Logger.info(TAG, "result errorCode : " + response.getCode());
                // An expired session ends the page with an empty list rather than onFailed. Other
                // failures still deliver the vouchers already loaded, without a header.
                if (response.getCode() == 1001) {
                    DialogUtils.showSessionExpired(activity);
                    pageCallback.onLoaded(new ArrayList<c_2>());
                } else {
                    VoucherResult result = (VoucherResult) response.data;
                    if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
                        Logger.info(TAG, "result errorMsg : " + result.getErrorMessage());
                    }
                    pageCallback.onLoaded(data);
                }
            }
        };
    }

    /**
     * Reports only when the activity below the top one is a GameDetailActivity and the app has
     * both a name and a package name.
     */
    private void reportResult(VoucherData data, String result) {
        // Index size minus 2 is the activity just below the top; for a stack of [detail, voucher
        // list] it is the GameDetailActivity, so claims started from a detail page are reported.
        if (ActivityStack.isAvailable() &&
                ActivityStack.getActivities().size() >= 2 &&
                ActivityStack.getActivities().get(ActivityStack.getActivities().size() - 2) instanceof GameDetailActivity &&
                !TextUtils.isEmpty(appInfo.getPackageName()) &&
                !TextUtils.isEmpty(appInfo.getAppName())) {
            // 需求埋点：应用详情页-领取代金券结果通知
            StatManager.getInstance().newEvent()
                    .addParam("result", result)
                    .report(101706);
        }
    }
}
