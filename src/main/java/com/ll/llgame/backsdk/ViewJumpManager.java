/*
 * Routes the app to its screens: each method builds an Intent for one page, fills its extras,
 * picks a Context and launch flags, and starts the activity. A shared rule runs through most
 * routes: FLAG_ACTIVITY_NEW_TASK is added whenever the Context is not an Activity, since Android
 * needs it to start an activity from a non-Activity context. Login-gated routes read
 * UserInfoManager and, when logged out, call AccountManager.login and go on only when the callback
 * reports errCode 0. They do this either through startActivityRequiringLogin or inline. The
 * recharge route first installs an observer on the GPPayCenter singleton and then opens the
 * recharge page, so a finished payment can show the success dialog and reach the caller's
 * observer. The class keeps no state of its own beyond the INSTANCE singleton that its static
 * methods use to reach the instance methods.
 */
package com.ll.llgame.backsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltevio.basic_lib.util.QqChatHelper;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.login.LogoutCallback;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryDetailActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryListActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardVotingDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameActivityActivity;
import com.ll.llgame.module.game_detail.view.activity.QuestionAndAnswerWebActivity;
import com.ll.llgame.module.gift.view.activity.GameGiftActivity;
import com.ll.llgame.module.gift.view.activity.GiftDetailActivity;
import com.ll.llgame.module.gift.view.activity.MyGiftActivity;
import com.ll.llgame.module.heavy_recommend.HeavyRecommendActivity;
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.message.view.activity.MyCommentActivity;
import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.my_game.view.UserGameListActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.ll.llgame.module.open.view.activity.GameOpenServerActivity;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.pay.center.GPPayCenter;
import com.ll.llgame.module.gp_pay.core.PayChannelParam;
import com.ll.llgame.module.gp_pay.ui.PayWebViewActivity;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.report.model.ReportData;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyRewardActivity;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.VoucherRecordActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.GuobiCardDetailActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherDetailActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.DialogActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.proto.model.AccountProto;
import com.game.proto.GameProto2;
import com.net.proto.AccountProto2;
import com.proto.model.AccountProto;
import com.proto.data.VoucherProto;
import com.proto.msg.RecycleProto;
import com.xxlib.utils.ApplicationUtils;
import com.xxlib.utils.QqLauncher;
import com.xxlib.utils.log.Logger;

import app.config.UrlConfig;

import java.io.Serializable;
import java.util.ArrayList;

import module.feedback.FeedbackActivity;
import module.game_detail.GameDetailActivity;
import module.pay.RechargeActivity;

/**
 * Static and instance routes are mixed; callers of the instance ones go through INSTANCE.
 */
public final class ViewJumpManager {
  /**
   * The single instance; static routes call the private helpers through it.
   */
  public static final ViewJumpManager INSTANCE = new ViewJumpManager();

  /**
   * Private so INSTANCE stays the only instance.
   */
  private ViewJumpManager() {}

  /**
   * Opens a known game by id; a tab of -1 leaves out the tab extra, so the page opens on its
   * default tab.
   */
  public static void openGameDetail(Context context, String appName, String pkgName, long id,
      int tab) {
    Intent intent = new Intent(context, GameDetailActivity.class);
    // A non-Activity context, such as the application, cannot start an activity without a new
    // task, so the flag is added only in that case.
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
    intent.putExtra("INTENT_KEY_ID", id);
    intent.putExtra("INTENT_KEY_APP_NAME", appName);
    // The id is already known here, so the page is not told to wait for a request before starting;
    // the package-name variant below sets this to true.
    intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
    if (tab != -1) {
      intent.putExtra("INTENT_KEY_TAB", tab);
    }
    context.startActivity(intent);
  }

  /**
   * Same as above with no tab chosen (-1).
   */
  public static void openGameDetail(Context context, String appName, String pkgName, long id) {
    openGameDetail(context, appName, pkgName, id, -1);
  }

  /**
   * Opens the game detail page by package name; the page loads the game once its request succeeds.
   */
  public final void openGameDetail(Context context, String appName, String pkgName) {
    Intent intent = new Intent(context, GameDetailActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
    // No id is known on this route, so 0 goes in its place and the page relies on the package name
    // and the flag below.
    intent.putExtra("INTENT_KEY_ID", 0);
    intent.putExtra("INTENT_KEY_APP_NAME", appName);
    intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", true);
    context.startActivity(intent);
  }

  /**
   * Alias kept for callers that name the package-name route explicitly.
   */
  public final void openGameDetailByPkgName(Context context, String appName, String pkgName) {
    openGameDetail(context, appName, pkgName);
  }

  /**
   * The gift code is passed as given; an empty string is what the two-argument overload supplies.
   */
  public static void openGiftDetail(Context context, long giftId, String giftCode) {
    Intent intent = new Intent(context, GiftDetailActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_ID", giftId);
    intent.putExtra("INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE", giftCode);
    context.startActivity(intent);
  }

  public static void openGiftDetail(Context context, long giftId) {
    // Delegates with an empty gift code.
    openGiftDetail(context, giftId, "");
  }

  /**
   * Login-gated; with a null bundle the page gets no extras.
   */
  public static void openMyGift(Context context) {
    INSTANCE.startActivityRequiringLogin(context, MyGiftActivity.class, null);
  }

  /**
   * The game name travels under the key "GMAE_NAME" as written; the receiving page must read that
   * exact key.
   */
  public static void openReportDiscount(String gameName) {
    Bundle bundle = new Bundle();
    bundle.putString("GMAE_NAME", gameName);
    // Launched from the application context, so when logged in the helper's NEW_TASK launch
    // applies.
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        ReportDiscountActivity.class, bundle);
  }

  public static void openMyReport() {
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(), MyReportActivity.class,
        null);
  }

  /**
   * The report's data is serialized with toByteArray into a byte-array extra; the detail page must
   * parse it back into the same message type.
   */
  public static void openMyReportDetail(ReportData reportData) {
    Bundle bundle = new Bundle();
    bundle.putByteArray("INTENT_KEY_REPORT", reportData.getData().toByteArray());
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        MyReportDetailActivity.class, bundle);
  }

  /**
   * Shows the recharge-success dialog, reporting one stat event when shown and a different one for
   * each button. Both buttons dismiss the dialog, close a hosting DialogActivity and return to the
   * main page; only confirm goes on to the bill page.
   */
  private final void showRechargeSuccessDialog(final Context context) {
    StatManager.getInstance().getReporter().report(102304);
    CommonDialog rechargeDialog = new CommonDialog();
    rechargeDialog.setCancelable(true);
    // Title, message and content come from string resources of the context passed in; the listener
    // below gets its own context from the dialog.
    rechargeDialog.setTitle(context.getString(R.string.tips));
    // Only the close (negative) button and confirm are offered; the cancel button is hidden.
    rechargeDialog.setShowCancel(false);
    rechargeDialog.setNegativeText(context.getString(R.string.close));
    rechargeDialog.setMessage(context.getString(R.string.recharge_success_and_check_recharge_record));
    rechargeDialog.setContentText((CharSequence) context.getString(R.string.recharge_success));
    rechargeDialog.setDialogListener(new CommonDialog.ConfirmDialogListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        StatManager.getInstance().getReporter().report(102306);
        dialog.dismiss();
        // When the dialog is hosted by a DialogActivity, that host is finished so it does not stay
        // behind the pages opened next.
        if (context instanceof DialogActivity) {
          ((DialogActivity) context).finish();
        }
        // Main is started first so that the bill page ends up on top; starting main afterwards
        // with CLEAR_TOP could clear the bill when both are in one task.
        openMainActivity(context);
        openBill(context);
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
        StatManager.getInstance().getReporter().report(102305);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
          ((DialogActivity) context).finish();
        }
        openMainActivity(context);
      }
    });
    DialogUtils.showDialog(rechargeDialog);
  }

  /**
   * Wraps the caller's observer, installs it on the GPPayCenter singleton and only then starts
   * RechargeActivity, so a result from the recharge page finds the wrapper in place.
   */
  private final void startRecharge(final Context context, final IGPPayObsv payObserver) {
    GPPayCenter pay = GPPayCenter.getSingleton();
    pay.setPayObserver(new IGPPayObsv() {
      @Override
      public final void onPayFinish(GPPayResult result) {
        // Error codes 0 and 7 both count as success for the dialog; any other code shows nothing.
        if (result.mErrCode == 7 || result.mErrCode == 0) {
          showRechargeSuccessDialog(context);
        }

        // Every result, success or not, is still passed on to the caller's observer when one was
        // given; a null observer is simply skipped.
        IGPPayObsv observer = payObserver;
        if (observer != null) {
          observer.onPayFinish(result);
        }
      }
    });

    Intent intent = new Intent(context, RechargeActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Logged-in users go straight to recharge. Otherwise login runs first and recharge starts only
   * on errCode 0; on any other code the request is dropped and payObserver is never called.
   */
  public static void recharge(final Context context, final IGPPayObsv payObserver) {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(context, new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          if (errCode == 0) {
            INSTANCE.startRecharge(context, payObserver);
          }
        }
      });
      return;
    } else {
      INSTANCE.startRecharge(context, payObserver);
    }
  }

  /**
   * When logged out this only starts login with a null callback, so the info page does not open
   * after login and the user has to tap again.
   */
  public static void openMyInfo() {
    Context context = ApplicationUtils.getContext();
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(context, null);
      return;
    }
    Intent intent = new Intent(context, MyInfoActivity.class);
    // The application context is used, so NEW_TASK is always set.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Starts the activity, asking the user to log in first when not logged in.
   */
  private final void startActivityRequiringLogin(final Context context, final Class<?> target,
      final Bundle bundle) {
    // A null context returns without any login prompt or launch.
    if (context == null) {
      return;
    }
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      // Logged-out path: the target is started from the caller's context only after a successful
      // login (errCode 0); any other code ends the route silently.
      AccountManager.getInstance().login(context, new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          // Every login result code is logged, including failures.
          Logger.info("ViewJumpManager", "errCode===>" + errCode);
          if (errCode == 0) {
            Intent intent = new Intent(context, target);
            // A null bundle means the target gets no extras.
            if (bundle != null) {
              intent.putExtras(bundle);
            }
            // Here NEW_TASK is added only for a non-Activity context, unlike the logged-in path
            // below.
            if (!(context instanceof Activity)) {
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
          }
        }
      });
      return;
    }
    // Logged-in path: the context only serves to resolve the target class, since the launch goes
    // through the application object.
    Intent intent = new Intent(context, target);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    // NEW_TASK is always needed here because the start call below uses the application, not an
    // Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getApplication().startActivity(intent);
  }

  /**
   * With a null context the application starts main with NEW_TASK and CLEAR_TOP; otherwise the
   * given context starts it with CLEAR_TOP only, which suits an Activity context.
   */
  public static void openMainActivity(Context context) {
    if (context == null) {
      Intent intent = new Intent(ApplicationUtils.getApplication(), LLMainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      ApplicationUtils.getApplication().startActivity(intent);
    } else {
      Intent intent = new Intent(context, LLMainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    }
  }

  /**
   * The agreement page opens with a resource title, no parent title, an empty game package and no
   * share button.
   */
  public final void openRegisterAgreement(Context context) {
    openSimpleWebView(context, context.getString(R.string.register_agree_protocol_title),
        UrlConfig.userAgreementUrl, false, "", false);
  }

  /**
   * Login is demanded only when the user is logged out and isOnline is true. For example, isOnline
   * false with a logged-out user opens the page directly; on a failed login nothing opens.
   */
  public static void openQuestionAndAnswerWebIfLogin(final Context context, final String title,
      final String url, final boolean isOnline) {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined() && isOnline) {
      AccountManager.getInstance().login(context, new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          if (errCode == 0) {
            INSTANCE.startQuestionAndAnswerWeb(context, title, url);
          }
          return;
        }
      });
      return;
    } else {
      INSTANCE.startQuestionAndAnswerWeb(context, title, url);
    }
  }

  /**
   * Shares the webview_url and webview_title keys with the simple web view route.
   */
  private final void startQuestionAndAnswerWeb(Context context, String title, String url) {
    Intent intent = new Intent(context, QuestionAndAnswerWebActivity.class);
    intent.putExtra("webview_url", url);
    intent.putExtra("webview_title", title);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * The mode is passed as INTENT_SERVER_TYPE to a login-gated page.
   */
  public static void openOpenGameNotification(int mode) {
    Bundle bundle = new Bundle();
    bundle.putInt("INTENT_SERVER_TYPE", mode);
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        OpenGameNotificationActivity.class, bundle);
  }

  /**
   * NEW_TASK is set even for an Activity context; showIndex picks the picture shown first in the
   * list of image URLs.
   */
  public final void openLargeView(Context context, ArrayList<String> image, int showIndex) {
    Intent intent = new Intent(context, LargeViewActivity.class);
    intent.putExtra("KEY_PICTURE_URLS", image);
    intent.putExtra("KEY_PICTURE_POSITION", showIndex);
    // Fit-center display is always requested on this route.
    intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Same page as openSimpleWebView with the share button shown, but logged-out users must log in
   * first; a failed login opens nothing.
   */
  public static void openSimpleWebViewWithLogin(final Context context, final String title,
      final String url) {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(context, new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          if (errCode == 0) {
            openSimpleWebView(context, title, url, false, "", true);
          }
          return;
        }
      });
      return;
    }
    openSimpleWebView(context, title, url, false, "", true);
  }

  /**
   * Defaults: the given title, an empty game package and the share button shown.
   */
  public static void openSimpleWebView(Context context, String title, String url) {
    openSimpleWebView(context, title, url, false, "", true);
  }

  /**
   * Central web view route; openSimpleWebViewWithLogin, jumpToWebView, jumpToGameRights,
   * openHelpPage, openRegisterAgreement and openWebPage all end here.
   */
  public static void openSimpleWebView(Context context, String title, String url,
      boolean isUseParentViewTitle, String gamePkg, boolean showShare) {
    Intent intent = new Intent(context, SimpleWebViewActivity.class);
    intent.putExtra("webview_url", url);
    intent.putExtra("webview_title", title);
    intent.putExtra("webview_use_pre_title", isUseParentViewTitle);
    // A null package leaves the extra out, while an empty string is still put; openWebPage passes
    // null, most other callers pass "".
    if (gamePkg != null) {
      intent.putExtra("webview_game_pkg", gamePkg);
    }
    intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", showShare);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    context.startActivity(intent);
  }

  /**
   * Opens a web page with the simple web view (the game boards' rule page). Its callers name the
   * page they open it from and hand no extras; no page reads either.
   */
  public static void jumpToWebView(Context context, String title, String url, boolean isUseParentViewTitle,
      String gamePkg, boolean showShare, int from, Bundle extras) {
    openSimpleWebView(context, title, url, isUseParentViewTitle, gamePkg, showShare);
  }

  /**
   * A game tapped on the voting board (entry id and name, the game's name and icon): opens the
   * game's detail page by its id.
   */
  public static void jumpToVotingGame(long gameId, long entryId, String entryName, String gameName, String iconUrl) {
    // An empty package name and the four-argument overload mean no tab extra, and the application
    // context makes the call add NEW_TASK.
    openGameDetail(ApplicationUtils.getContext(), gameName, "", gameId);
  }

  /** The page of the user's game rights (VIP gifts of the games they play), under the given title. */
  public static void jumpToGameRights(Context context, String title) {
    // The three-argument overload shows the share button; openHelpPage opens the same URL with an
    // empty title.
    openSimpleWebView(context, title, UrlConfig.vipGiftUrl);
  }

  /**
   * Pay page: empty title, no parent title and no share button, plus the channel parameters and
   * the system-browser switch.
   */
  public static void openPayWebView(Context context, String url,
      PayChannelParam payChannelParam, boolean isJumpToSystemBrowser) {
    Intent intent = new Intent(context, PayWebViewActivity.class);
    intent.putExtra("webview_url", url);
    intent.putExtra("webview_title", "");
    intent.putExtra("webview_use_pre_title", false);
    intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
    // The cast selects putExtra's Serializable overload; a non-null parameter that is not
    // Serializable at runtime would throw ClassCastException here.
    intent.putExtra("pay_channel_base_param", (Serializable) payChannelParam);
    intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", isJumpToSystemBrowser);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * A null context returns without launching.
   */
  public static void openSearchMain(Context context) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, SearchMainActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Login-gated with no extras; also the confirm step of the recharge dialog.
   */
  public static void openBill(Context context) {
    INSTANCE.startActivityRequiringLogin(context, BillActivity.class, null);
  }

  /**
   * A null context does nothing. No NEW_TASK flag is added here, and the slide transition applies
   * only when the context is an Activity.
   */
  public static void openDownloadMain(Context context, int tab) {
    if (context != null) {
      Intent intent = new Intent(context, DownloadMainActivity.class);
      intent.putExtra("DOWNLOAD_MAIN_TAB", tab);
      context.startActivity(intent);
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right,
            R.anim.slide_out_left);
      }
    }
  }

  /**
   * A null or empty game name leaves the extra out, so the feedback page gets no preset game.
   */
  public static void openFeedback(Context context, String gameName) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    if (!TextUtils.isEmpty(gameName)) {
      intent.putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", gameName);
    }
    context.startActivity(intent);
  }

  /**
   * Delegates with a null game name, so no game extra is set.
   */
  public static void openFeedback(Context context) {
    openFeedback(context, null);
  }

  /**
   * A null context falls back to the application; NEW_TASK and CLEAR_TOP are always added, and
   * tab_pos selects the tab.
   */
  public static void openMainTab(Context context, int tab) {
    if (context == null) {
      context = ApplicationUtils.getApplication();
    }
    Intent intent = new Intent(context, LLMainActivity.class);
    intent.putExtra("tab_pos", tab);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  /**
   * The tab index is looked up from MainTabConstants for GAME_TAB rather than fixed, so reordering
   * tabs there moves this target too.
   */
  public static void openDefaultMainTab(Activity activity) {
    openMainTab(activity,
        MainTabConstants.Companion.getInstance().getTabPosition(MainTabConstants.GAME_TAB));
  }

  /**
   * Opens a QQ chat; the way picks how it is launched, depending on whether QQ is installed.
   */
  public static void openQqChat(String qq, int way) {
    // A null or empty number only logs a warning; nothing is launched.
    if (TextUtils.isEmpty(qq)) {
      Logger.warning("ViewJumpManager", "qqNum IS EMPTY");
      return;
    }
    // Launches from the top activity that AccountCenter tracks, not from a caller's context.
    Activity context = AccountCenter.AccountCenterHolder.getInstance().getTopActivity();
    boolean qInstalled =
        PackageChecker.PackageCheckerHolder.getInstance().isInstalled("com.tencent.mobileqq");
    // Installed: ways 1, 2 and 3 each use a different launcher, and any other way does nothing.
    if (qInstalled) {
      switch (way) {
        case 1:
          QqChatHelper.openQqChat(context, qq);
          return;
        case 2:
          QqChatHelper.openQqChatAlt(context, qq);
          return;
        case 3:
          QqLauncher.openChat(context, qq);
          return;
        default:
          return;
      }
    } else {
      // Not installed: ways 1 and 2 show a dialog that is given the way, way 3 still goes through
      // QqLauncher, and other values do nothing. For example, way 2 without the app shows the
      // dialog with way 2.
      switch (way) {
        case 1:
          DialogUtils.showQqChatDialog(context, qq, way);
          return;
        case 2:
          DialogUtils.showQqChatDialog(context, qq, way);
          return;
        case 3:
          QqLauncher.openChat(context, qq);
          return;
      }
    }
  }

  /**
   * Started directly from the given Activity, with no extra flags.
   */
  public final void openForgetPassword(Activity activity) {
    activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
  }

  public final void openRegister(Activity activity, boolean isAuth) {
    Intent intent = new Intent(activity, AccountRegisterActivity.class);
    // IS_FROM_AUTH tells the register page whether it was reached from an auth flow; the login
    // routes below carry the same key.
    intent.putExtra("IS_FROM_AUTH", isAuth);
    activity.startActivity(intent);
  }

  public final void openResetPassword(Activity activity) {
    activity.startActivity(new Intent(activity, ResetPassWordActivity.class));
  }

  /**
   * Settings open from the application context without a login check.
   */
  public static void openSettings() {
    Intent intent = new Intent(ApplicationUtils.getContext(), SettingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The full reservation list needs no login, unlike the user's own list below.
   */
  public static void openAllReservationList() {
    Intent intent = new Intent(ApplicationUtils.getApplication(), AllReservationGameList.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getApplication().startActivity(intent);
  }

  /**
   * Login-gated; launched from the application context.
   */
  public static void openMyReservationList() {
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getApplication(),
        MyReservationGameList.class, null);
  }

  /**
   * A tab of -1 leaves the bundle null and a reportId of -1 skips the stat report. The report is
   * sent before the login check, so it counts even if login then fails. For example, (2, -1)
   * passes tab 2 and reports nothing.
   */
  public static void openMyVoucher(int tab, int reportId) {
    Bundle bundle = null;
    if (tab != -1) {
      bundle = new Bundle();
      bundle.putInt("KEY_INTENT_VOUCHER_TAB", tab);
    }
    if (reportId != -1) {
      StatManager.getInstance().getReporter().report(reportId);
    }
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getApplication(),
        MyVoucherActivity.class, bundle);
  }

  /**
   * Chooses a tab without a stat report.
   */
  public static void openMyVoucher(int tab) {
    openMyVoucher(tab, -1);
  }

  /**
   * Default tab, no stat report.
   */
  public static void openMyVoucher() {
    openMyVoucher(-1, -1);
  }

  /**
   * Login-gated message page, launched from the application context.
   */
  public final void openMyMessage() {
    startActivityRequiringLogin(ApplicationUtils.getApplication(), MyMessageActivity.class,
        null);
  }

  /**
   * Hands the id to PageJumper's shared instance.
   */
  public static void jumpToPage(long id) {
    PageJumper.PageJumperHolder.getInstance().jump(id);
  }

  /**
   * Same, with an extra string passed along.
   */
  public static void jumpToPage(long id, String extra) {
    PageJumper.PageJumperHolder.getInstance().jump(id, extra);
  }

  /**
   * When logged out this only starts login with a null callback, so the page does not open after
   * login.
   */
  public final void openHelpPage() {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(ApplicationUtils.getContext(), null);
      return;
    }

    // Opens the same URL as jumpToGameRights, with an empty title and the share button shown.
    openSimpleWebView(ApplicationUtils.getContext(), "", UrlConfig.vipGiftUrl, false, "", true);
  }

  /**
   * The data is serialized with toByteArray; no flags are set, so the context should be an
   * Activity.
   */
  public final void openGameOpenServer(Context context, GameProto2.FuzzyData softData) {
    Intent intent = new Intent(context, GameOpenServerActivity.class);
    intent.putExtra("INTENT_KEY_SOFT_DATA", softData.toByteArray());
    context.startActivity(intent);
  }

  /**
   * Login-gated; the caller's context is used when login is needed.
   */
  public static void openMyGame(Context context) {
    INSTANCE.startActivityRequiringLogin(context, MyGameActivity.class, null);
  }

  /**
   * Forwards the callback to AccountManager.startVerification and does nothing else.
   */
  public static void registerPayListener(LogoutCallback callback) {
    AccountManager.getInstance().startVerification(callback);
  }

  /**
   * Opens an exchange item by order number; the three options go through as given extras.
   */
  public static void openAccountDetail(long orderNum, int jumpFrom,
      boolean showCounterOfferButton, boolean showShareBtn) {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNum);
    intent.putExtra("INTENT_KEY_JUMP_FROM", jumpFrom);
    intent.putExtra("INTENT_KEY_SHOW_COUNTER_OFFER", showCounterOfferButton);
    intent.putExtra("INTENT_KEY_SHOW_SHARE", showShareBtn);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public static void openAccountDetail(long orderNum) {
    // Defaults: jumpFrom 1, counter-offer and share buttons both shown.
    openAccountDetail(orderNum, 1, true, true);
  }

  /**
   * Passes the serialized buy item along with the order number; openOrderFormDetail sends the
   * number alone.
   */
  public static void openOrderFormDetailWithItem(String orderNumber,
      AccountProto2.AccountDetailRequest buyItem) {
    Intent intent = new Intent(ApplicationUtils.getContext(), OrderFormDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
    intent.putExtra("INTENT_KEY_ORDER_NUM", orderNumber);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public static void openOrderFormDetail(String orderNumber) {
    Intent intent = new Intent(ApplicationUtils.getContext(), OrderFormDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_ORDER_NUM", orderNumber);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The buy item travels as bytes and must be parsed back by the pay page.
   */
  public static void openPayAccount(AccountProto2.AccountDetailRequest buyItem) {
    Intent intent = new Intent(ApplicationUtils.getContext(), PayAccountActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
    ApplicationUtils.getContext().startActivity(intent);
  }

  public static void openPayResult(String orderNumber, String orderReward) {
    Intent intent = new Intent(ApplicationUtils.getContext(), PayResultActivity.class);
    // setFlags with both bits combined, so NEW_TASK and CLEAR_TOP replace any earlier flags
    // together.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber);
    intent.putExtra("INTENT_KEY_ORDER_REWARD", orderReward);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * -1 stands for no account id.
   */
  public static void openAccountForSale() {
    INSTANCE.startAccountForSale(-1L);
  }

  public static void openAccountForSale(long id) {
    INSTANCE.startAccountForSale(id);
  }

  /**
   * An id of -1 sends no bundle, so the page gets no sale-account id; any other value, 0 included,
   * is passed as a long.
   */
  public final void startAccountForSale(long id) {
    Context context = ApplicationUtils.getContext();
    if (-1L != id) {
      Bundle bundle = new Bundle();
      bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", id);
      startActivityRequiringLogin(context, AccountForSaleActivity.class, bundle);
      return;
    }
    startActivityRequiringLogin(context, AccountForSaleActivity.class, null);
  }

  /**
   * The tab index goes into TAB_POSITION on a login-gated page.
   */
  public static void openExchangeRecordTab(int tabPos) {
    Bundle bundle = new Bundle();
    bundle.putInt("TAB_POSITION", tabPos);
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        ExchangeRecordActivity.class, bundle);
  }

  public static void openExchangeIncome() {
    Intent intent = new Intent(ApplicationUtils.getContext(), ExchangeIncomeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public static void openAccountInfo(GameProto2.FuzzyData data, AccountProto.GameUinInfo uinInfo) {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountInfoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", data.toByteArray());
    intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", uinInfo.toByteArray());
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Opens the same record page with tab position fixed at 1 and the counter-offer list id added.
   */
  public static void openCounterOfferRecord(long itemId) {
    Bundle bundle = new Bundle();
    bundle.putInt("TAB_POSITION", 1);
    bundle.putLong("COUNTER_OFFER_LIST_ID", itemId);
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        ExchangeRecordActivity.class, bundle);
  }

  /**
   * A null item leaves out the sale-item extra; the code type is always sent.
   */
  public static void openAccountExchangeVerifyCode(AccountProto2.AccountDetailInfo item,
      int codeType) {
    Intent intent = new Intent(ApplicationUtils.getContext(),
        AccountExchangeVerifyCodeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (item != null) {
      intent.putExtra("INTENT_KEY_OF_SALE_ITEM", item.toByteArray());
    }
    intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The recycle request's bytes travel under INTENT_KEY_OF_ACCOUNT_GAME_UIN, the key
   * openAccountInfo fills with game-uin bytes.
   */
  public final void openAccountExchangeVerifyCodeForAccount(RecycleProto.AccountRecycleRequest info,
      int codeType) {
    Intent intent = new Intent(ApplicationUtils.getContext(),
        AccountExchangeVerifyCodeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (info != null) {
      intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", info.toByteArray());
    }
    intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * No extras; launched from the application context.
   */
  public final void openAccountCommitSuccess() {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountCommitSuccessActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The tab choice is stored on the shared sort manager and refreshed before main starts, instead
   * of going in as an extra. Main opens at the tab position looked up for id 4, with NEW_TASK but
   * without CLEAR_TOP.
   */
  public static void openAccountExchangeTab(String tab) {
    AccountExchangeSortManager sortManager = AccountExchangeSortManager.getInstance();
    sortManager.setSelectedTab(tab);
    AccountExchangeSortManager.getInstance().refresh();

    Intent intent = new Intent(ApplicationUtils.getApplication(), LLMainActivity.class);
    intent.putExtra("tab_pos", MainTabConstants.Companion.getInstance().getTabPosition(4));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getApplication().startActivity(intent);
  }

  public static void openVoucherDetail(VoucherData data) {
    VoucherProto.VoucherInfo item = data.getVoucherInfo();
    Intent intent;
    // Voucher type 2 opens the card detail page; every other type opens the general voucher detail
    // page.
    if (item.getVoucherType() == 2) {
      intent = new Intent(ApplicationUtils.getContext(), GuobiCardDetailActivity.class);
    } else {
      intent = new Intent(ApplicationUtils.getContext(), VoucherDetailActivity.class);
    }
    Bundle bundle = new Bundle();
    // The voucher data goes in whole as a Parcelable.
    bundle.putParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", data);
    intent.putExtras(bundle);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Same routing as the one-argument overload, plus the page-from value.
   */
  public static void openVoucherDetail(VoucherData data, int pageFrom) {
    VoucherProto.VoucherInfo item = data.getVoucherInfo();
    Intent intent;
    if (item.getVoucherType() == 2) {
      intent = new Intent(ApplicationUtils.getContext(), GuobiCardDetailActivity.class);
    } else {
      intent = new Intent(ApplicationUtils.getContext(), VoucherDetailActivity.class);
    }
    Bundle bundle = new Bundle();
    bundle.putParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", data);
    bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", pageFrom);
    intent.putExtras(bundle);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The task id goes in as a long on a login-gated page.
   */
  public static void openTryPlayTask(long id) {
    Bundle bundle = new Bundle();
    bundle.putLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", id);
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(), TryPlayTaskActivity.class,
        bundle);
  }

  /**
   * No extras and no login check; application context with NEW_TASK.
   */
  public static void openGameBoardVoting() {
    Intent intent = new Intent(ApplicationUtils.getContext(), GameBoardVotingDetailActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public final void openGameBoardHistoryList() {
    Intent intent = new Intent(ApplicationUtils.getContext(), GameBoardHistoryListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The history entry id goes in as a long.
   */
  public static void openGameBoardHistoryDetail(long id) {
    Intent intent = new Intent(ApplicationUtils.getContext(),
        GameBoardHistoryDetailActivity.class);
    intent.putExtra("INTENT_KEY_OF_GAME_BOARD_HISTORY_DETAIL_ID", id);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * The game id is always sent. The board id is sent only when greater than 0 and each string only
   * when non-empty. For example, boardId 0 and an empty title leave out both board extras.
   */
  public static void openCommentPage(long gameId, long boardId, String boardTitle,
      String gameName, String icon) {
    Bundle bundle = new Bundle();
    bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
    if (boardId > 0) {
      bundle.putLong("INTENT_KEY_OF_BOARD_ID", boardId);
    }
    if (!TextUtils.isEmpty(boardTitle)) {
      bundle.putString("INTENT_KEY_OF_BOARD_TITLE", boardTitle);
    }
    if (!TextUtils.isEmpty(gameName)) {
      bundle.putString("INTENT_KEY_OF_GAME_NAME", gameName);
    }
    if (!TextUtils.isEmpty(icon)) {
      bundle.putString("INTENT_KEY_OF_GAME_ICON", icon);
    }
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        CommentActivity.class, bundle);
  }

  /**
   * Login-gated, with no extras.
   */
  public final void openMyComment() {
    startActivityRequiringLogin(ApplicationUtils.getContext(), MyCommentActivity.class, null);
  }

  public static void openMyQuestionAndAnswer() {
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        MyQuestionAndAnswerActivity.class, null);
  }

  public static void openAccountRecommend() {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountRecommendActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Started from an Activity so the bottom slide animation can be applied.
   */
  public static void openCategory(Activity activity) {
    activity.startActivity(new Intent(activity, CategoryActivity.class));
    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
  }

  /**
   * The zoom animation follows the start call; the three strings go in as given.
   */
  public static void openImportantVideo(Activity activity, String videoUrl, String coverUrl,
      String videoTitle) {
    Intent intent = new Intent(activity, ImportantVideoActivity.class);
    intent.putExtra("INTENT_KEY_OF_VIDEO_URL", videoUrl);
    intent.putExtra("INTENT_KEY_OF_THUMB_URL", coverUrl);
    intent.putExtra("INTENT_KEY_OF_VIDEO_TITLE", videoTitle);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
  }

  /**
   * Delegates to the page's companion start method.
   */
  public static void openHeavyRecommend(Context context, GameProto2.FuzzyData item) {
    HeavyRecommendActivity.companion.start(context, item);
  }

  /**
   * Login runs with the application context, while the page is started with the caller's context
   * after errCode 0 or right away when already logged in.
   */
  public static void openRechargeWelfare(final Context context, final GameProto2.FuzzyData data) {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(ApplicationUtils.getContext(), new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          if (errCode == 0) {
            RechargeWelfareActivity.start(context, data);
          }
        }
      });
      return;
    } else {
      RechargeWelfareActivity.start(context, data);
    }
  }

  /**
   * Same gate as openRechargeWelfare but passes only the game id; NEW_TASK is always added.
   */
  public static void openRechargeWelfareById(final Context context, final long gameId) {
    UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLogined()) {
      AccountManager.getInstance().login(context, new LoginCallback() {
        @Override
        public final void onResult(int errCode) {
          if (errCode == 0) {
            Intent intent = new Intent(context, RechargeWelfareActivity.class);
            intent.putExtra("INTENT_GAME_ID", gameId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        }
      });
      return;
    } else {
      Intent intent = new Intent(context, RechargeWelfareActivity.class);
      intent.putExtra("INTENT_GAME_ID", gameId);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /**
   * Application context with NEW_TASK; title, content and image URL go in as given.
   */
  public final void openTextAndPicture(String title, String desc, String pictureUrl) {
    Context context = ApplicationUtils.getContext();
    Intent intent = new Intent(context, TextAndPictureActivity.class);
    intent.putExtra("INTENT_KEY_OF_TITLE", title);
    intent.putExtra("INTENT_KEY_OF_CONTENT", desc);
    intent.putExtra("INTENT_KEY_OF_IMAGE_URL", pictureUrl);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Delegates to the page's own start method.
   */
  public static void openVoucherRecord(Activity activity, VoucherData data) {
    VoucherRecordActivity.start(activity, data);
  }

  /** One game's vouchers to claim (GameVoucherActivity). */
  public static void openGameVoucher(Context context, long appId, String appName, String pkgName) {
    GameVoucherActivity.start(context, appId, appName, pkgName);
  }

  /**
   * Starts from the top activity that AccountCenter tracks; no flags are needed since that is an
   * Activity.
   */
  public static void openUserGameList() {
    Activity context = AccountCenter.AccountCenterHolder.getInstance().getTopActivity();
    Intent intent = new Intent(context, UserGameListActivity.class);
    context.startActivity(intent);
  }

  /**
   * Category id and title go in as extras; application context with NEW_TASK.
   */
  public static void openCommonCategoryGameList(long categoryId, String title) {
    Context context = ApplicationUtils.getApplication();
    Intent intent = new Intent(context, CommonCategoryGameListActivity.class);
    intent.putExtra("INTENT_KEY_OF_CATEGORY_ID", categoryId);
    intent.putExtra("INTENT_KEY_OF_TITLE", title);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Uses the login-gated web view with an empty title.
   */
  public static void openLoginWebPage() {
    Context context = ApplicationUtils.getContext();
    openSimpleWebViewWithLogin(context, "", UrlConfig.loginWebUrl);
  }

  /**
   * Order number and item id go in as extras; no login check.
   */
  public static void openAccountComment(String orderNum, long itemId) {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountCommentActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("INTENT_KEY_OF_ORDER_NUM", orderNum);
    intent.putExtra("INTENT_KEY_OF_ITEM_ID", itemId);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Login-gated, with no extras.
   */
  public final void openMyFavorite() {
    startActivityRequiringLogin(ApplicationUtils.getContext(), MyFavoriteActivity.class, null);
  }

  /**
   * Opens the web page and reports which page it was opened from.
   */
  public static void openWebPageFrom(Context context, String page) {
    // The page is opened first and then the stat event is reported, tagged with the page name
    // under "page".
    INSTANCE.openWebPage();
    StatManager.getInstance().getReporter().put("page", page).report(102180);
  }

  /**
   * CLEAR_TOP together with NEW_TASK reuses an existing instance of the login page.
   */
  public static void openPhoneVerifyCodeLogin(boolean isAuth) {
    Intent intent = new Intent(ApplicationUtils.getContext(), PhoneVerifyCodeLoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("IS_FROM_AUTH", isAuth);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Same flags and IS_FROM_AUTH extra as the phone-code login route.
   */
  public final void openAccountLogin(boolean isAuth) {
    Intent intent = new Intent(ApplicationUtils.getContext(), AccountLoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("IS_FROM_AUTH", isAuth);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public final void openWebPage() {
    // A null package leaves out the game-package extra, and the share button is hidden.
    openSimpleWebView(ApplicationUtils.getContext(), "", WebUrls.pageUrl, false, null, false);
  }

  /**
   * No login check, unlike most of the user's own pages.
   */
  public final void openMyIncome() {
    Intent intent = new Intent(ApplicationUtils.getContext(), MyIncomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  public final void openWithdraw() {
    Intent intent = new Intent(ApplicationUtils.getContext(), WithdrawActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Login-gated, with no extras.
   */
  public final void openMyReward() {
    startActivityRequiringLogin(ApplicationUtils.getContext(), MyRewardActivity.class, null);
  }

  /**
   * No flags, so it is launched from the given Activity.
   */
  public final void openGameActivity(Activity activity, long gameId) {
    Intent intent = new Intent(activity, GameActivityActivity.class);
    intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
    activity.startActivity(intent);
  }

  /**
   * Login-gated, with no extras.
   */
  public static void openMyStrategy() {
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(), MyStrategyActivity.class,
        null);
  }

  public final void openMyLikeMsg() {
    startActivityRequiringLogin(ApplicationUtils.getContext(), MyLikeMsgActivity.class, null);
  }

  /**
   * Nothing is gated; the gift type and game name go in alongside the package name and id.
   */
  public final void openGameGift(String pkgName, Long id, String gameName, int giftType) {
    Intent intent = new Intent(ApplicationUtils.getContext(), GameGiftActivity.class);
    intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
    // The cast makes the boxed id go in as a Serializable Long rather than a primitive long extra,
    // so a null id is allowed.
    intent.putExtra("INTENT_KEY_ID", (Serializable) id);
    intent.putExtra("INTENT_GIFT_TYPE", giftType);
    intent.putExtra("INTENT_KEY_GAME_NAME", gameName);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Main opens at the tab position looked up for id 2, with the leaderboard sub-tab passed
   * alongside.
   */
  public final void openLeaderBoard(Activity activity, int tab) {
    Intent intent = new Intent(activity, LLMainActivity.class);
    intent.putExtra("tab_pos", MainTabConstants.Companion.getInstance().getTabPosition(2));
    intent.putExtra("LEADER_BOARD_TAB_POSITION_INTENT", tab);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }

  /**
   * The intent is built with the given context but started through the application context, hence
   * the fixed NEW_TASK.
   */
  public final void openAccountRecycleDetail(Context context, AccountProto.GameUinInfo gameUin,
      int commonVoucherValue, int transformVoucherValue) {
    Intent intent = new Intent(context, AccountRecycleDetailActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // A null game uin leaves the extra out; both voucher totals are always sent.
    if (gameUin != null) {
      intent.putExtra("RECYCLE_GAME_UIN", gameUin.toByteArray());
    }
    intent.putExtra("COMMON_VOUCHER_ALL_VALUE", commonVoucherValue);
    intent.putExtra("TRANSFORM_VOUCHER_ALL_VALUE", transformVoucherValue);
    ApplicationUtils.getContext().startActivity(intent);
  }

  /**
   * Login-gated, with no extras.
   */
  public static void openRecycleRecord() {
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(),
        RecycleRecordActivity.class, null);
  }

  /**
   * Reaches main through the login gate, with tab_pos set to the position looked up for id 4 and
   * the exchange sub-tab fixed at 1.
   */
  public static void openAccountExchangeMainTab() {
    Bundle bundle = new Bundle();
    bundle.putInt("tab_pos", MainTabConstants.Companion.getInstance().getTabPosition(4));
    bundle.putInt("ACCOUNT_EXCHANGE_TAB_INTENT", 1);
    INSTANCE.startActivityRequiringLogin(ApplicationUtils.getContext(), LLMainActivity.class,
        bundle);
  }

  public static void openAccountExchangeSearch(String keyword, String pageName) {
    Context context = ApplicationUtils.getContext();
    Intent intent = new Intent(context, AccountExchangeSearchMainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // A null or empty keyword leaves the extra out, so the search page opens without a preset
    // keyword.
    if (keyword != null && !TextUtils.isEmpty(keyword)) {
      intent.putExtra("EXCHANGE_SEARCH_KEYWORD", keyword);
    }
    context.startActivity(intent);
    // The stat event is reported after the launch and only when a page name is given.
    if (!TextUtils.isEmpty(pageName)) {
      StatManager.getInstance().getReporter().put("page", pageName).report(102954);
    }
  }
}
