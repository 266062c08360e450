/*
 * Shows one voucher passed as a Parcelable extra and lets the user act on it. onCreate builds the
 * layout, attaches VoucherRedeemPresenter, adds the code text and the three links, then fills the
 * fields through show. Results come back through the VoucherView methods, which update data and
 * call show again. Subclasses change only the title, through getTitleText.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.WalletVoucherDetailBinding;
import com.ll.llgame.module.voucher.contract.VoucherContract;
import com.ll.llgame.module.voucher.presenter.VoucherRedeemPresenter;
import com.ll.llgame.module.voucher.view.activity.VoucherSupportGameActivity;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.data.VoucherProto;
import com.xxlib.utils.ToastUtils;

/**
 * One voucher's detail (ViewJumpManager.openVoucherDetail): its name, amount, the order it needs,
 * its valid time, the games it applies to and the user's status of it. The voucher comes as the
 * INTENT_KEY_OF_VOUCHER_DETAIL_DATA extra; without it the screen closes. Through
 * VoucherRedeemPresenter a voucher not yet claimed is claimed here (领取), and a claimed one shows
 * its redeem code; links open its record and the games it applies to.
 */
public class VoucherDetailActivity extends BaseActivity implements VoucherContract.VoucherView {
    public static final String INTENT_KEY_OF_VOUCHER_DETAIL_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_DATA";
    public static final String INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA";

    protected WalletVoucherDetailBinding binding;
    protected VoucherData data;
    protected VoucherRedeemPresenter presenter;
    /**
     * Visible only while the status is 0 or 1; show sets it each time it runs.
     */
    protected TextView claimButton;
    /**
     * Hidden until showDetail receives a non-empty code.
     */
    protected TextView codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletVoucherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title comes from getTitleText, the one hook subclasses override, and is set before
        // the data check.
        binding.titleBar.setTitle(getTitleText());
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, v -> finish());
        data = getIntent().getParcelableExtra(INTENT_KEY_OF_VOUCHER_DETAIL_DATA);
        // A missing extra or a voucher with no info closes the screen before the presenter exists,
        // so presenter can stay null.
        if (data == null || data.getVoucherInfo() == null) {
            finish();
            return;
        }
        presenter = new VoucherRedeemPresenter();
        presenter.attachView(this);
        // addActions must run before show, since show sets claimButton's visibility.
        addActions();
        show(data.getVoucherInfo());
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate closed early.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private TextView addLink(LinearLayout root, String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 24, 0, 24);
        view.setTextColor(getResources().getColor(R.color.exchange_color));
        view.setOnClickListener(listener);
        root.addView(view);
        return view;
    }

    private void addActions() {
        // Appends to the layout root, which must be a LinearLayout for this cast. The new views
        // follow the layout's own content in the order added: code text, claim, record, games.
        LinearLayout root = (LinearLayout) binding.getRoot();
        codeText = new TextView(this);
        codeText.setVisibility(View.GONE);
        root.addView(codeText);
        // Each link reads data only when tapped, so it uses the voucher as showVouchers last
        // replaced it.
        claimButton = addLink(root, getString(R.string.voucher_get), v -> presenter.receiveVoucher(data));
        addLink(root, "使用记录", v -> ViewJumpManager.openVoucherRecord(this, data));
        addLink(root, "适用游戏", v -> VoucherSupportGameActivity.start(this, data.getVoucherInfo().getId()));
    }

    protected String getTitleText() {
        return getString(R.string.wallet_voucher_detail_title);
    }

    protected void show(VoucherProto.VoucherInfo v) {
        binding.name.setText(v.getName());
        binding.amount.setText(getString(R.string.wallet_voucher_amount, v.getAmount()));
        // A minimum order above 0 is shown as the condition; 0 or less shows the no-condition
        // text.
        binding.condition.setText(v.getMinOrderAmount() > 0
                ? getString(R.string.wallet_voucher_condition, v.getMinOrderAmount())
                : getString(R.string.wallet_voucher_no_condition));
        // A non-empty time text from the voucher wins. Otherwise begin and end are taken as
        // seconds and multiplied by 1000 before formatting, so 1,500 becomes 1,500,000 ms.
        binding.time.setText(!TextUtils.isEmpty(v.getTimeDesc()) ? v.getTimeDesc()
                : getString(R.string.wallet_voucher_time, DateFormatter.format(v.getBeginTime() * 1000L),
                DateFormatter.format(v.getEndTime() * 1000L)));
        StringBuilder games = new StringBuilder();
        for (VoucherProto.ApplicableGame g : v.getApplicableGameList()) {
            // Names are joined with 、 and no leading mark, so games A, B, C give "A、B、C".
            games.append(games.length() > 0 ? "、" : "").append(g.getGameName());
        }
        // With no games listed, the exclusive text is used, or else the game name carried in data.
        if (games.length() == 0) {
            games.append(TextUtils.isEmpty(v.getExclusiveDesc()) ? data.getAppName() : v.getExclusiveDesc());
        }
        binding.games.setText(getString(R.string.wallet_voucher_games, games));
        int status = VoucherData.getStatus(data);
        // Status 2, or any status from 6 up, counts as got. So 7 is got, while 3, 4 and 5 are
        // neither got nor claimable and show no claim button and no code request.
        boolean got = status == 2 || status >= 6;
        binding.status.setText(got ? R.string.wallet_voucher_got : R.string.wallet_voucher_not_got);
        claimButton.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
        if (got) {
            // the redeem code of a claimed voucher
            presenter.requestVoucher(0, v.getId());
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public ActivityHost getRequestInfo() {
        return this;
    }

    @Override
    public void showDetail(VoucherProto.VoucherDetail voucherDetail) {
        // A null detail or an empty code hides the code line.
        if (voucherDetail == null || TextUtils.isEmpty(voucherDetail.getCode())) {
            codeText.setVisibility(View.GONE);
            return;
        }
        codeText.setVisibility(View.VISIBLE);
        // The code and the detail's content go on two lines.
        codeText.setText("兑换码：" + voucherDetail.getCode() + "\n" + voucherDetail.getContent());
    }

    @Override
    public void showVouchers(VoucherProto.VoucherList voucherList) {
        // Runs after a successful claim: it shows a toast and posts a BannerEvent on the default
        // EventBus. The first returned voucher then replaces data's; with none returned, the local
        // copy is only marked status 2. Redrawing through show hides the claim button and, since 2
        // counts as got, asks for the redeem code.
        ToastUtils.show(getString(R.string.voucher_get_success));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ll.llgame.module.common.model.GameModels.BannerEvent());
        if (voucherList != null && voucherList.getVoucherCount() > 0) {
            data.setDetail(voucherList.getVoucher(0));
        } else {
            data.setDetail(data.getDetail().toBuilder().setStatus(2).build());
        }
        show(data.getVoucherInfo());
    }

    @Override
    public void showError(VoucherData data, VoucherProto.VoucherResult result) {
        // A message from the result takes priority over the code table; codes not listed here get
        // the network-failure toast.
        if (!TextUtils.isEmpty(result.getErrorMessage())) {
            ToastUtils.show(result.getErrorMessage());
            return;
        }
        switch (result.getErrorCode()) {
            case 1010:
                ToastUtils.show("您已经领取过了哦~");
                break;
            case 1011:
                ToastUtils.show("来晚了，代金券被抢光了哦~");
                break;
            case 1012:
                ToastUtils.show("您的VIP等级不够哦~");
                break;
            case 1015:
                ToastUtils.show("该代金券已经过期了~");
                break;
            default:
                ToastUtils.show("数据请求失败，请检查网络");
        }
    }

    @Override
    public void showVoucherStatus(VoucherData data) {
        // VIP level 3 gives "V3专属，您的VIP等级不够哦~".
        ToastUtils.show("V" + data.getVoucherInfo().getVipLevel() + "专属，您的VIP等级不够哦~");
    }
}
