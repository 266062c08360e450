package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.ll.llgame.R;
import com.ll.llgame.binding.WalletVoucherDetailBinding;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.data.VoucherProto;

/**
 * One voucher's detail (ViewJumpManager.openVoucherDetail): its name, amount, the order it needs,
 * its valid time, the games it applies to and the user's status of it. The voucher comes as the
 * INTENT_KEY_OF_VOUCHER_DETAIL_DATA extra; without it the screen closes.
 */
public class VoucherDetailActivity extends BaseActivity {
    public static final String INTENT_KEY_OF_VOUCHER_DETAIL_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_DATA";
    public static final String INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA";

    protected WalletVoucherDetailBinding binding;
    protected VoucherData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletVoucherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(getTitleText());
        binding.titleBar.setLeftImg(R.drawable.icon_black_back, v -> finish());
        data = getIntent().getParcelableExtra(INTENT_KEY_OF_VOUCHER_DETAIL_DATA);
        if (data == null || data.getVoucherInfo() == null) {
            finish();
            return;
        }
        show(data.getVoucherInfo());
    }

    protected String getTitleText() {
        return getString(R.string.wallet_voucher_detail_title);
    }

    protected void show(VoucherProto.VoucherInfo v) {
        binding.name.setText(v.getName());
        binding.amount.setText(getString(R.string.wallet_voucher_amount, v.getAmount()));
        binding.condition.setText(v.getMinOrderAmount() > 0
                ? getString(R.string.wallet_voucher_condition, v.getMinOrderAmount())
                : getString(R.string.wallet_voucher_no_condition));
        binding.time.setText(!TextUtils.isEmpty(v.getTimeDesc()) ? v.getTimeDesc()
                : getString(R.string.wallet_voucher_time, DateFormatter.format(v.getBeginTime() * 1000L),
                DateFormatter.format(v.getEndTime() * 1000L)));
        StringBuilder games = new StringBuilder();
        for (VoucherProto.ApplicableGame g : v.getApplicableGameList()) {
            games.append(games.length() > 0 ? "、" : "").append(g.getGameName());
        }
        if (games.length() == 0) {
            games.append(TextUtils.isEmpty(v.getExclusiveDesc()) ? data.getAppName() : v.getExclusiveDesc());
        }
        binding.games.setText(getString(R.string.wallet_voucher_games, games));
        binding.status.setText(VoucherData.getStatus(data) == 2 ? R.string.wallet_voucher_got : R.string.wallet_voucher_not_got);
    }
}
