/*
 * Shows one listed game account in a RecyclerView whose data requests go to a presenter, with a
 * download button, a favorite button, share actions and a bottom buy bar. initData reads the order
 * number, jump source and flags from the intent, creates and attaches the presenter, and makes the
 * adapter's request callback delegate to presenter.loadList. The presenter answers through view
 * callbacks: onDetailLoaded stores the detail that sharing and statistics read later, onLoadError
 * shows dialogs or toasts, the VIP callbacks fill a bottom sheet, and onLinkAction opens payment.
 * A purchase goes through login, a network check and an optional per-user buyer's notice before
 * presenter.requestBuy. The activity is registered on the EventBus between onCreate and onDestroy,
 * and its subscribers reload, submit counter offers or report an off-shelf item.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.net.proto.AccountProto2;
import com.veltevio.basic_lib.util.NetworkUtil;
import com.veltevio.stat.core.StatManager;
import com.veltevio.share.ShareManager;
import com.veltevio.share.model.ShareChannelInfo;
import com.veltevio.share.model.ShareContent;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.AccountDetailBinding;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.adapter.AccountMultiTypeAdapter;
import com.ll.llgame.module.exchange.contract.AccountDetailContract;
import com.ll.llgame.module.exchange.config.ExchangeConfig;
import com.ll.llgame.module.exchange.model.AccountDetailData;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenter;
import com.ll.llgame.module.exchange.view.widget.VipTipsView;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.share.ShareDialogHelper;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.preference.PreferenceHelper;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AccountDetailActivity extends BaseActivity
        implements AccountDetailContract.AccountDetailView {

    private AccountDetailBinding binding;

    /**
     * Comes from the intent and defaults to 0. It is passed to loadList and requestBuy, and
     * matched against ProgressCount events.
     */
    private long orderNumber;
    /**
     * Stays null until onDetailLoaded runs. showShareDialog checks for null, but buildShareContent
     * and the share report methods read it directly.
     */
    private AccountProto2.AccountDetailInfo accountDetail;
    private AccountDetailContract.Presenter presenter;
    private AccountMultiTypeAdapter adapter;


    /**
     * 统计用字段
     *  当前小号所属游戏名
     */
    private String appName = "";

    /**
     * 统计用字段
     *  当前小号所属游戏包名
     */
    private String pkgName = "";

    /**
     * Set from the jump source in initData. It is passed to loadList on each request and decides
     * whether error codes 1012 and 1013 show the off-shelf dialog.
     */
    private boolean counterOfferEnabled = true;
    /**
     * Created on the first showVipTips call and reused afterwards, together with vipTipsAdapter
     * and vipTipsContainer.
     */
    private BottomSheetDialog vipTipsDialog;
    /**
     * 购买者须知View
     */
    private View buyersNoticeView;

    private com.chad.library.a.a.d.a_2 vipTipsAdapter = null;
    private FrameLayout vipTipsContainer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // Registered before initData creates the presenter, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initToolbar();
        initData();
        // Must run after initData, because it sets listeners on the adapter that initData creates.
        bindListeners();
    }

    private void initToolbar() {
        binding.titleBar.setTitle(R.string.account_detail_title_text);
        binding.titleBar.setLeftIcon(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.titleBar.setRightIcon(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // The download button is shown only when neither build flag is set, and is enlarged with
        // 17 text size in that case.
        if (!BuildConfigFlags.disableBottomBar && !BuildConfigFlags.disableItemClick) {
            binding.downloadButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setIsLargeBtn(true);
            binding.downloadButton.setButtonTextSize(17);
        } else {
            binding.downloadButton.setVisibility(View.GONE);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to order 0, jump source 1, counter offer shown and share shown.
        orderNumber = intent.getLongExtra("INTENT_KEY_ORDER_NUMBER", 0);
        int jumpFrom =
                intent.getIntExtra("INTENT_KEY_JUMP_FROM", 1);
        boolean isShowCounterOffer =
                intent.getBooleanExtra("INTENT_KEY_SHOW_COUNTER_OFFER", true);
        boolean isShowShare = intent.getBooleanExtra("INTENT_KEY_SHOW_SHARE", true);
        if (!isShowShare){
            binding.titleBar.hideRightIcon();
        }

        // Jump source 1 enables counter offers and shows the bottom bar, and 2 disables both. Any
        // other value keeps the field default of true and leaves the bottom bar as the layout has
        // it.
        switch (jumpFrom) {
            case 1: {
                counterOfferEnabled = true;
                setBottomBarVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                counterOfferEnabled = false;
                setBottomBarVisibility(View.GONE);
            }
            break;
            default:
                break;
        }

        // The presenter gets the counter-offer flag, the jump source and the share flag, and is
        // attached before the adapter can issue requests.
        presenter = new AccountDetailPresenter(isShowCounterOffer, jumpFrom,isShowShare);
        presenter.attach(this);

        adapter = new AccountMultiTypeAdapter();
        com.chad.library.a.a.d.b_2 emptyView = new com.chad.library.a.a.d.b_2();
        emptyView.a(this);
        adapter.a(emptyView);
        adapter.d(false);
        adapter.c(false);
        // The page and pageSize arguments are ignored. Each request reads the current
        // counterOfferEnabled and orderNumber and passes the adapter's callback to the presenter,
        // which delivers the rows.
        adapter.a(new com.chad.library.a.a.f_2<com.chad.library.a.a.c.c_2>() {
            @Override
            public void onRequestData(int page, int pageSize,
                    final com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
                presenter.loadList(counterOfferEnabled, orderNumber, callback);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Requires accountDetail to be non-null. The title uses the game name, and the content uses
     * the price formatted with 2 as its second argument plus the source name. Share results come
     * back through onShareResult.
     */
    private ShareContent buildShareContent() {
        String title = getString(
                R.string.exchange_account_share_title,
                accountDetail.getAppInfo().getBasicInfo().getName()
        );
        String url = accountDetail.getShareInfo().getShareUrl();
        String content = getString(
                R.string.exchange_account_share_content,
                MoneyFormat.format(accountDetail.getPrice(), 2),
                accountDetail.getSourceName()
        );
        String imgUrl = accountDetail.getShareInfo().getIconUrl();
        Logger.log("AccountDetailActivity", "shareTitle : " + title);
        Logger.log("AccountDetailActivity", "shareUrl : " + url);
        Logger.log("AccountDetailActivity", "shareContent : " + content);
        Logger.log("AccountDetailActivity", "iconUrl : " + imgUrl);
        return ShareContent.create(url, title, imgUrl, content, this::onShareResult);
    }

    /**
     * Every share result reports the channel, and only a status of 2 also reports completion.
     */
    private void onShareResult(ShareChannelInfo shareChannelInfo) {
        reportShareChannel(shareChannelInfo.getChannel());
        if (shareChannelInfo.getStatus() == 2){
            reportShareComplete(shareChannelInfo.getChannel());
        }
    }

    private void showShareDialog() {
        // Guards against tapping share before onDetailLoaded has supplied the detail.
        if (accountDetail == null) {
            ToastUtils.show("参数有误，分享失败");
            return;
        }
        StatManager.getInstance().createEvent()
                .put("page", "账号交易")
                .put("sourceName", accountDetail.getSourceName())
                .put("shareType", "文字链接")
                .report(101700);
        // The open-share event is reported before the dialog is built.
        ShareDialogHelper.create(this, buildShareContent()).show();
    }

    private void reportShareChannel(int channel) {
        String channelName = ShareManager.getChannelName(channel);
        StatManager.getInstance().createEvent()
                .put("page", "账号交易")
                .put("sourceName", accountDetail.getSourceName())
                .put("channelName", channelName)
                .put("shareType", "文字链接")
                .report(101723);

    }

    private void reportShareComplete(int channel) {
        String channelName = ShareManager.getChannelName(channel);
        StatManager.getInstance().createEvent()
                .put("page", "账号交易")
                .put("sourceName", accountDetail.getSourceName())
                .put("channelName", channelName)
                .put("shareType", "文字链接")
                .report(101701);
    }

    private void bindListeners() {
        binding.serviceQqText.setOnClickListener(view -> {
            onProductDetailClick(view);
        });
        binding.bottomButtonText.setOnClickListener(view -> {
            onBuyClick(view);
        });
        adapter.a(new com.chad.library.a.a.c_2.a_2() {
            @Override
            public void onItemChildClick(com.chad.library.a.a.c_2 adapter,
                    View view,
                    int position) {
                int i = view.getId();
                // Only the top view of the list reacts, and it does nothing when item clicks are
                // disabled by the build flag.
                if (i == R.id.account_detail_top_view) {
                    if (BuildConfigFlags.disableItemClick) {
                        return;
                    }

                    // The element at position in adapter.o() is cast to AccountDetailData. An item
                    // without detail info opens nothing and reports nothing.
                    AccountDetailData action =
                            (AccountDetailData) adapter.o().get(position);
                    if (action.getDetailInfo() != null) {
                        ViewJumpManager
                                .openGameDetail(AccountDetailActivity.this,
                                        action.getDetailInfo().getAppInfo().getBasicInfo()
                                                .getName(),
                                        action.getDetailInfo().getAppInfo().getBasicInfo()
                                                .getPkgName(),
                                        action.getDetailInfo().getGameId());

                        StatManager.getInstance().createEvent()
                                .put("appName", appName)
                                .put("pkgName", pkgName)
                                .report(102949);
                    }
                }
            }
        });
        // Reports download pay status changes, which onPayStatusChanged filters.
        binding.downloadButton.setPayStatusListener(status -> onPayStatusChanged(status));
    }

    private void onProductDetailClick(View view) {
        ViewJumpManager.openWebPageFrom(this, "商品详情");
        StatManager.getInstance().createEvent()
                .report(102910);
    }

    /**
     * Login is checked first, then the network. The statistics event below is reported on every
     * tap, whichever branch ran.
     */
    private void onBuyClick(View view) {
        if (UserInfoManager.getInstance().isLogined()) {
            if (NetworkUtil.isNetworkConnected()) {
                requestBuy();
            } else {
                ToastUtils.show(getString(R.string.load_no_net));
            }
        } else {
            requireLogin();
        }
        StatManager.getInstance().createEvent()
                .put("appName", appName)
                .report(102911);
    }

    private void onPayStatusChanged(int payStatus) {
        // Only status 2002 is reported, and every other status is ignored.
        if (payStatus == 2002) {
            StatManager.getInstance().createEvent()
                    .put("appName", appName)
                    .put("pkgName", pkgName)
                    .report(102948);
        }
    }

    private void requestBuy() {
        // The key ends with the user's uin, so the "don't show again" choice is kept per user. The
        // default of true shows the notice until that user opts out.
        boolean isShowDialog = PreferenceHelper.getBoolean(
                "KEY_IS_SHOW_BUYERS_NOTICE_DIALOG"
                        + UserInfoManager.getInstance().getUin(), true);
        if (isShowDialog) {
            showBuyersNotice();
        } else {
            presenter.requestBuy(orderNumber);
        }
    }

    private void requireLogin() {
        AccountManager.getInstance().login(AccountDetailActivity.this, new LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                // Only result code 0 continues into requestBuy, and the network is not checked
                // again on this path. Other codes drop the purchase.
                if (resultCode == 0) {
                    requestBuy();
                }
            }
        });
    }

    /**
     * Confirming dismisses the dialog, closes the screen and posts a WaitEvent on the EventBus.
     * Cancel does nothing beyond the dialog's own dismissal.
     */
    private void showOffShelfDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(true);
        dialog.setOutsideCancelable(true);
        dialog.setTitle(getString(R.string.tips));
        dialog.setConfirmText("我知道了");
        dialog.setMessage("当前商品已下架或被锁定，去了解一下其它商品吧");
        dialog.setShowCancelButton(false);
        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                if (appName != null) {
                    dialog.dismiss();
                    finish();
                    EventBus.getDefault().post(new GameModels.WaitEvent());
                }
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {

            }
        });
        DialogUtils.showDialog(this, dialog);
    }

    @Override
    public void onLinkAction(AccountProto2.AccountDetailRequest request) {
        // Hands the request built by the presenter to the payment screen.
        ViewJumpManager.openPayAccount(request);
    }


    // 接口调用错误
    @Override
    public void onLoadError(String errMsg, int errorCode) {
        // Codes 1012 and 1013 show the off-shelf dialog only when counter offers are enabled. With
        // jump source 2 they are dropped with no message. Other codes toast the given message, or
        // the no-network text when it is empty.
        if (errorCode == 1012 ||
                errorCode == 1013) {
            if (counterOfferEnabled) {
                showOffShelfDialog();
            }
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(errMsg);
            } else {
                ToastUtils.show(R.string.gp_game_no_net);
            }
        }
    }

    @Override
    public void setBottomBarVisibility(int visibility) {
        // Called from initData for jump sources 1 and 2, and available to the presenter through
        // the view contract.
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void onDetailLoaded(AccountProto2.AccountDetailInfo accountDetail) {
        // Stored first so share and statistics code can read it from now on.
        this.accountDetail = accountDetail;
        binding.downloadButton.setGameInfo(accountDetail.getAppInfo());
        if (this.accountDetail != null && this.accountDetail.getAppInfo() != null &&
                this.accountDetail.getAppInfo().getBasicInfo() != null) {
            // The name and package replace the empty defaults only when the app info and basic
            // info are present.
            appName = this.accountDetail.getAppInfo().getBasicInfo().getName();
            pkgName = this.accountDetail.getAppInfo().getBasicInfo().getPkgName();

        }
        // The favorite button is keyed by the detail's id with type 2.
        binding.favoriteButton.setFavoriteData(
                new FavoriteBtn.FavoriteData().setGameId(accountDetail.getId())
                        .setType(2));
        binding.favoriteButton.setClickFavoriteBtnListener(isFavorite -> reportFavoriteClick(isFavorite));
    }

    private void reportFavoriteClick(boolean isFavorite) {
        // A tap that ends favorited reports 102950, and one that ends unfavorited reports 102951.
        int eventId = 102950;
        if (!isFavorite) {
            eventId = 102951;
        }
        StatManager.getInstance().createEvent()
                .put("appName", appName)
                .report(eventId);
    }

    @Override
    public void onVipTipsLoaded(JSONObject jsonObject) {
        showVipTips(jsonObject);
    }

    @Override
    public void onVipTipsError() {
        showVipTips(null);
    }

    /**
     * The share content is built from the current accountDetail for the chosen channel.
     */
    @Override
    public void onShareChannelClick(int channel) {
        buildShareContent();
        ShareManager.getInstance().share(buildShareContent(), channel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is always created in initData, so it is non-null here once onCreate has
        // finished.
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The overlay view is inflated once and reused. Its listeners are set again on each call and
     * capture the checkbox found in that view.
     */
    private void showBuyersNotice() {
        if (buyersNoticeView == null) {
            buyersNoticeView =
                    LayoutInflater.from(this).inflate(R.layout.buyers_notice, null, false);
        }
        CheckBox checkBox = buyersNoticeView.findViewById(R.id.buyers_notice_no_more_check_box);
        TextView cancelView = buyersNoticeView.findViewById(R.id.buyers_notice_cancel);
        TextView agreeView = buyersNoticeView.findViewById(R.id.buyers_notice_agree);
        TextView buyerNoticeView = buyersNoticeView.findViewById(R.id.buyer_notice);

        cancelView.setOnClickListener(view -> onBuyersNoticeCancel(checkBox, view));
        agreeView.setOnClickListener(view -> onBuyersNoticeAgree(checkBox, view));
        buyerNoticeView.setText(ExchangeConfig.Companion.getInstance().getBuyersNotice());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is added only when it has no parent, which keeps repeated taps from adding it
        // twice. addView throws for a view that already has a parent.
        if (buyersNoticeView.getParent() == null) {
            binding.rootContainer.addView(buyersNoticeView, layoutParams);
        }
    }

    /**
     * Unchecking keeps the next showing from starting with "don't show again" pre-selected. The
     * overlay is removed without buying.
     */
    private void onBuyersNoticeCancel(CheckBox checkBox, View view) {
        checkBox.setChecked(false);
        binding.rootContainer.removeView(buyersNoticeView);
        StatManager.getInstance().createEvent()
                .report(102913);
    }

    /**
     * The purchase is requested before the preference is written. A checked box stores false so
     * the notice is skipped next time, and an unchecked box stores true.
     */
    private void onBuyersNoticeAgree(CheckBox checkBox, View view) {
        binding.rootContainer.removeView(buyersNoticeView);
        presenter.requestBuy(orderNumber);
        if (checkBox.isChecked()) {
            PreferenceHelper
                    .putBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + UserInfoManager
                            .getInstance().getUin(), false);
            StatManager.getInstance().createEvent()
                    .report(102914);
        } else {
            PreferenceHelper
                    .putBoolean("KEY_IS_SHOW_BUYERS_NOTICE_DIALOG" + UserInfoManager
                            .getInstance().getUin(), true);
        }
        StatManager.getInstance().createEvent().report(102912);
    }

    /**
     * Vip权益弹窗
     */
    private void showVipTips(JSONObject jsonObject) {
        // The dialog, its container and its adapter are built together on the first call only.
        // Later calls just refresh the content and show the dialog again.
        if (vipTipsDialog == null) {
            vipTipsDialog =
                    new BottomSheetDialog(AccountDetailActivity.this);
            vipTipsDialog.setContentView(R.layout.bottom_dialog_vip_tips);
            if (vipTipsDialog.getWindow() != null) {
                View view = vipTipsDialog.getWindow()
                        .findViewById(R.id.design_bottom_sheet);
                view.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
            }

            vipTipsContainer = vipTipsDialog.findViewById(R.id.vip_tips_content);
            View v = vipTipsDialog.findViewById(R.id.vip_tips_layout);
            if (v != null) {
                // The sheet is at least 60% of the screen height, so on a 2000 px screen it is
                // 1200 px tall.
                v.setMinimumHeight((int) (DensityUtils.getScreenHeight() * 0.6));
            }

            // Init VipTips Adapter
            vipTipsAdapter = new com.chad.library.a.a.d.a_2();
            vipTipsAdapter.a((ViewGroup) vipTipsDialog.findViewById(R.id.vip_tips_layout),
                    vipTipsContainer);
            vipTipsAdapter.a(1);
            vipTipsAdapter.a(this::onVipTipsPageChanged);

            ImageView closeView = vipTipsDialog.findViewById(R.id.vip_tips_close);
            if (closeView != null) {
                closeView.setOnClickListener(this::onVipTipsClose);
            }
        }

        // Old content is cleared on every call. Then either a VipTipsView built from the JSON is
        // added, or vipTipsAdapter.a(3) is called when the JSON is null.
        if (vipTipsContainer != null) {
            vipTipsContainer.removeAllViews();
            if (vipTipsAdapter != null) {
                vipTipsAdapter.a();
            }

            if (jsonObject != null) {
                VipTipsView vipTips = new VipTipsView(this);
                vipTips.setVipTipsJson(jsonObject);
                vipTipsContainer.addView(vipTips);
            } else {
                if (vipTipsAdapter != null) {
                    vipTipsAdapter.a(3);
                }
            }
        }

        // The dialog is shown only when not already visible, so a reload while it is open just
        // refreshes the content.
        if (!vipTipsDialog.isShowing()) {
            vipTipsDialog.show();
        }
    }

    private void onVipTipsPageChanged(int status) {
        // Callback values 3 and 4 call vipTipsAdapter.a(1) and ask the presenter to reload, which
        // answers through the VIP callbacks again.
        if (status == 3
                || status == 4) {
            vipTipsAdapter.a(1);
            if (presenter != null) {
                presenter.reload();
            }
        }
    }

    private void onVipTipsClose(View view) {
        this.vipTipsDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While the buyer's notice overlay is visible the back key is swallowed, so the user has
        // to pick cancel or agree.
        if (buyersNoticeView != null && buyersNoticeView.isShown()) {
            return;
        }

        super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickVipTipsEvent(GameModels.GiftEvent giftEvent) {
        // A GiftEvent from anywhere in the app makes this screen reload its data.
        if (presenter != null) {
            presenter.reload();
        }
    }

    // 议价确定
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitCounterOfferEvent(GameModels.TimeRange evt) {
        if (evt == null) {
            return;
        }
        if (presenter != null) {
            // The event's start and end values are passed on as the counter-offer values.
            presenter.submitCounterOffer(evt.getStartTime(), evt.getEndTime());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteOffEvent(GameModels.ProgressCount progressCount) {
        if (progressCount == null) {
            return;
        }

        // Reacts only when the event's progress equals this order number and its total equals 2.
        // Events for other orders are ignored.
        if (progressCount.getProgress() == orderNumber
                && progressCount.getTotal() == 2) {
            showItemOffShelfDialog();
        }
    }

    /**
     * Unlike showOffShelfDialog, confirming here only dismisses the dialog and closes the screen,
     * without posting any event.
     */
    private void showItemOffShelfDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setOutsideCancelable(true);
        dialog.setTitle(getString(R.string.tips));
        dialog.setMessage("当前商品已下架，去了解一下其他商品吧~");
        dialog.setCancelable(true);
        dialog.setConfirmText(getString(R.string.i_got_it));

        dialog.setListener(new CommonDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {

            }
        });

        DialogUtils.showDialog(this, dialog);
    }


}
