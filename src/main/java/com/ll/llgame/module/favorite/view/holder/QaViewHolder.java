/*
 * Binds one favorited question to a list row: avatar, nickname, time, app name, title and an
 * answer-count line, plus a cancel button that removes the favorite through ClickListener. Tapping
 * the row opens a web view on the question's detail link, chosen from its operate URLs. The app
 * name shares its row with the avatar, time and cancel button, so its maximum width is computed in
 * a one-shot pre-draw pass once those views have sizes, and the name stays hidden until then.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageUtil;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.binding.AnswerTipsBinding;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.favorite.question.FavoriteQaItem;
import com.ll.llgame.util.DateFormatter;
import com.game.proto.GameProto;
import com.xxlib.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 我的收藏-问答holder
 */

public final class QaViewHolder extends d_2<FavoriteQaItem> {

    private final AnswerTipsBinding binding;

    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     */
    public QaViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        AnswerTipsBinding bind = AnswerTipsBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderMyFavoriteQaBinding.bind(itemView)");
        this.binding = bind;

        // The row listener is set once per holder and reads mData when clicked instead of
        // capturing an item, so it follows whatever item is bound to this holder at click time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                List<GameProto.OperateUrl> operateUrlList = mData.getQuestionInfo().getOperateUrlList();
                Intrinsics.checkNotNullExpressionValue(operateUrlList, "mData.questionInfo.operateUrlList");
                Collection<GameProto.OperateUrl> detailUrls = new ArrayList<>();
                // Keeps only URLs whose type is 3, in list order; the first of them is the one
                // opened.
                for (GameProto.OperateUrl it : operateUrlList) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (it.getUrlType() == 3) {
                        detailUrls.add(it);
                    }
                }
                Object url = ((List) detailUrls).get(0);
                Intrinsics.checkNotNullExpressionValue(url, "mData.questionInfo.opera…UrlType_Detail_VALUE }[0]");
                String jumpUrl = ((GameProto.OperateUrl) url).getUrl();
                // The web view is opened with an empty title and the selected URL.
                ViewJumpManager.openSimpleWebView(itemView.getContext(), "", jumpUrl);
            }
        });
    }

    /**
     * Bind data.
     *
     * @param data the data
     */
    @Override
    public void a(FavoriteQaItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.a(data);
        binding.userIcon.setImage(data.getQuestionInfo().getBaseInfo().getIcon().getUrl());
        binding.userIcon.setBackground(ImageUtil.getDefaultAvatar());

        TextView userName = binding.userName;
        Intrinsics.checkNotNullExpressionValue(userName, "binding.userName");
        userName.setText(data.getQuestionInfo().getBaseInfo().getNickname());
        TextView cancelBtn = binding.cancelButton;
        // Made visible and given a new ClickListener on every bind, so the button acts on this
        // item and not on one previously bound to a recycled holder.
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setOnClickListener(new ClickListener(data));
        TextView time = binding.time;
        Intrinsics.checkNotNullExpressionValue(time, "binding.time");
        // The create time is scaled by 1000 into milliseconds; the long literal makes the product
        // a long, e.g. 1,700,000,000 becomes 1,700,000,000,000 without int overflow.
        time.setText(DateFormatter.format(data.getQuestionInfo().getBaseInfo().getCreateTime() * 1000L));


        TextView name = binding.name;
        // The name stays hidden until the pre-draw pass has set its max width. This avoids a
        // frame where it overflows.
        name.setVisibility(View.GONE);
        name.setText(data.getQuestionInfo().getSoftData().getName() + " • ");

        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        title.setText(data.getQuestionInfo().getBaseInfo().getTitle());
        // A count of zero or below shows the no-answer prompt; otherwise a count of 5, for
        // example, gives "已有5人回答了问题".
        if (data.getQuestionInfo().getAnswerCount() <= 0) {
            TextView answerTips = binding.answerTips;
            Intrinsics.checkNotNullExpressionValue(answerTips, "binding.answerTips");
            answerTips.setText("暂无大神回答，快来帮帮他~");
        } else {
            TextView answerTips = binding.answerTips;
            Intrinsics.checkNotNullExpressionValue(answerTips, "binding.answerTips");
            answerTips.setText("已有" + data.getQuestionInfo().getAnswerCount() + "人回答了问题");
        }
        TextView nameTv = binding.name;
        Intrinsics.checkNotNullExpressionValue(nameTv, "binding.name");
        // The listener removes itself on its first run, so the width is computed once per bind,
        // after layout has given the sibling views their sizes.
        nameTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                TextView tvNick = binding.name;
                Intrinsics.checkNotNullExpressionValue(tvNick, "binding.name");
                tvNick.getViewTreeObserver().removeOnPreDrawListener(this);

                TextView textView = binding.name;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.name");
                // Budget is the row width minus four 12dp gaps, then minus the avatar, time and
                // cancel widths; e.g. a 1080px row at 3x density gives 1080 − 4×36 = 936, and with
                // a 120px avatar, 200px time and 150px button the name gets at most 466px.
                int allWidth = QaViewHolder.this.itemView.getWidth()
                        - 4 * DensityUtils.dp2px(QaViewHolder.this.itemView.getContext(), 12.f);
                CommonImageView userIcon = binding.userIcon;
                Intrinsics.checkNotNullExpressionValue(userIcon, "binding.userIcon");
                textView.setMaxWidth(allWidth - userIcon.getWidth()
                        - binding.time.getWidth()
                        - binding.cancelButton.getWidth());
                TextView name = binding.name;
                Intrinsics.checkNotNullExpressionValue(name, "binding.name");
                name.setVisibility(View.VISIBLE);
                // Returning true lets this frame draw, now with the name visible at its capped
                // width.
                return true;
            }
        });
    }

}
