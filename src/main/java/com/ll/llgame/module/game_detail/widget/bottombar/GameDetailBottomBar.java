/*
 * Bottom bar of a game detail screen: a LinearLayout holding a download progress button, comment
 * and intro entries, a favorite button and a QQ group link, with subclasses supplying download
 * confirm content. setSoftData must run first, because most click handlers and the guide dialog
 * read softData's base without a null check. setSoftDataEx, setHost and setMBoardInfo add the
 * reservation popup, the activity for web views and the board details for the comment page. When
 * the apk tail guide conditions hold, setSoftData opens a bottom sheet that shakes its picture,
 * shows discount, rating and open time, and either starts the download or just closes; both
 * buttons set a preference flag so the guide is not offered again. Most actions also send a stat
 * event with the app name and, mostly, the package name.
 */
package com.ll.llgame.module.game_detail.widget.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.util.CommonImageUtils;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.backsdk.BuildConfigFlags;
import com.ll.llgame.backsdk.UserConfigManager;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.network.request.NetConfig;
import com.ll.llgame.binding.GameDetailBottomBinding;
import com.ll.llgame.binding.PurchaseAmountBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.utils.DiscountHelper;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.module.game_detail.widget.CommentPopup;
import com.ll.llgame.module.game_detail.widget.GameDetailContract;
import com.ll.llgame.module.game_detail.widget.GameDetailContract.GameDetailHost;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.proto.data.SoftProto.SoftBase;
import com.game.proto.BoardProto.BoardInfo;
import com.common.proto.AppInfoProto.IconInfo;
import com.game.proto.GameProto2.Community;
import com.game.proto.GameProto2.FuzzyData;
import com.game.proto.GameProto2.OpenServiceInfo;
import com.game.proto.GameProto2.QaUrls;
import com.game.proto.GameProto2.ReservationInfo;
import com.game.proto.GameProto2.SoftDataEx;
import com.game.proto.GameProto2.StrategyUrls;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils2;
import com.xxlib.utils.preference.PreferenceHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public abstract class GameDetailBottomBar extends LinearLayout implements GameDetailContract.BottomBar {
    /**
     * Static, so one listener serves every bar instance; Companion.setFloatAdListener replaces it,
     * and the guide's start button calls it only when it is non-null.
     */
    private static GameDetailBottomBar.FloatAdListener floatAdListener;
    /**
     * Static holder whose only member sets floatAdListener, so callers need no bar instance.
     */
    public static final GameDetailBottomBar.Companion Companion = new GameDetailBottomBar.Companion();

    /**
     * Pool that fillPurchaseAmountDialog draws from at random for the playing text; nextInt(0, 3)
     * picks index 0, 1 or 2, so all three entries can appear.
     */
    private static final List<String> ratingOptions = Arrays.asList("4", "4.5", "5");

    /**
     * Set by setSoftData; the click listeners and the guide dialog read its base without a null
     * check, so it has to be set before the bar is used.
     */
    private FuzzyData softData;
    /**
     * Stays null until setSoftDataEx runs; the comment click checks it for null before reading its
     * reservation status.
     */
    private SoftDataEx softDataEx;
    /**
     * Supplies the activity for the intro web view; the intro click has no null check, so setHost
     * must run first.
     */
    private GameDetailHost host;
    /**
     * Optional; when null, startPurchaseFlow passes board id 0 and an empty board name.
     */
    private BoardInfo boardInfo;

    /**
     * Created only by setSoftDataEx when the reservation status is 0 and never cleared, so it
     * keeps the listener of the SoftDataEx it was built for.
     */
    private CommentPopup commentPopupWindow;
    /**
     * At most one guide dialog is kept: showPurchaseAmountDialog dismisses the old one before
     * replacing it, and onDetachedFromWindow dismisses it too.
     */
    private BottomSheetDialog bottomDialog;

    private final GameDetailBottomBinding binding;

    public GameDetailBottomBar(Context context) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes the children of this bar itself
        // rather than a separate view.
        this.binding = GameDetailBottomBinding.inflate(LayoutInflater.from(context), this, true);
        // The large-button style and the 17 text size apply to the download button only. The click
        // listeners are bound once here, so later data changes only swap what they read.
        this.binding.downloadProgressBarGameDetail.setIsLargeBtn(true);
        this.binding.downloadProgressBarGameDetail.setButtonTextSize(17);
        this.bindClickListeners();
    }

    /**
     * Subclasses and the listeners read the data through these getters; they return whatever the
     * setters stored, including null.
     */
    protected final FuzzyData getSoftData() {
        return this.softData;
    }

    protected final SoftDataEx getSoftDataEx() {
        return this.softDataEx;
    }

    protected final BoardInfo getMBoardInfo() {
        return this.boardInfo;
    }

    /**
     * Subclasses set the board here; startPurchaseFlow reads it at click time, so a change takes
     * effect on the next click.
     */
    protected final void setMBoardInfo(BoardInfo boardInfo) {
        this.boardInfo = boardInfo;
    }

    protected final GameDetailBottomBinding getBinding() {
        return this.binding;
    }

    /**
     * Exposed so outside code can read or replace the current guide dialog;
     * showPurchaseAmountDialog dismisses whatever is stored here before creating its own.
     */
    public final BottomSheetDialog getBottomDialog() {
        return this.bottomDialog;
    }

    public final void setBottomDialog(BottomSheetDialog dialog) {
        this.bottomDialog = dialog;
    }

    private final void bindClickListeners() {
        this.binding.gameDetailComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Login comes first: a user who is not logged in is sent to login and nothing else
                // happens, not even a stat event.
                UserInfo userInfo = UserInfoManager.getUserInfo();
                if (!userInfo.isLogined()) {
                    AccountManager.getInstance().login(GameDetailBottomBar.this.getContext(), null);
                    return;
                }
                // With reservation status 0 the popup replaces the direct jump; any other status,
                // or no SoftDataEx at all, falls through to startPurchaseFlow.
                if (GameDetailBottomBar.this.getSoftDataEx() != null) {
                    ReservationInfo reservationInfo = GameDetailBottomBar.this.getSoftDataEx().getReservationInfo();
                    // Status 0 uses commentPopupWindow, which setSoftDataEx() creates only under
                    // the same status check. For x, with a 1080px screen at
                    // density 3, 108dp is 324px, so x = (-1080 + 324) / 2 + pivotX = -378 +
                    // pivotX.
                    if (reservationInfo.getStatus() == 0) {
                        // Reservation games get a popup with comment, Q&A and strategy entries.
                        GameDetailBottomBar.this.commentPopupWindow.showAtLocation(GameDetailBottomBar.this.getBinding().gameDetailComment, Gravity.BOTTOM, (-DensityUtils.getScreenWidth() + DensityUtils.dip2px(GameDetailBottomBar.this.getContext(), 108.0f)) / 2 + (int) GameDetailBottomBar.this.getBinding().gameDetailComment.getPivotX(), DensityUtils.dip2px(GameDetailBottomBar.this.getContext(), 80.0f));
                        // Only the popup path sends 101802; the fall-through sends 101734 inside
                        // startPurchaseFlow.
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                .send(101802);
                        return;
                    }
                }
                GameDetailBottomBar.this.startPurchaseFlow();
            }
        });
        this.binding.gameDetailIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // host must have been set with setHost; the web view opens on its activity with an
                // empty title.
                GameDetailHost detailHost = GameDetailBottomBar.this.host;
                ViewJumpManager.openSimpleWebView(detailHost.getActivity(), "", NetConfig.UrlConfig.tabIntroUrl, false, null, false);
                StatManager.getInstance().newEvent()
                        .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                        .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                        .send(101725);
            }
        });
        this.binding.downloadProgressBarGameDetail.setOnButtonClickListener(new DownloadProgressBar.OnButtonClickListener() {
            @Override
            public final void onClick(int state) {
                // Only four states send an event; 2005 and 2007 send the app name without the
                // package name, and every other state sends nothing here.
                switch (state) {
                    case 2001:
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                .send(101718);
                        break;
                    case 2002:
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                .send(101717);
                        break;
                    case 2005:
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .send(101756);
                        break;
                    case 2007:
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .send(101770);
                        break;
                    default:
                        break;
                }
            }
        });
        // One shared listener instance serves the QQ group text, which setSoftData only makes
        // visible when downloads are hidden.
        this.binding.gameDetailConnectQqGroup.setOnClickListener(QqGroupClickListener.INSTANCE);
        this.binding.favoriteBtn.setClickFavoriteBtnListener(new FavoriteBtn.ClickListener() {
            @Override
            public void onClick(boolean isFavorite) {
                // 101778 is sent for isFavorite true and 101779 for false; unlike the other
                // listeners, this one checks softData and its base for null and skips the event if
                // either is missing.
                int eventId = isFavorite ? 101778 : 101779;
                if (GameDetailBottomBar.this.getSoftData() != null) {
                    FuzzyData data = GameDetailBottomBar.this.getSoftData();
                    if (data.getBase() != null) {
                        StatManager.getInstance().newEvent()
                                .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                .send(eventId);
                    }
                }
            }
        });
    }

    /**
     * Opens the comment page for the current app, so softData must be set. Board fields fall back
     * when no board is known: with boardInfo null, boardId is 0 and boardName is empty. Called
     * from both the comment button and the popup's comment item.
     */
    private final void startPurchaseFlow() {
        String boardName;
        if (this.boardInfo == null) {
            boardName = "";
        } else {
            boardName = this.boardInfo.getBoardName();
        }

        long boardId;
        if (this.boardInfo == null) {
            boardId = 0L;
        } else {
            boardId = this.boardInfo.getBoardId();
        }

        long appId = this.softData.getAppId();
        String appName = this.softData.getBase().getAppName();
        IconInfo thumbnail = this.softData.getBase().getThumbnail();
        ViewJumpManager.openCommentPage(appId, boardId, boardName, appName, thumbnail.getUrl());
        // This event is sent on every call, so the popup's comment item sends 101734 followed by
        // 101805.
        StatManager.getInstance().newEvent()
                .put("appName", this.softData.getBase().getAppName())
                .put("pkgName", this.softData.getBase().getPackageName())
                .send(101734);
    }

    @Override
    public void setSoftData(FuzzyData softData) {
        // Order matters: softData is stored and handed to the download bar before the guide check,
        // because shouldShowApkTailGuide and the dialog read this field.
        this.softData = softData;
        this.binding.downloadProgressBarGameDetail.setSoftData(softData);
        // The hide-download flag wins over the guide: the download bar is hidden, the QQ group
        // text is shown with the group number, and the guide dialog is never offered in that case.
        if (BuildConfigFlags.hideDownload) {
            DownloadProgressBar downloadProgressBar = this.binding.downloadProgressBarGameDetail;
            downloadProgressBar.setVisibility(GONE);
            TextView qqGroupView = this.binding.gameDetailConnectQqGroup;
            qqGroupView.setText(StringUtils2.format("%s%s", "有问题加Q群:", BuildConfigFlags.qqGroup.getGroupNumber()));
            qqGroupView = this.binding.gameDetailConnectQqGroup;
            qqGroupView.setVisibility(VISIBLE);
        } else if (this.shouldShowApkTailGuide()) {
            this.showPurchaseAmountDialog();
        }

        DownloadProgressBar downloadProgressBar = this.binding.downloadProgressBarGameDetail;
        // After the new data is in place, the bar is asked to refresh only when it reports state
        // 2004; other states get no extra refresh.
        if (downloadProgressBar.getState() == 2004) {
            this.binding.downloadProgressBarGameDetail.refreshState();
        }

        FavoriteBtn favoriteBtn = this.binding.favoriteBtn;
        FavoriteBtn.FavoriteData favoriteData = new FavoriteBtn.FavoriteData();
        // The favorite button is re-bound on each call with the app id and type 1, so it follows
        // the latest softData.
        favoriteBtn.setFavoriteData(favoriteData.setGameId(this.softData.getAppId()).setType(1));
    }

    @Override
    public void setSoftDataEx(final SoftDataEx softData) {
        // The argument is stored even when null, which makes the comment click skip the popup and
        // go straight to startPurchaseFlow.
        this.softDataEx = softData;
        if (softData != null) {
            ReservationInfo reservationInfo = softData.getReservationInfo();
            if (reservationInfo != null && reservationInfo.getStatus() == 0) {
                // A fresh popup is built for each qualifying call. The listener below captures
                // this softData argument, so its Q&A and strategy items keep using the URLs from
                // this call even if a later call stores another SoftDataEx.
                CommentPopup popup = new CommentPopup();
                this.commentPopupWindow = popup;
                popup.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.send_comment: {
                                // The comment item behaves like the plain comment button, then
                                // sends its own event.
                                GameDetailBottomBar.this.startPurchaseFlow();
                                StatManager.getInstance().newEvent()
                                        .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                        .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                        .send(101805);
                                break;
                            }
                            case R.id.send_qa: {
                                Context context = GameDetailBottomBar.this.getContext();
                                // Q&A and strategy read their URLs from the captured argument's
                                // community and open them in a web view with an empty title.
                                Community community = softData.getCommunity();
                                QaUrls qaUrls = community.getQaUrls();
                                ViewJumpManager.openSimpleWebView(context, "", qaUrls.getUrl(), false, null, false);
                                StatManager.getInstance().newEvent()
                                        .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                        .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                        .send(101804);
                                break;
                            }
                            case R.id.send_strategy: {
                                Context context = GameDetailBottomBar.this.getContext();
                                Community community = softData.getCommunity();
                                StrategyUrls strategyUrls = community.getStrategyUrls();
                                ViewJumpManager.openSimpleWebView(context, "", strategyUrls.getUrl(), false, null, false);
                                StatManager.getInstance().newEvent()
                                        .put("appName", GameDetailBottomBar.this.getSoftData().getBase().getAppName())
                                        .put("pkgName", GameDetailBottomBar.this.getSoftData().getBase().getPackageName())
                                        .send(101803);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHost(GameDetailHost host) {
        this.host = host;
    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

    // The guide is shown once for the apk tail package, and only when it has a package file to download.
    private final boolean shouldShowApkTailGuide() {
        // All four conditions must hold for true: the remote switch is on, the channel name equals
        // this game's package name, the shown-guide flag is still false, and the package file URL
        // is non-empty. For example, with the switch on and the names equal but the flag already
        // true, the result is false.
        boolean enabled = UserConfigManager.Companion.getInstance().isApkTailGuideEnabled();
        boolean result = true;
        if (enabled) {
            String channelName = NetConfig.RankConfig.channelName;
            SoftBase base = this.softData.getBase();
            if (TextUtils.equals(channelName, base.getPackageName())
                    && !PreferenceHelper.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)) {
                FuzzyData data = this.softData;
                if (data != null) {
                    IconInfo packageFile = this.softData.getBase().getPackageFile();
                    String url = packageFile.getUrl();
                    // An empty URL means there is nothing to download, so the guide is skipped.
                    if (url.length() > 0) {
                        return result;
                    }
                }
            }
        }
        return false;
    }

    private final void showPurchaseAmountDialog() {
        // The previous dialog is dismissed before the reference is overwritten, so two guide
        // dialogs never stay on screen at once.
        BottomSheetDialog oldDialog = this.bottomDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
        }

        this.bottomDialog = new BottomSheetDialog(this.getContext(), R.style.BottomDialog);
        PurchaseAmountBinding purchaseAmountBinding = PurchaseAmountBinding.inflate(LayoutInflater.from(this.getContext()));
        ImageView animationPic = purchaseAmountBinding.animationPic;
        // The shake is scheduled before the content is set; its first run only starts 1000 ms
        // later, through a post on the picture view.
        this.startShakeAnimation(animationPic);
        this.bottomDialog.setContentView(purchaseAmountBinding.getRootView());
        // Not cancelable, so back presses and outside taps do nothing; only the close and start
        // buttons dismiss it, and both set the shown flag.
        this.bottomDialog.setCancelable(false);
        // getWindow() can return null, so each window setting is guarded separately: bottom
        // gravity here and the window animation style below.
        Window window = this.bottomDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        window = this.bottomDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }

        // Content is filled before show, so the dialog never appears with empty fields.
        this.fillPurchaseAmountDialog(purchaseAmountBinding, this.bottomDialog);
        // Shown only while this bar is attached to a window and the dialog is not already showing;
        // when the bar is detached, the dialog is built but stays hidden.
        if (!this.bottomDialog.isShowing() && this.isAttachedToWindow()) {
            this.bottomDialog.show();
        }

        // The channel name is saved even when the dialog was not shown.
        PreferenceHelper.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", NetConfig.RankConfig.channelName);
    }

    private final void fillPurchaseAmountDialog(final PurchaseAmountBinding purchaseAmountBinding, final BottomSheetDialog dialog) {
        CommonImageView gameIcon = purchaseAmountBinding.gameIcon;
        IconInfo thumbnail = this.softData.getBase().getThumbnail();
        gameIcon.setImage(thumbnail.getUrl(), CommonImageUtils.getDefaultOptions());
        float discount;
        if (this.softData != null) {
            discount = DiscountHelper.INSTANCE.getDiscount(this.softData);
        } else {
            discount = 0.0F;
        }

        // A discount shows only when it is strictly between 0 and 1. A value of 0.8 gets the
        // discount text built from formatDiscount(0.8) and hides the bottom tip, while 0 or 1.0
        // get the no-discount text and show the tip. INVISIBLE keeps the tip's space, so the
        // layout keeps its height.
        if (discount > 0.0F && discount < 1.0F) {
            TextView discountView = purchaseAmountBinding.gameDiscount;
            discountView.setText(this.getContext().getString(R.string.purchase_amount_discount, DiscountHelper.INSTANCE.formatDiscount(discount)));
            TextView bottomTip = purchaseAmountBinding.bottomTip;
            bottomTip.setVisibility(View.INVISIBLE);
        } else {
            TextView discountView = purchaseAmountBinding.gameDiscount;
            discountView.setText(this.getContext().getString(R.string.purchase_amount_no_discount));
            TextView bottomTip = purchaseAmountBinding.bottomTip;
            bottomTip.setVisibility(View.VISIBLE);
        }

        TextView openTimeView = purchaseAmountBinding.openTime;
        // openTime starts empty and stays empty when there is no open service info, which later
        // hides the time row.
        String openTime = "";
        openTimeView.setText("");
        TextView titleView = purchaseAmountBinding.gameTitle;
        FuzzyData data = this.softData;
        SoftBase base;
        String appName;
        CharSequence title;
        // Any null along softData, base or app name gives an empty title instead of failing.
        if (data != null && (base = data.getBase()) != null && (appName = base.getAppName()) != null) {
            title = appName;
        } else {
            title = "";
        }
        titleView.setText(title);
        TextView playCountView = purchaseAmountBinding.playCount;
        // The value is picked at random on each fill, so reopening the dialog can show a different
        // one of the three values.
        playCountView.setText(this.getContext().getString(R.string.purchase_amount_playing, ratingOptions.get(ThreadLocalRandom.current().nextInt(0, 3))));

        OpenServiceInfo serviceInfo = null;
        Boolean hasOpenServiceInfo;
        if (this.softData != null) {
            hasOpenServiceInfo = this.softData.hasOpenServiceInfo();
        } else {
            hasOpenServiceInfo = null;
        }

        // Open mode 1 with time type 1 gives a formatted time, and mode 1 with another type gives
        // the dynamic-open-time text. Any other mode gives formatTime for type 1 and formatDate
        // otherwise.
        if (hasOpenServiceInfo) {
            if (this.softData.getOpenServiceInfo().getOpenMode() == 1) {
                if (this.softData.getOpenServiceInfo().getTimeType() == 1) {
                    // The open time is treated as seconds and multiplied by 1000L in long
                    // arithmetic: 1,700,000,000 becomes 1,700,000,000,000 ms, which would overflow
                    // an int.
                    openTime = DateFormatter.formatTime(this.softData.getOpenServiceInfo().getOpenTime() * 1000L);
                } else {
                    openTime = this.getResources().getString(R.string.dynamic_open_time);
                }
            } else {
                OpenServiceInfo info;
                if (this.softData != null) {
                    info = this.softData.getOpenServiceInfo();
                } else {
                    info = null;
                }

                if (info.getTimeType() == 1) {
                    if (this.softData != null) {
                        serviceInfo = this.softData.getOpenServiceInfo();
                    }
                    openTime = DateFormatter.formatTime(serviceInfo.getOpenTime() * 1000L);
                } else {
                    if (this.softData != null) {
                        serviceInfo = this.softData.getOpenServiceInfo();
                    }
                    openTime = DateFormatter.formatDate(serviceInfo.getOpenTime() * 1000L);
                }
            }
        }

        CharSequence openTimeText = openTime;
        // With no open time, both the separator line and the time view are hidden.
        if (TextUtils.isEmpty(openTimeText)) {
            View line = purchaseAmountBinding.line;
            line.setVisibility(GONE);
            TextView timeView = purchaseAmountBinding.openTime;
            timeView.setVisibility(GONE);
        } else {
            TextView timeView = purchaseAmountBinding.openTime;
            // The dynamic-open-time text is shown as it is; a real time or date is wrapped in the
            // open-time format string.
            timeView.setText(!TextUtils.equals(openTime, this.getResources().getString(R.string.dynamic_open_time))
                    ? this.getContext().getString(R.string.purchase_amount_open_time, openTime) : openTimeText);
        }

        purchaseAmountBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closing dismisses the dialog without downloading but still sets the shown flag,
                // so shouldShowApkTailGuide returns false afterwards and the guide is not offered
                // again.
                dialog.dismiss();
                PreferenceHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
                StatManager.StatisticsEvent event = StatManager.getInstance().newEvent();
                FuzzyData data = GameDetailBottomBar.this.getSoftData();
                SoftBase pkgBase = null;
                SoftBase nameBase;
                if (data != null) {
                    nameBase = data.getBase();
                } else {
                    nameBase = null;
                }
                // appName and pkgName each re-read softData; 101816 marks the close.
                event = event.put("appName", nameBase.getAppName());
                data = GameDetailBottomBar.this.getSoftData();
                if (data != null) {
                    pkgBase = data.getBase();
                }
                event.put("pkgName", pkgBase.getPackageName()).send(101816);
            }
        });
        purchaseAmountBinding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.dismiss();
                // The static listener, if one was registered through Companion, gets the current
                // softData before the download begins.
                GameDetailBottomBar.FloatAdListener listener = GameDetailBottomBar.floatAdListener;
                if (listener != null) {
                    listener.show(GameDetailBottomBar.this.getSoftData());
                }

                // Default speed is turned on before the simulated tap, so it is already in effect
                // when onClick runs.
                GameDetailBottomBar.this.getBinding().downloadProgressBarGameDetail.setDefaultSpeed(true);
                // Passing the download button to its own onClick acts like a tap on it, the same
                // call performDownloadClick makes.
                GameDetailBottomBar.this.getBinding().downloadProgressBarGameDetail.onClick(GameDetailBottomBar.this.getBinding().downloadProgressBarGameDetail);
                // The flag is set after the tap, so the guide is not offered again; 101815 marks
                // the start.
                PreferenceHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
                StatManager.StatisticsEvent event = StatManager.getInstance().newEvent();
                FuzzyData data = GameDetailBottomBar.this.getSoftData();
                SoftBase pkgBase = null;
                SoftBase nameBase;
                if (data != null) {
                    nameBase = data.getBase();
                } else {
                    nameBase = null;
                }
                event = event.put("appName", nameBase.getAppName());
                data = GameDetailBottomBar.this.getSoftData();
                if (data != null) {
                    pkgBase = data.getBase();
                }
                event.put("pkgName", pkgBase.getPackageName()).send(101815);
            }
        });
    }

    // Wiggles the view a few times, then starts over after a pause.
    private final void startShakeAnimation(final View view) {
        // Rotates between -3 and +3 degrees around the view's centre: type 1 is RELATIVE_TO_SELF,
        // so pivots of 0.5 and 0.5 are half the width and half the height.
        RotateAnimation rotateAnimation = new RotateAnimation(-3.0F, 3.0F, 1, 0.5F, 1, 0.5F);
        // Each swing lasts 100 ms and is set to repeat 3 times.
        rotateAnimation.setDuration(100L);
        rotateAnimation.setRepeatMode(-1);
        rotateAnimation.setRepeatCount(3);
        // false means the set does not share its interpolator with its children, so the rotation
        // keeps its own.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        // When a run ends, the bar waits 3000 ms and calls startShakeAnimation again, which waits
        // another 1000 ms before starting, so about 4 s pass from the end of one run to the start
        // of the next.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                GameDetailBottomBar.this.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        GameDetailBottomBar.this.startShakeAnimation(view);
                    }
                }, 3000L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // The start is posted on the view with a 1000 ms delay through AnimationStarter, so each
        // new run waits 1000 ms before the animation begins.
        view.postDelayed(new AnimationStarter(view, animationSet), 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the guide dialog from outliving the bar's window.
        super.onDetachedFromWindow();
        BottomSheetDialog dialog = this.bottomDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void performDownloadClick() {
        // Same as tapping the download button, letting callers of the contract start a download
        // without a touch.
        this.binding.downloadProgressBarGameDetail.onClick(this.binding.downloadProgressBarGameDetail);
    }

    /**
     * Each subclass supplies this content; this class does not call it itself.
     */
    protected abstract CharSequence getDownloadConfirmContent();

    /**
     * Called with the current softData when the guide's start button is tapped.
     */
    public interface FloatAdListener {
        void show(FuzzyData softData);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Replaces the single static listener for all bars; passing null stops the callback.
         */
        public final void setFloatAdListener(GameDetailBottomBar.FloatAdListener purchaseAmountFloatAd) {
            GameDetailBottomBar.floatAdListener = purchaseAmountFloatAd;
        }
    }
}
