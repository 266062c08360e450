/*
 * Shows the reservation lottery picture, which Glide loads from the address in the extras' lottery
 * info. A tap opens the lottery web page with its label and URL. Both read softDataEx when they
 * run, so a tap before the extras arrive is ignored.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.GameDetailLotteryBinding;

/** The reservation lottery of a game: its picture; a tap opens the lottery page. */
public final class LotteryView extends SimpleInfoItemView {
    private final GameDetailLotteryBinding binding;

    public LotteryView(Context context) {
        super(context);
        binding = GameDetailLotteryBinding.inflate(LayoutInflater.from(context), this, true);
        binding.lotteryImage.setOnClickListener(v -> {
            if (softDataEx != null && softDataEx.hasReservationInfo()) {
                ViewJumpManager.openSimpleWebView(getContext(), softDataEx.getReservationInfo().getLotteryLabel(),
                        softDataEx.getReservationInfo().getLotteryUrl());
            }
        });
    }

    @Override
    protected void bind() {
        // Without extras or reservation info the image keeps whatever it showed before.
        if (softDataEx == null || !softDataEx.hasReservationInfo()) {
            return;
        }
        String image = softDataEx.getReservationInfo().getLotteryInfo();
        // An empty address also leaves the previous picture in place.
        if (!TextUtils.isEmpty(image)) {
            // Loading with the application context ties the request to the app's lifetime rather
            // than to this view's activity.
            Glide.with(getContext().getApplicationContext()).load(image).into(binding.lotteryImage);
        }
    }
}
