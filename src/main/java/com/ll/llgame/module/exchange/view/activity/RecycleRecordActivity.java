/*
 * Lists the user's recycle records page by page and runs a two-step redeem of a record through a
 * RecycleContract presenter. onCreate inflates the binding and calls init, which attaches a
 * RecycleLogPresenter before building the toolbar, adapter and list. The adapter's data requests
 * go to presenter.loadRecordList. A record click calls checkExchange, and the first onRedeemResult
 * stores its code and opens a confirm or recharge dialog; confirming sets isRedeeming and checks
 * again, and that second result calls cancelExchange only when its code equals the stored one.
 * onDestroy detaches the presenter.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.f_2;
import com.veltevio.basic_lib.util.state.AppStateManager;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.ActivityRecycleRecordBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.adapter.RecycleRecordAdapter;
import com.ll.llgame.module.exchange.contract.RecycleContract;
import com.ll.llgame.module.exchange.presenter.RecycleLogPresenter;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class RecycleRecordActivity extends BaseActivity implements RecycleContract.RecordView {

    /**
     * Null until onCreate inflates it; every view access below goes through it.
     */
    public ActivityRecycleRecordBinding binding;
    private RecycleRecordAdapter adapter;
    private RecycleContract.Presenter presenter;
    /**
     * Code from a record's first check, kept so the check made after confirming can be compared
     * with it.
     */
    private int resultCode;
    /**
     * False for a record's first check and true after the user confirms; it picks the branch
     * onRedeemResult takes and is cleared by resetRedeem.
     */
    private boolean isRedeeming;
    /**
     * App and package names of the last clicked record, empty until a click; they are sent with
     * the success report.
     */
    private String appName = "";
    private String pkgName = "";

    public final RecycleContract.Presenter getPresenter() {
        return this.presenter;
    }

    public final RecycleRecordAdapter getAdapter() {
        return this.adapter;
    }

    public final void setRedeeming(boolean redeeming) {
        this.isRedeeming = redeeming;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityRecycleRecordBinding inflate = ActivityRecycleRecordBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RecycleContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * The adapter's request listener looks the presenter up at request time and skips loading
     * while it is null.
     */
    public final void init() {
        initPresenter();
        initViews();
    }

    private final void initPresenter() {
        this.presenter = new RecycleLogPresenter();
        this.presenter.attach(this);
    }

    private final void initViews() {
        this.binding.toolbar.setTitle(R.string.recycle_record);
        this.binding.toolbar.setLeftIcon(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleRecordActivity.this.onBackPressed();
            }
        });
        this.binding.toolbar.setRightText(getString(R.string.my_voucher, "代金券"));
        // Tapping the right text opens the voucher screen.
        this.binding.toolbar.setRightTextOnClickListener(RecycleHelpClickListener.INSTANCE);
        this.adapter = new RecycleRecordAdapter();
        b_2 commonEmptyData = new b_2();
        Context context = this;
        commonEmptyData.a(context);
        commonEmptyData.a((CharSequence) "暂无回收记录");
        this.adapter.a((com.chad.library.a.a.d.e_2) commonEmptyData);
        // Offset, limit and the adapter's completion callback are passed through unchanged; if the
        // presenter is gone, the callback is never called.
        this.adapter.a(new f_2<c_2>() {
            @Override
            public final void onRequestData(int offset, int limit, com.chad.library.a.a.e_2<c_2> onLoadDataCompleteCallback) {
                RecycleContract.Presenter presenter = RecycleRecordActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.loadRecordList(offset, limit, onLoadDataCompleteCallback);
                }
            }
        });
        RecyclerView recyclerView = this.binding.recycleRecordContent;
        recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = this.binding.recycleRecordContent;
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The first item gets 15dip above it and every item 10dip below, except the last (position
        // a() - 1), which gets 15dip below; a single item gets 15dip on both sides.
        this.binding.recycleRecordContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = DensityUtils.dip2px(RecycleRecordActivity.this, 15.0F);
                }
                outRect.bottom = DensityUtils.dip2px(RecycleRecordActivity.this, 10.0F);
                RecycleRecordAdapter recordAdapter = RecycleRecordActivity.this.getAdapter();
                if (position == recordAdapter.a() - 1) {
                    outRect.bottom = DensityUtils.dip2px(RecycleRecordActivity.this, 15.0F);
                }
            }
        });
    }

    @Override
    public RecycleRecordHolder.RecordClickListener getExchangeListener() {
        return new RecycleRecordHolder.RecordClickListener() {
            @Override
            public void onRecordClick(long recordId, String appName, String pkgName) {
                RecycleContract.Presenter presenter = RecycleRecordActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.checkExchange(recordId);
                }
                RecycleRecordActivity.this.setAppName(appName);
                RecycleRecordActivity.this.setPkgName(pkgName);
            }
        };
    }

    @Override
    public void onRedeemResult(long recordId, int code, String message) {
        if (this.isRedeeming) {
            // after confirming, the same result code as the first check lets the redeem go on
            if (this.resultCode == code) {
                RecycleContract.Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.cancelExchange(recordId);
                    return;
                }
                return;
            }
            resetRedeem();
            ToastUtils.showToast((CharSequence) "小号赎回失败，请稍后再试");
            return;
        }
        this.resultCode = code;
        AppStateManager.getInstance().reset();
        // Codes 0 and 1 lead to the confirm dialog and 2 to the recharge dialog; any other code is
        // stored in resultCode but shows nothing.
        if (!(code == 0 || code == 1)) {
            if (code == 2) {
                showRechargeDialog(message);
                return;
            }
            return;
        }
        showConfirmDialog(recordId, message);
    }

    @Override
    public void showRedeemSuccess() {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage((CharSequence) getString(R.string.recycle_redeem_success_tip));
        dialog.setConfirmText(getString(R.string.ok));
        dialog.setListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                RecycleRecordAdapter recordAdapter = RecycleRecordActivity.this.getAdapter();
                if (recordAdapter != null && recordAdapter.y() != null) {
                    RecycleRecordActivity.this.getAdapter().v();
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        EventBus.getDefault().post(new GameModels.TextFlag());
        DialogUtils.show((Context) this, dialog);
        StatManager.getInstance().getReporter().addParam("appName", this.appName).addParam("pkgName", this.pkgName).report(102970);
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast((Context) this, (CharSequence) message);
        } else {
            ToastUtils.showToast((Context) this, (CharSequence) "赎回失败，请稍后再试");
        }
    }

    @Override
    public void resetRedeem() {
        this.isRedeeming = false;
        AppStateManager.getInstance().reset();
    }

    /**
     * Confirm sets isRedeeming before calling checkExchange again, so that check's result is
     * compared with resultCode; cancel only dismisses and leaves isRedeeming false.
     */
    private final void showConfirmDialog(final long recordId, String message) {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(false);
        dialog.setMessage((CharSequence) message);
        dialog.setConfirmText(getString(R.string.recycle_redeem_confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                RecycleRecordActivity.this.setRedeeming(true);
                RecycleContract.Presenter presenter = RecycleRecordActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.checkExchange(recordId);
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogUtils.show((Context) this, dialog);
    }

    /**
     * Used for code 2: confirm opens the recharge flow with no pay observer, and cancel only
     * dismisses.
     */
    private final void showRechargeDialog(String message) {
        CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(false);
        dialog.setMessage((CharSequence) message);
        dialog.setConfirmText(getString(R.string.recycle_redeem_go_to_recharge));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                ViewJumpManager.recharge((Context) RecycleRecordActivity.this, (IGPPayObsv) null);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogUtils.show((Context) this, dialog);
    }

    @Override
    public ActivityHost getActivityHost() {
        return this;
    }
}
