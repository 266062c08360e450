/*
 * Lets the user rate an order as comment type 1 or type 2 and send it through a lazily created
 * presenter. The order number and item id come from the launching intent, and the type starts at 1
 * until the radio group changes it. Type 2 needs text in the content field before anything is
 * sent. A submit shows a loading state and waits for the presenter to call back with
 * onCommitSuccess or onCommitFailed. Both callbacks hide the progress indicator. Success also
 * posts an event on the EventBus and closes the screen.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;
import com.net.proto.ApiProto;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.AccountCommentBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.exchange.contract.AccountCommentContract;
import com.ll.llgame.module.exchange.presenter.AccountCommentPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogUtils;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountCommentActivity extends BaseActivity
        implements View.OnClickListener, AccountCommentContract.AccountCommentView {
    private AccountCommentBinding binding;
    /**
     * Used only as the goodsId value of the submit statistics event; stays 0 when the intent lacks
     * the extra.
     */
    private long itemId;
    /**
     * Sent to the presenter as the order to comment on; stays null when the intent lacks the
     * extra.
     */
    private String orderNum;
    /**
     * Holds 1 or 2, and decides whether the content field is read and required on submit.
     */
    private int commentType;
    private AccountCommentContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras are read before the views are wired, so the fields are set before any click can
        // reach submitComment.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("INTENT_KEY_OF_ORDER_NUM")) {
                orderNum = intent.getStringExtra("INTENT_KEY_OF_ORDER_NUM");
            }

            if (intent.hasExtra("INTENT_KEY_OF_ITEM_ID")) {
                itemId = intent.getLongExtra("INTENT_KEY_OF_ITEM_ID", 0);
            }
        }

        // Set outside the intent check, so the type is 1 even when there is no intent at all.
        commentType = 1;//默认优质
    }

    private void initViews() {
        setupTitleBar();
        setupRadioListener();

        binding.commitButton.setOnClickListener(this);
    }

    private void setupTitleBar() {
        binding.titleBar.setTitle("评价反馈");
        binding.titleBar.setLeftImgOnClickListener(this);
    }

    private void setupRadioListener() {
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            AccountCommentActivity.this.onCommentTypeChanged(group, checkedId);
        });
    }

    /**
     * Only the two known radio ids change state, and any other id leaves both the type and the
     * field as they were. Type 1 disables the content field and type 2 enables it, so the text box
     * is only editable when its text will be sent.
     */
    private void onCommentTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.account_comment_good_radio_btn) {
            binding.content.setEnabled(false);
            commentType = 1;
        } else if (checkedId == R.id.account_comment_not_good_radio_btn) {
            binding.content.setEnabled(true);
            commentType = 2;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.account_comment_commit) {
            // The event is reported before validation, so it is sent even when submitComment stops
            // on an empty reason.
            StatManager.getInstance().createEvent()
                    .put("goodsId", String.valueOf(itemId))
                    .report(102953);
            submitComment();
        }
    }

    private void submitComment() {
        // For type 1 the text box is never read and an empty string is sent.
        String comment = "";
        if (commentType == 2) {
            comment = binding.content.getText().toString();
            // An empty type 2 reason only shows a toast and returns, so no presenter is created
            // and no loading state is shown.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.show("请填写原因");
                return;
            }
        }

        // The presenter is created on the first submit and reused by later ones. It is attached
        // before submit so its callbacks can reach this view.
        if (presenter == null) {
            presenter = new AccountCommentPresenter();
            presenter.attach(this);
        }
        showLoading();
        presenter.submit(orderNum, commentType, comment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is still null if the user never submitted, so detach is skipped.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onCommitSuccess() {
        hideGlobalProgress();
        ToastUtils.show("您的评价已提交");
        // The event is posted before finish so subscribers in other screens learn of the new
        // comment.
        EventBus.getDefault().post(new GameModels.AlarmEvent());
        finish();
    }

    @Override
    public void onCommitFailed(ApiResponse response) {
        hideGlobalProgress();
        // Code 1001 gets the session-expired dialog instead of a toast. A null response skips this
        // branch and the error-body lookup.
        if (response != null && response.getCode() == 1001) {
            DialogUtils.showSessionExpired(this);
        } else {
            // The fallback text is kept when the response is null or its error body has no
            // message.
            String errStr = getResources().getString(R.string.gp_game_no_net);
            if (response != null) {
                // The payload is cast to ApiErrorBody, and a null body leaves the fallback text in
                // place.
                ApiProto.ApiErrorBody body = (ApiProto.ApiErrorBody) response.data;
                if (body != null && !TextUtils.isEmpty(body.getMessage())) {
                    errStr = body.getMessage();
                }
            }
            ToastUtils.show(errStr);
        }
    }

    @Override
    public ActivityHost asView() {
        return this;
    }
}
