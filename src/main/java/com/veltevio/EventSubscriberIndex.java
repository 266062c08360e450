/*
 * Gives EventBus a prebuilt table of subscriber methods, so it can register these classes without
 * scanning them by reflection. The static block builds one SimpleSubscriberInfo per subscriber
 * class and stores it through putSubscriberInfo in a map keyed by class; getSubscriberInfo answers
 * EventBus lookups from that map. Each entry names a handler method, the event type it takes and
 * the thread it runs on. Every entry here uses ThreadMode.MAIN, so these handlers run on the
 * Android main thread. The map is filled once during class initialization and only read
 * afterwards.
 */
package com.veltevio;

import com.ll.llgame.module.account.login.LoginActivity;
import com.ll.llgame.module.common.model.GameModels.AccountEvent;
import com.ll.llgame.module.common.model.GameModels.AlarmEvent;
import com.ll.llgame.module.common.model.GameModels.BindEvent;
import com.ll.llgame.module.common.model.GameModels.ClickEvent;
import com.ll.llgame.module.common.model.GameModels.CodeRecord;
import com.ll.llgame.module.common.model.GameModels.CountRecord;
import com.ll.llgame.module.common.model.GameModels.GiftEvent;
import com.ll.llgame.module.common.model.GameModels.IdNamePair;
import com.ll.llgame.module.common.model.GameModels.IdRecord;
import com.ll.llgame.module.common.model.GameModels.JoinEvent;
import com.ll.llgame.module.common.model.GameModels.LoadingState;
import com.ll.llgame.module.common.model.GameModels.NoticeEvent;
import com.ll.llgame.module.common.model.GameModels.OrderEvent;
import com.ll.llgame.module.common.model.GameModels.PaymentEvent;
import com.ll.llgame.module.common.model.GameModels.ProgressCount;
import com.ll.llgame.module.common.model.GameModels.QueryEvent;
import com.ll.llgame.module.common.model.GameModels.RefreshEvent;
import com.ll.llgame.module.common.model.GameModels.TimeRange;
import com.ll.llgame.module.common.model.GameModels.TimestampRecord;
import com.ll.llgame.module.common.model.GameModels.VisibleRecord;
import com.ll.llgame.module.common.model.GameModels.WaitEvent;
import com.ll.llgame.module.exchange.view.account.PurchaseRecordFragment;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.module.main.view.widget.alphatab.AlphaTabView;
import com.ll.llgame.module.open.receiver.OpenModuleReceiver;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.receiver.NetworkReceiver;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.video.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of the EventBus subscriber methods, keyed by subscriber class. */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Maps each subscriber class to its method table; written only by putSubscriberInfo from the
     * static block.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO;

    static {
        SUBSCRIBER_INFO = new HashMap<>();

        // The true argument makes EventBus continue the lookup with the subscriber's superclass.
        // Each name string must match a method declared in that class that takes exactly the
        // listed event type; if the method is renamed without updating its entry, registering that
        // class fails.
        putSubscriberInfo(new SimpleSubscriberInfo(AlphaTabView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onShowEvent", ClickEvent.class, ThreadMode.MAIN),
        }));

        // CountRecord goes to onNetworkChangeEvent here and in LLMainActivity, NetworkReceiver and
        // OpenModuleReceiver, so one posted CountRecord reaches every registered instance of all
        // four classes.
        putSubscriberInfo(new SimpleSubscriberInfo(VideoView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CountRecord.class, ThreadMode.MAIN),
        }));

        // EventBus picks the handler by the type of the posted event, and the four types here are
        // distinct, so each event runs one of these methods per registered instance.
        putSubscriberInfo(new SimpleSubscriberInfo(LLMainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CountRecord.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onMainGameListEvent", IdNamePair.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onShowMainFloatAdEvent", JoinEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onHideMainFloatAdEvent", AccountEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DownloadProgressBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReservationSuccessEvent", IdRecord.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onReservationChangeEvent", BindEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onAddWishSuccessEvent", TimestampRecord.class, ThreadMode.MAIN),
        }));

        // Within this table, a VisibleRecord reaches only TryPlayTaskActivity, through
        // showLoadingView.
        putSubscriberInfo(new SimpleSubscriberInfo(TryPlayTaskActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("showLoadingView", VisibleRecord.class, ThreadMode.MAIN),
        }));

        // OrderEvent also goes to onCountDownTimeEvent in OrderFormDetailActivity, so when both
        // are registered, each receives the same event object.
        putSubscriberInfo(new SimpleSubscriberInfo(PayAccountActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAccountPaymentCheckMethodEvent", CodeRecord.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCountDownTimeEvent", OrderEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(MineTopBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUpdateCheckEvent", NoticeEvent.class, ThreadMode.MAIN),
        }));

        // The handler name matches VideoView's, but each class supplies its own method for
        // CountRecord.
        putSubscriberInfo(new SimpleSubscriberInfo(NetworkReceiver.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CountRecord.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(OrderFormDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCountDownTimeEvent", OrderEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(PurchaseRecordFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAccountCommentSuccessEvent", AlarmEvent.class, ThreadMode.MAIN),
        }));

        // The extra arguments set priority 0 and sticky true. When the bar registers, EventBus
        // delivers the last QueryEvent sent with postSticky, if there is one, so it picks up a
        // state posted before it existed. This is the only sticky entry in the table.
        putSubscriberInfo(new SimpleSubscriberInfo(DiscoverTopBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDownloadMainActivityEvent", QueryEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // PaymentEvent is shared with GameVoucherActivity, and both handle it in notifyDataChange.
        putSubscriberInfo(new SimpleSubscriberInfo(RechargeWelfareActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notifyDataChange", PaymentEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", LoadingState.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(AccountRecommendActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshExchangeListEvent", WaitEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(ExchangeSortTitle.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPopupWindowDismissEvent", RefreshEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(OpenModuleReceiver.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CountRecord.class, ThreadMode.MAIN),
        }));

        // Three distinct event types map to three handlers in AccountDetailActivity.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onClickVipTipsEvent", GiftEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCommitCounterOfferEvent", TimeRange.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onFavoriteOffEvent", ProgressCount.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(GameVoucherActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notifyDataChange", PaymentEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The entry is keyed by the class it describes; put replaces an earlier entry for the same
     * class, so listing a class twice keeps only its later method list.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFO.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * Returns the stored entry, or null for a class not listed above; on null, EventBus finds that
     * class's subscriber methods by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
