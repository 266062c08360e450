/*
 * Collects a sale listing for one small account. onCreate reads the game and account protos from
 * the intent, fills the read-only fields and waits for the commit button. onCommit validates
 * title, server and price with check, then builds an AccountDetailInfo with prices in cents and
 * the second password in remark. It starts the verification page with that item serialized. The
 * activity stays registered on EventBus from onCreate to onDestroy, so the WaitEvent posted after
 * a successful submission finishes it.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.game.proto.GameProto2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.binding.InputAccountInfoBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.config.ExchangeConfig;
import com.ll.llgame.util.MoneyFormat;
import com.ll.llgame.view.activity.BaseActivity;
import com.net.proto.AccountProto2;
import com.proto.model.AccountProto;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account info form of a sale: the game and small account it sells (from the for-sale list),
 * then title, server, price (at least 6 yuan), second password and description. A valid form goes
 * on to the SMS check (AccountExchangeVerifyCodeActivity) with the account for sale; the page
 * closes when the sale has been submitted (GameModels.WaitEvent).
 */
public class AccountInfoActivity extends BaseActivity {
    /**
     * Both extras carry serialized protos as byte arrays, parsed in readExtras.
     */
    public static final String KEY_SOFT_DATA = "INTENT_KEY_OF_GAME_SOFT_DATA";
    public static final String KEY_GAME_UIN = "INTENT_KEY_OF_ACCOUNT_GAME_UIN";
    /** The lowest price, in cents. */
    public static final long MIN_PRICE = 600;

    private InputAccountInfoBinding binding;
    /**
     * Default instances rather than null, so the form can read fields even when an extra is
     * missing or fails to parse.
     */
    private GameProto2.FuzzyData softData = GameProto2.FuzzyData.getDefaultInstance();
    private AccountProto.GameUinInfo gameUin = AccountProto.GameUinInfo.getDefaultInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InputAccountInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readExtras(getIntent());
        binding.titleBar.setTitle("填写小号信息");
        binding.gameNameInput.setText(softData.getBase().getAppName());
        binding.gameNameInput.setEditable(false);
        // The account name falls back to the uin name when the account name is empty.
        binding.accountNameInput.setText(gameUin.getAccountName().isEmpty() ? gameUin.getUinName() : gameUin.getAccountName());
        binding.accountNameInput.setEditable(false);
        // getRealCharge is shown with two decimals in yuan. onCommit multiplies the same value by
        // 100 to get the original price in cents.
        binding.accountConsumeInput.setText(MoneyFormat.format(gameUin.getRealCharge(), 2) + "元");
        binding.accountConsumeInput.setEditable(false);
        // The keyboard allows digits and a point only. An empty field or a lone point can still
        // reach check, which reports them.
        binding.priceInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.allowPriceText.setText("售价不能低于6元");
        binding.feeText.setText("售出后平台收取5%手续费（最低5元）");
        binding.counterOfferTipsText.setText("买家可对小号还价，还价低于售价时由您决定是否降价");
        binding.qqText.setText(ExchangeConfig.Companion.getInstance().getSellerNotice());
        binding.commitButton.setOnClickListener(this::onCommit);
        EventBus.getDefault().register(this);
    }

    private void readExtras(Intent intent) {
        try {
            // Extras are parsed one after the other. If the first parses and the second throws,
            // the first keeps its parsed value and the second keeps its default.
            if (intent.hasExtra(KEY_SOFT_DATA)) {
                softData = GameProto2.FuzzyData.parseFrom(intent.getByteArrayExtra(KEY_SOFT_DATA));
            }
            if (intent.hasExtra(KEY_GAME_UIN)) {
                gameUin = AccountProto.GameUinInfo.parseFrom(intent.getByteArrayExtra(KEY_GAME_UIN));
            }
        } catch (InvalidProtocolBufferException e) {
            // the form shows what parsed
        }
    }

    /** The form's first problem, or null when it can go on. */
    static String check(String title, String server, String price) {
        if (TextUtils.isEmpty(title)) {
            return "请输入商品标题";
        }
        if (TextUtils.isEmpty(server)) {
            return "请输入区服";
        }
        if (TextUtils.isEmpty(price)) {
            return "请输入售价";
        }
        try {
            // The comparison is in cents after rounding. "6" gives 600 and passes, "5.99" gives
            // 599 and is refused, and fractions of a cent are rounded away, so "6.004" counts as
            // 600.
            if (Math.round(Double.parseDouble(price) * 100) < MIN_PRICE) {
                return "售价不能低于6元";
            }
        } catch (NumberFormatException e) {
            // Anything Double.parseDouble refuses, such as "1.2.3", is reported as a wrongly
            // filled price.
            return "售价填写有误";
        }
        return null;
    }

    private void onCommit(View view) {
        String title = binding.titleInput.getText();
        String server = binding.serverInput.getText();
        String price = binding.priceInput.getText();
        // check runs first, so the parseDouble in the builder below only sees a price that has
        // already parsed once.
        String problem = check(title, server, price);
        if (problem != null) {
            ToastUtils.show(problem);
            return;
        }
        // The game id comes from the soft data unless that is 0, and then from the account. The
        // price is stored in cents with the same rounding as check, so 12.5 yuan becomes 1250.
        AccountProto2.AccountDetailInfo item = AccountProto2.AccountDetailInfo.newBuilder()
                .setGameId(softData.getGameId() != 0 ? softData.getGameId() : gameUin.getGameId())
                .setGame(softData).setSoftData(softData).setGameUinInfo(gameUin).setTitle(title).setServerName(server)
                .setPrice(Math.round(Double.parseDouble(price) * 100))
                .setOriginalPrice(Math.round(gameUin.getRealCharge() * 100))
                .setDescription(binding.detailInput.getText().toString().trim())
                .setRemark(binding.secondPasswordInput.getText()).build();
        // The item crosses to the verification page as bytes, with code type 1 beside it.
        Intent intent = new Intent(this, AccountExchangeVerifyCodeActivity.class);
        intent.putExtra("INTENT_KEY_OF_SALE_ITEM", item.toByteArray());
        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", 1);
        startActivity(intent);
    }

    /** The sale went through: the form is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaleSubmitted(GameModels.WaitEvent event) {
        // The presenter's sale success action posts WaitEvent, so this form closes behind the
        // verification page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. EventBus keeps registered subscribers until
        // they unregister.
        EventBus.getDefault().unregister(this);
    }
}
