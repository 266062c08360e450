/*
 * Shows the top bar of the profile tab: a settings button with an update red dot, and the user's
 * avatar and nickname. The red dot follows AppConfig.hasUpdate at creation and on every
 * GameModels.NoticeEvent, while the avatar and name follow the AccountManager login state; both
 * subscriptions are added on attach and removed on detach. Clicks open settings or the user's info
 * screen and report a stat event. setBackgroundAlpha fades the bar between transparent and opaque
 * white.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.AppConfig;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.binding.MainMineTopBarBinding;
import com.ll.llgame.module.common.model.GameModels;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTopBar extends FrameLayout implements View.OnClickListener, LoginStateListener {
    private MainMineTopBarBinding binding;
    private boolean loggedIn = false;
    public MineTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = MainMineTopBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.settingLayout.setOnClickListener(this);
        if (AppConfig.hasUpdate()) {
            binding.settingRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.settingRedDot.setVisibility(View.GONE);
        }
        binding.icon.setOnClickListener(this);
        binding.name.setOnClickListener(this);
    }

    public void refreshUserInfo() {
        binding.icon.setVisibility(VISIBLE);
        binding.name.setVisibility(VISIBLE);
        // Logged-in users see their head image and nickname; otherwise the default header and a
        // login prompt.
        if (UserInfoManager.getUserInfo().isLogined()) {
            binding.icon.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_user_header);
            binding.name.setText(getNickName());
        } else {
            binding.icon.setImage("", R.drawable.icon_default_user_header);
            binding.name.setText(R.string.main_mine_login_now_tips);
        }
    }

    public void hideUserInfo() {
        // INVISIBLE keeps the space so the bar's layout does not shift; isUserInfoVisible checks
        // only the icon.
        binding.icon.setVisibility(INVISIBLE);
        binding.name.setVisibility(INVISIBLE);
    }

    public boolean isUserInfoVisible() {
        return binding.icon.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // The icon and the name share one target; each branch reports its own event id after
        // opening the screen.
        switch (v.getId()) {
            case R.id.mine_top_bar_setting_layout:
                ViewJumpManager.openSettings();
                StatManager.getInstance().getEventReporter().onEvent(102102);
                break;
            case R.id.mine_top_bar_icon:
            case R.id.mine_top_bar_name:
                ViewJumpManager.openMyInfo();
                StatManager.getInstance().getEventReporter().onEvent(102100);
                break;

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountManager.getInstance().addStateListener(this);
        // Subscribing here and unsubscribing in onDetachedFromWindow keeps the pair balanced
        // across repeated attach and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountManager.getInstance().removeStateListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCheckEvent(GameModels.NoticeEvent event) {
        if (AppConfig.hasUpdate()) {
            binding.settingRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.settingRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // State 2 shows the logged-out placeholder; any other state reloads the head image and
        // nickname from UserInfoManager.
        if (state == 2) {
            loggedIn = false;
            binding.icon.setImage("", R.drawable.icon_default_user_header);
            binding.name.setText(R.string.main_mine_login_now_tips);
        } else {
            binding.icon.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_user_header);
            binding.name.setText(getNickName());
        }
    }

    public void setBackgroundAlpha(float alpha) {
        // Alpha is clamped to 0..1 and written as the alpha byte of white: 0.5 gives 127, hex
        // "7f", color #7fffffff; 0.02 gives 5, padded to "05"; values of 0 or below become fully
        // transparent.
        if (alpha <= 0) {
            setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        alpha = alpha > 1 ? 1 : alpha;

        int colorAlpha = (int) (255 * alpha);
        Logger.debug("MineTopBar", "colorAlpha : " + colorAlpha);
        String colorAlphaHexStr = Integer.toHexString(colorAlpha);
        String alphaStr = colorAlphaHexStr.length() == 1 ? "0" + colorAlphaHexStr : colorAlphaHexStr;

        String colorHexStr = "#" + alphaStr +"ffffff";
        setBackgroundColor(Color.parseColor(colorHexStr));
    }

    private String getNickName() {
        String value = UserInfoManager.getUserInfo().getNickName();
        // TextUtils.isEmpty covers both null and empty nicknames, which get a fixed placeholder
        // text.
        return TextUtils.isEmpty(value) ? "还没设置昵称呢" : value;
    }
}
