/*
 * Builds the report form from activity_report_discount: the game name from the GMAE_NAME extra is
 * shown above a text field. The title bar's back icon and the submit button share onClick, which
 * tells them apart by id. submit trims the text, shows a loading state and sends the report for
 * the signed-in user. Every way the request can end also hides the loading state again.
 */
package com.ll.llgame.module.report.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.request.AccountRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.proto.model.AccountProto;
import com.xxlib.utils.ToastUtils;

/**
 * The 举报低折扣 page: the game a lower discount was found for and what the user found. An empty
 * report is refused; a written one goes out through AccountRequest.requestSubmitReport with the
 * game's name in front of it (the report carries no other field for it).
 */
public class ReportDiscountActivity extends BaseActivity implements View.OnClickListener {
    /** The report's category: a lower discount found elsewhere. */
    private static final int CATEGORY_DISCOUNT = 1;

    private String gameName;
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_discount);
        // A missing extra gives an empty name, which submit checks so it can leave the prefix out.
        gameName = getIntent().getStringExtra("GMAE_NAME") == null ? "" : getIntent().getStringExtra("GMAE_NAME");

        GPGameTitleBar titleBar = findViewById(R.id.report_discount_title_bar);
        titleBar.setTitle("举报低折扣");
        titleBar.setLeftImgOnClickListener(this);
        ((TextView) findViewById(R.id.report_discount_game_name)).setText("举报游戏：" + gameName);
        content = findViewById(R.id.report_discount_content);
        findViewById(R.id.report_discount_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is singled out; any other view, here the title bar's back icon,
        // closes the page.
        if (view.getId() == R.id.report_discount_submit) {
            submit();
        } else {
            finish();
        }
    }

    private void submit() {
        // Trimming first makes a text of only spaces count as empty.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请填写举报内容");
            return;
        }
        UserInfo user = UserInfoManager.getUserInfo();
        // Example: game name A and text cheaper give A：cheaper; with no game name the text is sent
        // alone.
        String report = TextUtils.isEmpty(gameName) ? text : gameName + "：" + text;
        // Loading is shown before sending, so each outcome below must hide it: success, failure,
        // and a request that was not sent.
        showLoading();
        boolean sent = AccountRequest.requestSubmitReport(user.getUin(), user.getLoginKey(), CATEGORY_DISCOUNT, report,
                new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        hideLoading();
                        AccountProto.AccountResponse res = (AccountProto.AccountResponse) response.data;
                        // A nonzero code is a refusal from the server. Its message is shown, or
                        // the no-network text when it has none, and the page stays open so the
                        // user can try again.
                        if (res.getCode() != 0) {
                            ToastUtils.show(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.gp_game_no_net) : res.getMessage());
                        } else {
                            ToastUtils.show("举报已提交，核实后将给予奖励");
                            // The page closes only after a code of 0.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        hideLoading();
                        ToastUtils.show(R.string.gp_game_no_net);
                    }
                });
        // A request that was not sent gets the same cleanup and no-network notice as a failed one.
        if (!sent) {
            hideLoading();
            ToastUtils.show(R.string.gp_game_no_net);
        }
    }
}
