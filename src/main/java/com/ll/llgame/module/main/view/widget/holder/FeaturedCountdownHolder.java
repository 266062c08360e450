/*
 * Shows a seven-day countdown measured from a start time in the user config, with a title,
 * description and tips from that config, and opens a simple web view at a configured URL when
 * tapped. The first bind marks the countdown started, starts the timer and fills the text, and
 * later binds change nothing. The attach listener and the timer share three fields. Detaching
 * cancels the timer and drops it. Reattaching builds a new timer only if the countdown was
 * started, has not finished and has no live timer.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderFeaturedCountdownBinding;
import com.ll.llgame.backsdk.UserConfigManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.item.FeaturedCountdownData;
import com.xxlib.utils.ServerTimeUtils;

import app.config.UrlConfig;

public final class FeaturedCountdownHolder extends d_2<FeaturedCountdownData> {

    private final HolderFeaturedCountdownBinding binding;
    private boolean countdownStarted;
    private CountDownTimer countDownTimer;
    private boolean countdownFinished;

    public FeaturedCountdownHolder(View itemView) {
        super(itemView);
        binding = HolderFeaturedCountdownBinding.bind(itemView);
        binding.featuredView.setOnClickListener(v -> {
            ViewJumpManager.openSimpleWebView(itemView.getContext(), "", UrlConfig.altUrl);
        });
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Building a new timer recomputes the remaining time from the server clock, so
                // time spent detached is still counted down.
                if (countdownStarted && !countdownFinished && countDownTimer == null) {
                    startCountdown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Dropping the reference after cancel is what lets the attach callback start a
                // fresh timer later.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
    }


    @Override
    public void a(FeaturedCountdownData data) {
        super.a(data);

        // Every bind after the first returns here, so a bind never restarts the timer and the title,
        // description and tips are set only from the first bind.
        if (countdownStarted) {
            // 仅启动一次
            return;
        }
        countdownStarted = true;

        startCountdown();

        binding.featuredTitle.setText(UserConfigManager.Companion.getInstance().getTitle());
        binding.featuredDesc.setText(UserConfigManager.Companion.getInstance().getDesc());
        binding.featuredTips.setText(UserConfigManager.Companion.getInstance().getTips());
    }

    private void startCountdown() {
        // The start time is in seconds and is scaled to milliseconds, then 604,800,000 ms (seven
        // days) is added and the current server time is subtracted; a start 1,000 s ago gives
        // 603,800,000 ms left.
        final long endTime = UserConfigManager.Companion.getInstance().getStartTime() * 1000L + 7 * 24 * 60 * 60 * 1000 - ServerTimeUtils.getCurrentTime();
        countDownTimer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 90,061,000 ms left, the steps give 1 day, then 1 hour from 3,661,000, 1
                // minute from 61,000 and 1 second from 1,000.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                millisUntilFinished = millisUntilFinished - (24 * 60 * 60 * 1000) * day;
                long hour = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished = millisUntilFinished - (60 * 60 * 1000) * hour;
                long minute = millisUntilFinished / (60 * 1000);
                millisUntilFinished = millisUntilFinished - (60 * 1000) * minute;
                long second = millisUntilFinished / 1000;
                binding.featuredDay.setText(String.valueOf(day));
                binding.featuredHour.setText(String.valueOf(hour));
                binding.featuredMinute.setText(String.valueOf(minute));
                binding.featuredSecond.setText(String.valueOf(second));
            }

            @Override
            public void onFinish() {
                // Marked finished so that a later attach does not start the countdown again.
                countdownFinished = true;
                cancel();
                r_4.v();
            }

        }.start();
    }
}
