/*
 * Loads the recharge welfare list as a chain of requests that all add to one item list. The first
 * page fetches game info by game id when none was given, then fetches the discount info and adds
 * the pay, discount-card and tips items. It then pages in vouchers 15 at a time. A voucher page
 * shorter than 15 also fetches activities before the list is handed to the callback. gameInfo and
 * rechargeInfo are written by earlier steps and read by later ones, so later pages rely on the
 * first load having set gameInfo.
 */
package com.ll.llgame.module.recharge_welfare.presenter;

import com.app.proto.ActivityProto;
import com.game.proto.GameData;
import com.game.proto.GameProto2;
import com.protocol.pb.RechargeProto;
import com.proto.data.VoucherProto;
import com.game.proto.GameProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.utils.ActivityStack;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.game_detail.request.RequestHelper;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeCardData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargePayData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeProductData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeTipData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeTitleData;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;
import com.ll.llgame.module.recharge_welfare.adapter.model.TipsData;
import com.ll.llgame.module.recharge_welfare.request.RechargeRequest;
import com.ll.llgame.network.request.RechargeRequests;
import com.ll.llgame.network.request.TaskRequest;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.list.BaseListAdapter;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RechargeWelfarePresenter extends BaseListAdapter {
    /**
     * Discount info from the latest successful discount reply; createInstructionItem reads its
     * recharge description.
     */
    private RechargeProto.DiscountInfo rechargeInfo;
    /**
     * Game record for this screen. loadGameInfo fills it when it is null, and the later requests
     * read its game id, app name and package name.
     */
    private GameProto2.FuzzyData gameInfo;
    private long gameId;

    /**
     * fuzzyData may be null, in which case the first load fetches game info using gameId.
     */
    public RechargeWelfarePresenter(GameProto2.FuzzyData fuzzyData, long gameId) {
        gameInfo = fuzzyData;
        this.gameId = gameId;
    }

    @Override
    protected void loadFirstPage(int pageSize, LoadCallback callback) {
        loadContent(callback);
    }

    /**
     * Later pages start from an empty list, so the pay, card and tip items appear only on the
     * first page, and these pages use the gameInfo set by the first load.
     */
    @Override
    protected void loadPage(int limit, int offset, LoadCallback callback) {
        // the base class passes the page size before the offset
        loadVouchers(offset, limit, new ArrayList(), callback);
    }

    private void loadContent(LoadCallback callback) {
        if (gameInfo == null) {
            loadGameInfo(callback);
        } else {
            loadRechargeInfo(callback);
        }
    }

    private void loadGameInfo(final LoadCallback callback) {
        // Every outcome here ends in loadRechargeInfo. A success stores the first soft data entry
        // first, and a failed or empty reply goes through onFailure. A request that is not sent
        // returns false. loadRechargeInfo then fails the load if gameInfo is still null.
        if (!RequestHelper.requestPostComment("", gameId, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                GameData.GameProto appDetailResponse = (GameData.GameProto) response.result;
                if (appDetailResponse.getResult() == 0) {
                    GameData.SoftDataRes data = appDetailResponse.getSoftDataRes();
                    if (data != null && data.getSoftDataCount() > 0) {
                        gameInfo = data.getSoftData(0);
                        loadRechargeInfo(callback);
                    } else {
                        onFailure(response);
                    }
                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                loadRechargeInfo(callback);
            }

            @Override
            public void onProgress(int i, int i1) {
            }
        })) {
            loadRechargeInfo(callback);
        }
    }

    private void loadRechargeInfo(final LoadCallback callback) {
        if (gameInfo == null) {
            ToastUtils.show("");
            callback.onFailed();
            return;
        }
        boolean flag = RechargeRequest.requestGameDiscount((int) gameInfo.getGameId(), gameInfo.getBase().getPackageName(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Logger.d("RechargeWlefarePresenter", "reqeustData onSuccess : " + apiResponse.code);
                RechargeProto.DiscountResponse response = (RechargeProto.DiscountResponse) apiResponse.result;
                if (response == null || response.getResult() != 0) {
                    this.onFailure(apiResponse);
                    return;
                }
                rechargeInfo = response.getDiscountInfo();
                List data = new ArrayList();
                // Status 3 delivers an empty list at once, skipping the pay item, the vouchers and
                // the activities.
                if (rechargeInfo.getStatus() == 3) {
                    callback.onLoaded(data);
                } else {
                    data.add(new RechargePayData(rechargeInfo, gameInfo));
                    // A discount of 1 or more shows the discount-report icon and text. Below 1,
                    // for example 0.8, the lowest-price icon and text are shown. Both cards carry
                    // a drawable id through setPosition.
                    if (rechargeInfo.getDiscount() >= 1) {
                        data.add((new RechargeCardData(gameInfo)).setPosition((int) R.drawable.icon_recharge_welfare_discount_report).setText(AppContext.getContext().getString(R.string.detail_low_discount_report_tips)));
                    } else {
                        data.add((new RechargeCardData(gameInfo)).setPosition(R.drawable.icon_recharge_welfare_lowest).setText(AppContext.getContext().getString(R.string.detail_lowest_discount_report_tips)));
                    }
                    data.add((new TipsData()).setText(""));
                    // The first voucher page starts at offset 0 with limit 15, matching the
                    // page-end check in loadVouchers.
                    loadVouchers(0, 15, data, callback);
                }
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                handleError(apiResponse);
                callback.onFailed();
            }

            @Override
            public void onProgress(int i, int i1) {
            }
        });
        if (!flag) {
            callback.onFailed();
        }
    }

    private void loadVouchers(final int offset, final int limit, final List data, final LoadCallback callback) {
        boolean flag = TaskRequest.sendTaskReward(offset, limit, (int) gameInfo.getGameId(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Logger.d("RechargeWlefarePresenter", "requestGameVoucherData : onSuccess");
                VoucherProto.VoucherResponse response = (VoucherProto.VoucherResponse) apiResponse.result;
                if (response == null || response.getResult() != 0) {
                    this.onFailure(apiResponse);
                    return;
                }

                VoucherProto.VoucherList info = response.getVoucherList();
                int size = info.getVoucherCount();
                Logger.d("RechargeWlefarePresenter", "size : " + size);
                // The voucher header with its fixed detail text is added only on the first page,
                // and only when that page has vouchers.
                if (offset == 0 && info.getVoucherCount() > 0) {
                    data.add((new RechargeTipData()).setTip("")
                            .setDetail("\u4f7f\u7528\u4ee3\u91d1\u5238\u66f4\u5212\u7b97\uff0c\u4ee3\u91d1\u5238\u548c\u6298\u6263\u4e0d\u80fd\u540c\u65f6\u4f7f\u7528"));
                }

                for (int i = 0; i < size; i++) {
                    data.add(new RechargeVoucherData(1,
                            info.getVoucher(i), gameInfo.getBase().getAppName(), gameInfo.getBase().getPackageName()));
                }

                // A page of fewer than 15 vouchers counts as the last one and triggers the
                // activity request; a full page of 15 is delivered as it is. Example: pages of 15
                // and then 3 vouchers give activities on the second page, with hasVoucher true
                // because its offset is above 0.
                if (info.getVoucherCount() < 15) {
                    loadActivities(offset > 0 || info.getVoucherCount() > 0, data, callback);
                } else {
                    callback.onLoaded(data);
                }
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                handleError(apiResponse);
                // A failed first page still delivers the pay, card and tip items gathered so far,
                // while a failed later page reports onFailed.
                if (offset == 0) {
                    callback.onLoaded(data);
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onProgress(int i, int i1) {
            }
        });
        // If the request is not sent, the load fails and the items gathered so far are dropped.
        if (!flag) {
            callback.onFailed();
        }
    }

    private void loadActivities(final boolean hasVoucher, final List data, final LoadCallback callback) {
        boolean flag = RechargeRequests.requestActivities(gameInfo.getGameId(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                ActivityProto.ActivityResponse response = (ActivityProto.ActivityResponse) apiResponse.result;
                if (response == null || response.getResult() != 0) {
                    this.onFailure(apiResponse);
                    return;
                }
                ActivityProto.ActivityList info = response.getActivityList();
                // With no activities and no vouchers, the purchase instructions are added. Any
                // activities add a header and one product item, for the first activity only.
                if (info.getActivityCount() <= 0) {
                    if (!hasVoucher) {
                        data.add(createInstructionItem());
                    }
                } else {
                    data.add((new RechargeTipData()).setTip(""));
                    data.add(new RechargeProductData(gameInfo, info.getActivity(0)));
                }

                callback.onLoaded(data);
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                // A failed activity request is handled like other errors, and the voucher list
                // still loads without an activity row.
                handleError(apiResponse);
                callback.onLoaded(data);
            }

            @Override
            public void onProgress(int i, int i1) {
            }
        });
        if (!flag) {
            callback.onFailed();
        }
    }

    private void handleError(ApiResponse response) {
        Logger.d("RechargeWlefarePresenter", "reqeustData onFailure : " + response.code);
        // Code 1001 clears the stored user info and shows the relogin dialog; any other code is
        // only logged.
        if (response.code == 1001) {
            UserInfoManager.clearUserInfo();
            DialogUtils.showReloginDialog(ActivityStack.getCurrentActivity());
        }
    }

    /**
     * Reads rechargeInfo, which loadRechargeInfo sets before it starts the voucher chain that can
     * lead here.
     */
    private com.chad.library.a.a.c.c_2 createInstructionItem() {
        return (new RechargeTitleData())
                .setTitle("充值购买说明")
                .setSubtitle(rechargeInfo.getRechargeDesc());
    }
}
