/*
 * Header row for the past-boards list that shows the period title and a description whose last 8
 * characters act as a link. When tapped, the nested span reports a stat event and opens the
 * ranking-rules web page. It draws its text in semi-transparent white with an underline.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderHistoryGameBoardTopBinding;
import com.ll.llgame.module.game_board.item.BoardCoverHolder;

import java.util.Objects;

import app.config.UrlConfig;

/**
 * 往期榜单Top
 **/
public final class HistoryTopHolder extends d_2<BoardCoverHolder> {

    private final HolderHistoryGameBoardTopBinding binding;

    public HistoryTopHolder(View itemView) {
        super(itemView);
        this.binding = HolderHistoryGameBoardTopBinding.bind(itemView);
    }

    @Override
    public void a(BoardCoverHolder data) {
        super.a(data);
        TextView topTitle = binding.holderHistoryGameBoardTopTitle;
        topTitle.setText(Objects.requireNonNull(data.getGame()).getTitle());
        String string = s_4.getString(R.string.history_game_board_desc);
        SpannableString out = new SpannableString(string);
        // Example: a 30-character description gets the span on [22,30). Text shorter than 8
        // characters gives a negative start, and setSpan then throws.
        LinkSpan linkSpan = new LinkSpan();
        // 末尾 8 个字符为可点击的链接文字
        out.setSpan(linkSpan, string.length() - 8, string.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        TextView topDesc = binding.topDesc;
        topDesc.setText(out);
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpan.
        topDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            StatManager.getInstance().getReporter().report(103103);
            ViewJumpManager.jumpToWebView(s_4, "",
                    UrlConfig.rankRuleUrl, false, null, false, 56, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // #ccffffff is white at alpha 0xcc, about 80% opaque.
            ds.setColor(Color.parseColor("#ccffffff"));
            ds.setUnderlineText(true);
        }
    }
}
