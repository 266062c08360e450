/*
 * Header row for the current voting board that shows the board title and its start-to-end date
 * range. Tapping the question image reports a stat event and then opens the ranking-rules web
 * page. It uses the same rules URL as the past-board header.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderVotingGameBoardTopBinding;
import com.ll.llgame.module.game_board.item.VotingTopItem;
import com.ll.llgame.util.DateFormatter;

import java.util.Objects;

import app.config.UrlConfig;

/**
 * 游戏榜单Top
 **/
public final class VotingTopHolder extends d_2<VotingTopItem> {

    private final HolderVotingGameBoardTopBinding binding;

    public VotingTopHolder(View itemView) {
        super(itemView);
        this.binding = HolderVotingGameBoardTopBinding.bind(itemView);
    }

    @Override
    public void a(VotingTopItem data) {
        super.a(data);
        TextView titleText = binding.holderVotingGameBoardTopTitle;
        titleText.setText(Objects.requireNonNull(data.getGame()).getTitle());
        TextView timeText = binding.holderVotingGameBoardTopTime;
        // Times are multiplied by 1000L to go from seconds to milliseconds in long arithmetic. The
        // two dates are joined by a single separator character.
        timeText.setText(String.format("%s\u81f3%s",
                DateFormatter.formatDate(Objects.requireNonNull(data.getGame()).getStartTime() * 1000L),
                DateFormatter.formatDate(Objects.requireNonNull(data.getGame()).getEndTime() * 1000L)));
        // The lambda is set again on every bind but captures no item data, so a reused view needs
        // no other update.
        binding.questionImage.setOnClickListener(view -> openDetail());
    }

    private void openDetail() {
        StatManager.getInstance().getReporter().report(103110);
        ViewJumpManager.jumpToWebView(s_4, "",
                UrlConfig.rankRuleUrl, false, null, false, 56, null);
    }
}
