/*
 * List view holder for a game's entry on the popular-games board. Binding an item stores it and
 * sets the board text from the candidate's score, the board limit and its rank. Tapping the card
 * opens the board voting page through the shared listener, and the comment button opens the
 * comment page for the candidate app with the board id, board title, app name and icon URL.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.common.proto.AppInfoProto;
import com.proto.data.SoftProto;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.ViewGameDetailGameBoardBinding;
import com.ll.llgame.module.game_detail.model.BoardSoftItem;
import com.ll.llgame.utils.SpanUtil;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameBoardViewHolder extends com.chad.library.a.a.d_2<BoardSoftItem> {
    public static final Companion Companion = new Companion();

    private final ViewGameDetailGameBoardBinding binding;
    private BoardSoftItem data;

    public GameBoardViewHolder(@NotNull View itemView) {
        super(itemView);
        binding = ViewGameDetailGameBoardBinding.bind(itemView);
        initListeners();
    }

    private void initListeners() {
        binding.getRoot().setOnClickListener(BoardClickListener.INSTANCE);
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both start as empty strings so a candidate without base info still yields
                // non-null values.
                String image = "";
                String coverImg = "";
                if (t_3.getCandidate() != null
                        && t_3.getCandidate().getBase() != null) {
                    final AppInfoProto.IconInfo icon = t_3.getCandidate().getBase().getIcon();
                    image = icon != null ? icon.getUrl() : "";

                    final SoftProto.SoftBase softBase = t_3.getCandidate().getBase();
                    coverImg = softBase != null ? softBase.getCoverUrl() : "";
                }

                ViewJumpManager.openCommentPage(t_3.getCandidate().getAppId(),
                        t_3.getBoardSoftDataCandidateData().getBoardId(),
                        t_3.getBoardSoftDataCandidateData().getTitle(), t_3.getCandidate().getBase().getAppName(), image);
            }
        });
    }

    @Override
    public void a(@Nullable BoardSoftItem data) {
        // The parent bind runs even for null; only the stored item and the board text are left
        // unchanged then.
        super.a(data);
        if (data == null) {
            return;
        }

        this.data = data;
        updateBoardContent(data);
    }

    private void updateBoardContent(BoardSoftItem data) {
        final long liveLimito = data.getBoardSoftDataCandidateData().getLimit();
        long currentScore = data.getBoardSoftDataCandidateData().getScore();

        // A score equal to the limit already counts as reaching it.
        if (currentScore >= liveLimito) {
            if (data.getBoardSoftDataCandidateData().getRank() > 0) {
                String prefix = "本期最受欢迎游戏榜 ：";
                // With rank 3 the text is "本期最受欢迎游戏榜 ：NO.3"; the prefix is 11 characters long, so
                // the 20dp size span covers only "NO.3".
                String content = StringUtils.format("%sNO.%d", prefix,
                        data.getBoardSoftDataCandidateData().getRank());
                SpannableString span = SpanUtil.createSpan(content, prefix.length(), content.length());
                Context mContext = s_4;
                int size = (int) DensityUtils.dp2pxFloat(mContext.getResources(), 20.0F);
                span.setSpan(new AbsoluteSizeSpan(size), prefix.length(), span.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView contentView = binding.tvGameDetailGameBoardContent;
                contentView.setText(span);
            } else {
                String content = "本期最受欢迎游戏榜，游戏已上榜";
                TextView contentView = binding.tvGameDetailGameBoardContent;
                contentView.setText(content);
            }
        } else {
            // With limit 50 and score 42 the gap is 8, giving "本期还差8个点评即可入围".
            int diff = (int) (liveLimito - currentScore);
            String content = StringUtils.format("本期还差%d个点评即可入围", diff);
            TextView contentView = binding.tvGameDetailGameBoardContent;
            contentView.setText(content);
        }
    }

    /**
     * Holds no members; the private constructor keeps it to the single static instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
