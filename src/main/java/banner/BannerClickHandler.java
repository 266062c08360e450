/*
 * Turns a tapped banner into navigation. onBannerClick reads the banner's data type and opens the
 * matching screen through ViewJumpManager. If the banner's flags demand a login and the user is
 * signed out, it starts a login first. A type with no case falls back to requestBannerData, which
 * runs an app-upgrade check behind a loading indicator; handleUpgradeResponse then turns the
 * result into an upgrade dialog or a toast. The static progressDialog is shared between
 * requestBannerData and the upgrade callback. getBannerTypeName separately maps type codes to
 * display names.
 */
package banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.app.proto.BannerProto;
import com.data.proto.UpgradeProto;
import com.game.proto.net.ApiResponse;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.backsdk.AppConfig;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.AppContext;

/**
 * Banner点击事件
 */
public class BannerClickHandler {

    /**
     * Holds the loading dialog that requestBannerData shows when the top activity is not a
     * BaseActivity. It is set before the upgrade check starts and nulled after dismissal, so a
     * later null check skips a second dismiss.
     */
    private static Dialog progressDialog;

    /**
     * banner 点击
     */
    public static void onBannerClick(final Context context, final BannerProto.BannerItem bannerItem) {
        // Any exception thrown while reading the banner or jumping is caught below and logged,
        // then reported with the gp_game_lower_version_tip toast instead of reaching the caller.
        try {
            // A missing item or missing data ignores the click without feedback.
            if (bannerItem == null || bannerItem.getData() == null) {
                return;
            }
            // Bit 0 of the flags marks a login-required banner. Flags 0x03 gives 0x03 & 0x01 = 1
            // and needs login; flags 0x02 gives 0 and skips it. Only that bit is compared, so no
            // other bit can trigger the login.
            if (!UserInfoManager.getUserInfo().isLogined()
                && (bannerItem.getData().getFlags() & 0x01) == 1) {
                // 该 banner 需要登录，且当前处于未登录状态
                // 执行登录，登录后重新进入 onBannerClick
                AccountManager.getInstance().login(context, new LoginCallback() {
                    @Override
                    public void onResult(int status) {
                        // Only status 0 re-enters onBannerClick with the same item, repeating the
                        // login check and the dispatch; any other status drops the click.
                        if (status == 0) {
                            onBannerClick(context, bannerItem);
                        }
                    }
                });
                // Returning here keeps the banner from opening before login completes; navigation
                // then happens only through the callback.
                return;
            }
            int bannerType = bannerItem.getData().getDataType();
            Logger.log("BannerClickEvent", "dataType==>" + bannerType);
            switch (bannerType) {
                // Any type without a case below, for example 5, 9 or 17, triggers the upgrade
                // check instead of navigation.
                default: {
                    Logger.log("BannerClickEvent", "banner dataType 解析不了");
                    BannerClickHandler.requestBannerData();
                    break;
                }
                case 1:         // 游戏详情页
                {
                    // 从游戏id跳转
                    ViewJumpManager.openGameDetail(context, "", "", bannerItem.getData().getDataId());
                    break;
                }
                case 2:         // web页面
                {
                    ViewJumpManager.openSimpleWebView(context, "", bannerItem.getData().getUrl());
                    break;
                }
                case 3: {       // 礼包详情页
                    ViewJumpManager.openGiftDetail(context, bannerItem.getData().getDataId());
                    break;
                }
                case 4:         // 礼包列表页
                {
                    // Same game detail jump as case 1, but with an extra argument 2 and the
                    // application context in place of the caller's context.
                    ViewJumpManager.openGameDetail(AppContext.getAppContext(), "", "", bannerItem.getData().getDataId(), 2);
                    break;
                }
                case 6:         // 预约页
                {
                    ViewJumpManager.openAllReservationList();
                    break;
                }
                // Types 7, 29 and 30 are accepted with no action, so they do not reach the default
                // upgrade check.
                case 7:         // APP跳转
                case 29:
                case 30: {
                    break;
                }
                case 8:         // “我的”tab
                {
                    // The tab position comes from MainTabConstants for key 5 rather than a fixed
                    // index.
                    ViewJumpManager.openMainTab(AppContext.getAppContext(), MainTabConstants.Holder.getInstance().getTabPosition(5));
                    break;
                }
                // Both QQ types open the same chat using the service QQ number and key from
                // UserInfoManager; the banner's own data is not read.
                case 12:        // QQ
                case 13:
                {
                    ViewJumpManager.openQqChat(UserInfoManager.getServiceQQ(), UserInfoManager.getServiceQQKey());
                    break;
                }
                case 14:
                {
                    ViewJumpManager.openMyVoucher();
                    break;
                }
                case 15: // 账号交易首页
                    ViewJumpManager.openAccountExchangeTab(AccountExchangeSortManager.getInstance().getCurrentSort());
                    break;
                case 16: // 试玩有奖页面
                    ViewJumpManager.openTryPlayTask(0L);
                    break;
                case 18: {
                    ViewJumpManager.openGameBoardHistoryDetail(bannerItem.getData().getDataId());
                    break;
                }
                case 19: {
                    ViewJumpManager.openGameBoardVoting();
                    break;
                }
                case 20: {
                    ViewJumpManager.openCommentPage(bannerItem.getData().getDataId(), 0L, null, null, null);
                    break;
                }
                case 21: {
                    ViewJumpManager.openGameDetail(context, "", "", bannerItem.getData().getDataId());
                    break;
                }
                case 22: {
                    ViewJumpManager.openCommentPage(bannerItem.getData().getDataId(), 0L, null, null, null);
                    break;
                }
                case 23: {
                    ViewJumpManager.openCounterOfferRecord(bannerItem.getData().getDataId());
                    break;
                }
                case 24:
                case 34: {
                    ViewJumpManager.openAccountDetail(bannerItem.getData().getDataId());
                    break;
                }
                case 25: {
                    ViewJumpManager.openBill(AppContext.getAppContext());
                    break;
                }
                case 26: {
                    // 直接唤起登录
                    AccountManager.getInstance().login(AppContext.getAppContext(), (LoginCallback) null);
                    break;
                }
                case 28: {
                    ViewJumpManager.jumpToPage(bannerItem.getData().getDataId());
                    break;
                }
                case 31: {
                    // Only a fixed source label is passed; the banner's url and dataId are not
                    // used for this type.
                    ViewJumpManager.openWebPageFrom(context, "浮点广告");
                    break;
                }
                case 32: {
                    ViewJumpManager.openMyStrategy();
                    break;
                }
                case 33: {
                    ViewJumpManager.openRechargeWelfareById(context, bannerItem.getData().getDataId());
                    break;
                }
                case 35: {
                    ViewJumpManager.openSimpleWebView(context, "", bannerItem.getData().getUrl());
                    break;
                }
                case 36: {
                    ViewJumpManager.openMyQuestionAndAnswer();
                    break;
                }
            }
        } catch (Exception e) {
            Logger.log("BannerClickEvent", "Banner click Exception");
            ToastUtils.show(R.string.gp_game_lower_version_tip);
            e.printStackTrace();
        }
    }

    /**
     * Checks for an app upgrade when a banner type is not understood. The loading indicator goes
     * up first because both the callback and the failure branch below take it down. BaseActivity
     * uses its own loading view, while other activities get a DialogUtils dialog kept in
     * progressDialog.
     */
    private static void requestBannerData() {
        // When AppConfig does not allow upgrade checks or BuildConfigFlags disables them, the user
        // only gets the version tip and no check is started.
        if (!AppConfig.canCheckUpgrade() || BuildConfigFlags.upgradeDisabled) {
            ToastUtils.show(R.string.gp_game_lower_version_tip);
            return;
        }
        final Activity topActivity = AccountCenter.AccountCenterHolder.getInstance().getTopActivity();
        // With no top activity, no indicator is shown, and the dismissal steps below are skipped
        // as well.
        if (topActivity != null) {
            if (topActivity instanceof BaseActivity) {
                ((BaseActivity) topActivity).showLoading();
            } else {
                progressDialog = DialogUtils.showLoadingDialog(topActivity);
            }
        }

        // Results arrive through onResult, which hides the indicator before handing off to
        // handleUpgradeResponse; a false return is handled just below.
        boolean checkSuccess = AppConfig.checkUpgrade(new AppConfig.UpgradeCallback() {
            @Override
            public void onResult(boolean isSuccess, ApiResponse response) {
                if (topActivity != null) {
                    if (topActivity instanceof BaseActivity) {
                        ((BaseActivity) topActivity).dismissLoading();
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                }
                handleUpgradeResponse(isSuccess, response);
            }
        });

        // Mirrors the callback's dismissal so the indicator does not stay on screen when
        // checkUpgrade returns false, then shows the no-network toast.
        if (!checkSuccess) {
            if (topActivity != null) {
                if (topActivity instanceof BaseActivity) {
                    ((BaseActivity) topActivity).dismissLoading();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            }
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }

    /**
     * Turns the upgrade reply into user feedback. A failed request or a non-zero result shows the
     * gp_game_no_net toast, while result 0 branches on the upgrade type. Types 101, 102 and 103
     * all open the upgrade dialog on the current context, type 0 says the app is already the
     * latest version, and any other type shows nothing. When success is true, response.data must
     * hold an UpgradeResponse for the cast to work.
     */
    private static void handleUpgradeResponse(boolean success, ApiResponse response) {
        // 网络请求结果
        if (success) {
            // 请求成功
            UpgradeProto.UpgradeResponse upgrade = (UpgradeProto.UpgradeResponse) response.data;
            if (upgrade.getResult() == 0) {
                switch (upgrade.getUpgradeInfo().getUpgradeType()) {
                    default: {
                        break;
                    }
                    case 101: {
                        AppConfig.showUpgradeDialog(AppContext.getCurrentContext(), upgrade);
                        break;
                    }
                    case 102: {
                        AppConfig.showUpgradeDialog(AppContext.getCurrentContext(), upgrade);
                        break;
                    }
                    case 103: {
                        AppConfig.showUpgradeDialog(AppContext.getCurrentContext(), upgrade);
                        break;
                    }
                    case 0: {
                        ToastUtils.show("当前已是最新版本");
                        break;
                    }
                }
            } else {
                ToastUtils.show(R.string.gp_game_no_net);
            }
        } else {
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }

    /**
     * Maps a banner type code to a Chinese display name. It covers 1 to 8 and 12 to 17, with 12
     * and 13 both giving "QQ"; anything else, such as 9 or 18, returns "未知". This switch is
     * separate from the one in onBannerClick, so a new type must be added to each.
     */
    public static String getBannerTypeName(int type) {
        switch (type) {
            case 1: {
                // 游戏详情页
                return "游戏详情页";
            }
            case 2: {
                // web页面
                return "web页面";
            }
            case 3: {
                // 礼包详情页
                return "礼包详情页";
            }
            case 4: {
                // 礼包列表页
                return "礼包列表页";
            }
            case 5: {
                //代金券列表页
                return "代金券列表页";
            }
            case 6: {
                // 预约页
                return "预约列表页";
            }

            case 7: {
                //APP跳转
                return "APP跳转";
            }
            case 8: {
                // “我的”tab
                return "我的tab";
            }
            case 12:
            case 13: {
                return "QQ";
            }
            case 14: {
                return "我的代金券页面";
            }
            case 15: //账号交易首页
            {
                return "账号交易首页";
            }
            case 16: {
                return "试玩有奖页面";
            }
            case 17: {
                return "我的游戏页面";
            }
            default: {
                return "未知";
            }
        }
    }
}
