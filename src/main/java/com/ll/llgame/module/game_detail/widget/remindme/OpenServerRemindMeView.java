/*
 * Shows a server-opening reminder form with recommended games and sends the user's contact to
 * OpenServerRemindMePresenter. The constructor inflates the layout and registers this view as the
 * presenter's callback. bindData must then be called to store the game id and name, request the
 * recommendation list and wire the buttons. The presenter answers through onListLoaded, which
 * fills the list and reveals the content, and through onListStart, which switches the form to its
 * success state. The submitted flag, set in onListStart, keeps close and submit from sending the
 * contact again.
 */
package com.ll.llgame.module.game_detail.widget.remindme;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.binding.OpenServerRemindMeViewBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.game_detail.callback.DetailContract;
import com.ll.llgame.module.game_detail.model.GameDetailInfo;
import com.ll.llgame.module.game_detail.presenter.OpenServerRemindMePresenter;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.activity.ActivityTransitionUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class OpenServerRemindMeView extends FrameLayout implements DetailContract.DetailListCallback {

    private OpenServerRemindMeViewBinding binding;
    private DetailContract.DetailPresenterCallback presenter;
    /**
     * Set only in onListStart; while false, both closing and submitting still send the contact to
     * the presenter.
     */
    private boolean submitted;

    private long appId;
    private String appName;

    public OpenServerRemindMeView(Context context) {
        super(context);
        // Attached to this FrameLayout, so the form's views are children of this view.
        binding = OpenServerRemindMeViewBinding.inflate(LayoutInflater.from(context), this, true);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new OpenServerRemindMePresenter();
        // Registration happens before bindData, so the presenter's replies can reach this view.
        presenter.onListCallbackSet(this);
    }

    public final void bindData(long appId, String appName) {
        this.appId = appId;
        this.appName = appName;

        // Starts the recommendation request for this app; its result comes back through
        // onListLoaded.
        presenter.onTabChanged(this.appId, 0, 3);

        // Listeners and the prefilled contact are set again on each bindData call.
        initListeners();
    }

    private void initListeners() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GameModels.JumpEvent());
                if (!submitted) {
                    // Closing without having submitted still sends an empty contact for this app.
                    presenter.onUrlChanged(appId, "");
                }
                //开服提醒我模块 - 关闭弹窗 - 关闭（首页-游戏详情-开服提醒我模块-关闭弹窗-关闭）
                StatManager.getInstance().createEvent()
                        .put("appName", appName)
                        .report(101769);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitContact(binding.edit.getText().toString());
            }
        });

        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Prefill prefers the contact saved for this user's uin and falls back to the account
        // phone number when nothing is saved.
        if (!TextUtils.isEmpty(PreferenceHelper.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + userInfo.getUin()))) {
            binding.edit.setText(PreferenceHelper.getString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + UserInfoManager.getUserInfo().getUin()));
        } else {
            binding.edit.setText(UserInfoManager.getUserInfo().getPhoneNum());
        }
    }

    @Override
    public void onListLoaded(List<GameDetailInfo> list) {
        // With no recommendations, the title and list are hidden and the tips area takes the card
        // background.
        if (list == null || list.isEmpty()) {
            binding.recommendTitle.setVisibility(View.GONE);
            binding.gameList.setVisibility(View.GONE);
            binding.tipsLayout.setBackgroundResource(R.drawable.bg_common_card);
        } else {
            binding.recommendTitle.setVisibility(View.VISIBLE);
            binding.gameList.setVisibility(View.VISIBLE);
            // Items are appended without clearing, so a second load adds to the items already
            // shown.
            for (GameDetailInfo item : list) {
                binding.gameList.addView(createRecommendItemView(item));
            }
        }

        // 显示
        binding.content.setVisibility(View.VISIBLE);
        // Close appears only after the list answer, together with the content, while the loading
        // spinner is hidden.
        binding.close.setVisibility(View.VISIBLE);
        binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onListStart() {
        // Hides the input, tips and submit button, shows the success text, and dismisses the
        // keyboard still tied to the edit field.
        submitted = true;
        binding.tips.setVisibility(View.GONE);
        binding.edit.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.GONE);
        binding.success.setVisibility(View.VISIBLE);

        ActivityTransitionUtils.hideSoftInput(getContext(), binding.edit);
    }

    private View createRecommendItemView(GameDetailInfo item) {
        RemindMeGameItemView gameItemView = new RemindMeGameItemView(getContext());
        gameItemView.setSoftData(item);
        return gameItemView;
    }

    private void submitContact(String contact) {
        // An empty contact stops here with a toast: nothing is sent, saved or logged.
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.show("联系方式不能为空");
            return;
        }
        // Once submitted, the presenter is not called again, but the contact is still saved and
        // the stat still reported.
        if (!submitted) {
            presenter.onUrlChanged(appId, contact);
        }

        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Saved under a key that ends with the user's uin, so initListeners can prefill it for the
        // same account next time.
        PreferenceHelper.putString("KEY_OF_OPEN_SERVER_REMIND_ME_CONTACT_" + userInfo.getUin(), contact);

        //开服提醒我模块 - 关闭弹窗 - 提交（首页-游戏详情-开服提醒我模块-关闭弹窗-提交）
        StatManager.getInstance().createEvent()
                .put("appName", appName)
                .report(101766);
    }

}
