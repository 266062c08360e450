/*
 * Result screen shown after an account is submitted for sale. Every back route, meaning the
 * title-bar icon, the back-to-exchange button and the system back key, opens the main screen at
 * the exchange tab instead of returning to the previous screen. A WeChat tip and set button appear
 * only when the logged-in user has no WeChat nickname. The QQ button and the WeChat button each
 * open a web page, and the WeChat button also reports a statistics event.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.AccountCommitSuccessBinding;
import com.ll.llgame.module.main.leaderboard.MainTabConstants;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.StringUtils2;

public class AccountCommitSuccessActivity extends BaseActivity implements View.OnClickListener {
    private AccountCommitSuccessBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountCommitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initTitleBar();
        initButtons();
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("提交成功");
        binding.titleBar.setLeftImgOnClickListener(this);
    }

    private void initButtons() {
        binding.backToExchangeTab.setOnClickListener(this);
        binding.exchangeQq.setOnClickListener(this);
        binding.setWechatButton.setOnClickListener(this);

        // A non-empty nickname hides both the tip and its button. An empty or null one shows them,
        // with the tip text passed through StringUtils2.formatText.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getWeChatNickName())) {
            binding.wechatTips.setVisibility(View.GONE);
            binding.setWechatButton.setVisibility(View.GONE);
        } else {
            binding.wechatTips.setVisibility(View.VISIBLE);
            binding.wechatTips.setText(StringUtils2.formatText(getString(R.string.account_result_wechat_tips)));
            binding.setWechatButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does not call super, so the system back key never just pops this screen. It opens the main
     * tab at the index TabIndexHolder maps to EXCHANGE_TAB.
     */
    @Override
    public void onBackPressed() {
        ViewJumpManager.openMainTab(this, MainTabConstants.TabIndexHolder.getInstance().get(
                MainTabConstants.EXCHANGE_TAB));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The title-bar icon and the back-to-exchange button share the same route as the system
        // back key.
        if (id == R.id.left_img || id == R.id.back_to_exchange_tab) {
            onBackPressed();
        } else if (id == R.id.exchange_qq) {
            ViewJumpManager.openWebPageFrom(this, "出售小号成功页");
        } else if (id == R.id.account_result_set_wechat_btn) {
            // The statistics event is reported after the page is opened, tagged with this page's
            // name.
            ViewJumpManager.INSTANCE.openWebPage();
            StatManager.getInstance().createEvent()
                    .put("page", "小号提交成功页")
                    .report(102170);
       }
    }
}
