/*
 * Builds the settings screen from a view binding, hides the channel and server-switch controls,
 * and sends taps on the about-us, feedback and update rows through one click handler. onCreate
 * wires those rows to onClick and fills the update row with the installed version name, and
 * onClick compares the tapped view with the binding's rows to choose an action.
 */
package com.ll.llgame.module.settings.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.binding.SettingBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.ToastUtils;

import module.feedback.FeedbackActivity;

/**
 * The settings screen (ViewJumpManager.openSettings): about us, feedback and the update check.
 * The channel and server-switch rows are for test builds and stay hidden.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.mine_setting_title);
        // All six channel and URL-switch views are hidden without any condition, and nothing in
        // this class makes them visible again.
        binding.channelLayout.setVisibility(View.GONE);
        binding.switchUrlLayout.setVisibility(View.GONE);
        binding.switchUrlToggle.setVisibility(View.GONE);
        binding.switchUrlText.setVisibility(View.GONE);
        binding.overrideChannelButton.setVisibility(View.GONE);
        binding.overrideChannelInput.setVisibility(View.GONE);
        binding.aboutUsItem.setOnClickListener(this);
        binding.feedbackItem.setOnClickListener(this);
        binding.updateItem.setOnClickListener(this);
        binding.updateItem.setContent(versionName(), false);
    }

    /**
     * Reads versionName of this app's own package; any exception from the lookup yields an empty
     * string, so the update row is still filled.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the binding's views; a view that matches none of the three
        // rows does nothing.
        if (v == binding.aboutUsItem) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (v == binding.feedbackItem) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (v == binding.updateItem) {
            // The update row only shows a fixed latest-version toast; no version request is made
            // here.
            ToastUtils.show(this, R.string.mine_setting_latest_version);
        }
    }
}
