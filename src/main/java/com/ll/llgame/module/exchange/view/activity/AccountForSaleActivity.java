/*
 * Lists the user's sub-accounts that can be put up for sale and starts the sale flow for the one
 * picked. Before the list is built, checkBindPhone requires a bound phone and a logged-in user;
 * binding a phone from its dialog rebuilds the page through setupContent. The list adapter asks
 * SaleAccountPresenterImpl for one account when the launching Intent carries extras, and for paged
 * results otherwise. The pick itself arrives as a PairRecord over EventBus, registered in onCreate
 * and unregistered in onDestroy. Each pick either shows a sellers' notice overlay first or goes
 * straight to the account-info page, depending on a preference keyed by the user's uin.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d.b_2;
import com.chad.library.a.a.f_2;
import com.veltevio.basic_lib.util.NetworkUtil;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.AccountForSaleBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.PhoneBindCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.adapter.SaleGroupAdapter;
import com.ll.llgame.module.exchange.config.ExchangeConfigHolder;
import com.ll.llgame.module.exchange.contract.SaleAccountContract;
import com.ll.llgame.module.exchange.presenter.SaleAccountPresenterImpl;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogUtils;
import com.game.proto.GameProto2;
import com.proto.model.AccountProto;
import com.app.proto.net.ActivityHost;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号交易 - 卖号界面
 */
public final class AccountForSaleActivity extends BaseActivity implements View.OnClickListener, SaleAccountContract.SaleAccountView {
    private AccountForSaleBinding binding;
    /**
     * Created only inside setupContent after the phone and login checks pass, so it stays null
     * while either check is failing.
     */
    private c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> adapter;
    /**
     * Filled only when the adapter asks for data and the Intent has extras; getLong returns 0 if
     * the sale-account key is absent.
     */
    private long accountId;

    /**
     * Can stay null if setupContent never gets past checkBindPhone, which is why onDestroy checks
     * it before detachView.
     */
    private SaleAccountContract.SaleAccountPresenter presenter;

    /**
     * sellerInfo and saleItem are stored by onSellAccountEvent and read later by the notice's
     * agree button, so they always refer to the most recent pick.
     */
    private GameProto2.FuzzyData sellerInfo;
    private AccountProto.GameUinInfo saleItem;

    /**
     * Inflated once on first use and then reused; it is added to and removed from
     * binding.container instead of being shown as a dialog.
     */
    private View noticeView;

    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountForSaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before setupContent so sale events reach this page as soon as the list
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setupContent();
    }

    private final void setupContent() {
        this.initTitleBar();
        // When this returns false nothing else is set up here; a successful phone bind calls
        // setupContent again, which repeats the title-bar setup and then builds the list.
        if (this.checkBindPhone()) {
            this.presenter = new SaleAccountPresenterImpl();
            this.presenter.attachView(this);
            b_2 emptyView = new b_2();
            Context context = this;
            emptyView.a(context);
            emptyView.a((CharSequence) "您暂时没有可出售的小号");
            this.adapter = new SaleGroupAdapter();
            this.adapter.d(false);
            this.adapter.c(true);
            this.adapter.a(emptyView);
            // Called by the adapter whenever it needs data, with the page index and size and a
            // callback that the presenter fills.
            this.adapter.a(new f_2<com.chad.library.a.a.c.c_2>() {
                @Override
                public final void onRequestData(int pageIndex, int pageSize, com.chad.library.a.a.e_2<com.chad.library.a.a.c.c_2> callback) {
                    if (AccountForSaleActivity.this.getIntent() != null) {
                        Intent intent = AccountForSaleActivity.this.getIntent();
                        // Any extras at all send this down the single-account path, even without
                        // the sale-account key, in which case the id is 0.
                        if (intent.getExtras() != null) {
                            Bundle extras = AccountForSaleActivity.this.getIntent().getExtras();
                            AccountForSaleActivity.this.accountId = extras.getLong("INTENT_KEY_OF_SALE_ACCOUNT_ID");
                            AccountForSaleActivity.this.presenter.requestAccountById(AccountForSaleActivity.this.accountId, callback);
                            return;
                        }
                    }

                    // Reached when the Intent has no extras, and then the presenter pages through
                    // all of the user's accounts.
                    AccountForSaleActivity.this.presenter.requestAccounts(pageIndex, pageSize, callback);
                }
            });
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // The first row gets 15 dp above it, every row 10 dp below, and the row at
                    // adapter.a() minus one gets 15 dp below instead. A list with one row
                    // therefore gets 15 dp on both sides.
                    if (position == 0) {
                        outRect.top = DensityUtils.dp2px(AccountForSaleActivity.this, 15.0F);
                    }

                    outRect.bottom = DensityUtils.dp2px(AccountForSaleActivity.this, 10.0F);
                    if (position == AccountForSaleActivity.this.adapter.a() - 1) {
                        outRect.bottom = DensityUtils.dp2px(AccountForSaleActivity.this, 15.0F);
                    }

                }
            });
            recyclerView = binding.recyclerView;
            recyclerView.setAdapter(this.adapter);
        }

    }

    private boolean checkBindPhone() {
        UserInfo info = UserInfoManager.getUserInfo();
        // The phone check comes first: a user with no phone number gets the bind dialog, even
        // before the login state is looked at.
        if (TextUtils.isEmpty(info.getPhoneNum())) {
            CommonDialog dialog = new CommonDialog();
            dialog.setCancelable(true);
            dialog.setTitleText(this.getString(R.string.tips));
            dialog.setContent((CharSequence) this.getString(R.string.sale_account_before_bind_phone));
            dialog.setConfirmText(this.getString(R.string.bind_phone));
            dialog.setCancelText(this.getString(R.string.cancel));
            CommonDialog.ConfirmDialogListener callback = new CommonDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog, Context context) {
                    dialog.dismiss();
                    AccountManager.getInstance().startPhoneBind(AccountForSaleActivity.this, new PhoneBindCallback() {
                        @Override
                        public final void onResult(int res) {
                            // A result of 0 means the bind succeeded and the page is built now;
                            // any other result closes it.
                            if (res == 0) {
                                AccountForSaleActivity.this.setupContent();
                            } else {
                                AccountForSaleActivity.this.finish();
                            }

                        }
                    });
                }

                @Override
                public void onCancel(Dialog dialog, Context context) {
                    dialog.dismiss();
                    // Declining to bind closes the page, since selling needs a bound phone.
                    AccountForSaleActivity.this.finish();
                }
            };
            dialog.setListener(callback);
            DialogUtils.showDialog(this, dialog);
            return false;
        } else {
            // With a phone number but no login, a login dialog is shown and the page stays open
            // without a list. true is returned only when both checks pass.
            UserInfo info2 = UserInfoManager.getUserInfo();
            if (!info2.isLogined()) {
                DialogUtils.showLoginDialog(this);
                return false;
            } else {
                return true;
            }
        }
    }

    private final void initTitleBar() {
        binding.titleBar.setTitle("选择要售出的小号");
        binding.titleBar.setLeftImgOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_img) {
            this.finish();
        }

    }

    private final void showSellersNotice() {
        if (this.noticeView == null) {
            this.noticeView = LayoutInflater.from(this).inflate(R.layout.sellers_notice, null);
        }
        // Looked up on each call because noticeView is reused; the click listeners are set again
        // each time and replace the previous ones.
        final CheckBox noMoreCheck = (CheckBox) this.noticeView.findViewById(R.id.sellers_notice_no_more_check_box);
        ((TextView) this.noticeView.findViewById(R.id.sellers_notice_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Unchecking means an earlier tick of the box is not kept when the overlay is
                // dismissed without agreeing.
                noMoreCheck.setChecked(false);
                AccountForSaleActivity.this.binding.container.removeView(AccountForSaleActivity.this.noticeView);
                StatManager.getInstance().getEventReporter().report(102918);
            }
        });
        ((TextView) this.noticeView.findViewById(R.id.sellers_notice_agree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AccountForSaleActivity.this.binding.container.removeView(AccountForSaleActivity.this.noticeView);
                ViewJumpManager.openAccountInfo(AccountForSaleActivity.this.sellerInfo, AccountForSaleActivity.this.saleItem);
                // Ticked stores false, so later picks go straight to the account page; unticked
                // stores true, so the notice keeps showing.
                if (noMoreCheck.isChecked()) {
                    UserInfo info = UserInfoManager.getUserInfo();
                    PreferenceHelper.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + info.getUin(), false);
                    StatManager.getInstance().getEventReporter().report(102919);
                } else {
                    UserInfo info2 = UserInfoManager.getUserInfo();
                    PreferenceHelper.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + info2.getUin(), true);
                }

                StatManager.getInstance().getEventReporter().report(102917);
            }
        });
        TextView sellerNotice = (TextView) this.noticeView.findViewById(R.id.seller_notice);
        sellerNotice.setText(ExchangeConfigHolder.Companion.getInstance().getSellerNotice());
        // MATCH_PARENT in both directions, so the overlay covers the whole container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        this.binding.container.addView(this.noticeView, params);
    }

    /**
     * Delivered on the main thread because the handler changes views and starts the account-info
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSellAccountEvent(GameModels.PairRecord pair) {
        if (pair != null) {
            this.sellerInfo = pair.getFirst();
            // Stored before the network check so the agree button sees this pick even if the
            // overlay is opened later.
            this.saleItem = pair.getSecond();
            if (NetworkUtil.isNetworkConnected()) {
                UserInfo info = UserInfoManager.getUserInfo();
                // The preference defaults to true, so each user sees the notice on their first
                // pick until they tick the box and agree.
                if (PreferenceHelper.getBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + info.getUin(), true)) {
                    this.showSellersNotice();
                } else {
                    ViewJumpManager.openAccountInfo(this.sellerInfo, this.saleItem);
                }
            } else {
                // Without a network, neither the notice nor the account page opens; the event
                // below is reported either way.
                ToastUtils.show((CharSequence) this.getString(R.string.load_no_net));
            }

            StatManager.getInstance().getEventReporter().report(102922);
        }
    }

    @Override
    public void onBackPressed() {
        View view = this.noticeView;
        if (view != null) {
            // isShown is true only while the overlay is attached and visible, so back is ignored
            // until the user taps cancel or agree, both of which remove it.
            if (view.isShown()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void showGuide() {
        LinearLayout guideLayout = this.binding.guideLayout;
        // The guide flag is saved only when its button is tapped.
        guideLayout.setVisibility(View.VISIBLE);
        this.binding.guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LinearLayout guideLayout = AccountForSaleActivity.this.binding.guideLayout;
                guideLayout.setVisibility(View.GONE);
                // Sets the sale-account guide key to true in preferences.
                PreferenceHelper.putBoolean("KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT", true);
            }
        });
    }

    @Override
    public ActivityHost getHost() {
        // The activity itself serves as the host the presenter works with.
        return this;
    }

    /**
     * Holds no members; the static companion field refers to its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
