/*
 * Hosts one app's voucher list. start() packs the app id, name and package into the intent,
 * parseIntentData reads them back, and createRecyclerView builds a GameVoucherListPresenter from
 * them and attaches it to a CommonRecyclerView. Taps on a voucher row's button go to the
 * presenter's receiveVoucher. While the activity lives it listens on the event bus for payment
 * events, which reload the list.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.content.Context;
import android.content.Intent;

import com.ll.llgame.R;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.voucher.contract.AppInfoContract;
import com.ll.llgame.module.voucher.presenter.GameVoucherListPresenter;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.CommonRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One game's vouchers to claim (ViewJumpManager.openGameVoucher): the game's voucher fund on top,
 * then its vouchers; a row's button claims it through GameVoucherListPresenter, which shows the result
 * (a success dialog, or the refusal: already claimed, none left, VIP level too low, expired).
 */
public class GameVoucherActivity extends BaseSingleRecyclerViewActivity {
    /**
     * These keys are shared by start() and parseIntentData, so any other code that builds this
     * intent must use the same keys.
     */
    public static final String KEY_APP_ID = "INTENT_KEY_OF_APP_ID";
    public static final String KEY_APP_NAME = "INTENT_KEY_OF_APP_NAME";
    public static final String KEY_PKG_NAME = "INTENT_KEY_OF_PKG_NAME";

    private long appId;
    private String appName = "";
    private String pkgName = "";
    private GameVoucherListPresenter presenter;

    public static void start(Context context, long appId, String appName, String pkgName) {
        Intent intent = new Intent(context, GameVoucherActivity.class);
        intent.putExtra(KEY_APP_ID, appId);
        intent.putExtra(KEY_APP_NAME, appName);
        intent.putExtra(KEY_PKG_NAME, pkgName);
        // Launching an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK or Android rejects the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void parseIntentData() {
        // A missing id becomes 0 and is passed to the presenter as it is; missing names keep their
        // empty defaults, so getTitleText and the AppInfo never see null.
        appId = getIntent().getLongExtra(KEY_APP_ID, 0);
        if (getIntent().getStringExtra(KEY_APP_NAME) != null) {
            appName = getIntent().getStringExtra(KEY_APP_NAME);
        }
        if (getIntent().getStringExtra(KEY_PKG_NAME) != null) {
            pkgName = getIntent().getStringExtra(KEY_PKG_NAME);
        }
    }

    @Override
    public CommonRecyclerView<?> createRecyclerView() {
        // Reads the fields that parseIntentData fills, and the presenter keeps the values they
        // hold at this moment.
        presenter = GameVoucherListPresenter.create(this, appId, appName, pkgName);
        // the game the list and its stat events are tagged with (not the activity's own package)
        presenter.setAppInfo(new AppInfoContract.AppInfo() {
            // These getters read the activity's fields on every call rather than keeping a copy.
            @Override
            public String getPackageName() {
                return pkgName;
            }

            @Override
            public String getAppName() {
                return appName;
            }
        });
        CommonRecyclerView<?> list = new CommonRecyclerView.Builder(this, presenter, VoucherListAdapter.class)
                .setEmptyText("暂无可领" + getString(R.string.voucher_name))
                .build();
        list.getAdapter().a(new com.chad.library.a.a.c_2.a_2() {
            @Override
            public void onItemChildClick(com.chad.library.a.a.c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> adapter,
                                         android.view.View view, int position) {
                // The item is checked by view id and by type, so header and tip rows, or any other
                // child view, never start a claim.
                Object item = adapter.getData().get(position);
                if (view.getId() == R.id.tv_holder_voucher_btn_type && item instanceof VoucherData) {
                    presenter.receiveVoucher((VoucherData) item);
                }
            }
        });
        return list;
    }

    @Override
    protected void registerListeners() {
        // Paired with the unregister in onDestroy; between the two, notifyDataChange receives
        // PaymentEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A payment may have used a voucher: load the list again. */
    @Subscribe
    public void notifyDataChange(GameModels.PaymentEvent event) {
        mView.refresh();
    }

    /**
     * getList and getPresenter expose what createRecyclerView built, and getPresenter returns null
     * before that method has run.
     */
    public CommonRecyclerView<?> getList() {
        return mView;
    }

    public GameVoucherListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        // For an app named X the title is X followed by the voucher_name string; with no name
        // passed it is that string alone.
        return appName + getString(R.string.voucher_name);
    }
}
