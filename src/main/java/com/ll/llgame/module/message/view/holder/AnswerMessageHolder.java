/*
 * Shows a question a user asked in a game: the game name in the title, the game icon, the question
 * text and its time. Tapping opens the question-and-answer page from the answer's operate URLs,
 * but only when the question exists and its status is not 1. Otherwise a toast reports that it is
 * under review.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;
import android.widget.TextView;

import com.game.proto.GameProto;
import com.veltevio.basic_lib.util.ImageDefaults;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.message.item.AnswerItem;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.ToastUtils;

/**
 * 游戏内提问的消息，点击打开问答详情
 */
public class AnswerMessageHolder extends com.chad.library.a.a.d_2<AnswerItem> {

  private TextView titleView;
  private TextView contentView;
  private TextView timeView;
  private CommonImageView iconView;

  public AnswerMessageHolder(View view) {
    super(view);

    titleView = view.findViewById(R.id.tv_title);
    contentView = view.findViewById(R.id.tv_content);
    timeView = view.findViewById(R.id.tv_time);
    iconView = view.findViewById(R.id.iv_icon);
    // Icon corners get a 3dp radius, converted to pixels for the current density.
    iconView.setCornerRadius(DensityUtils.dp2Float(s_4, 3.0F));

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (t_3.getAnswer().getQuestion() != null
            && t_3.getAnswer().getQuestion().getStatus() != 1) {
          // Only the first operate URL of type 3 is opened; if none has type 3, the tap does
          // nothing.
          for (GameProto.OperateUrl operateUrl : t_3.getAnswer().getOperateUrlsList()) {
            if (operateUrl.getType() == 3) {
              ViewJumpManager.openQuestionAndAnswerWebIfLogin(
                  s_4, "问答详情",
                  operateUrl.getUrl(), true);
              break;
            }
          }
        } else {
          ToastUtils.show("审核中，审核通过后才能正常显示");
        }
      }
    });
  }

  @Override
  public void a(AnswerItem data) {
    super.a(data);

    GameProto.Answer answer = data.getAnswer();

    if (answer.getGame() != null) {
      // A game named X yields the title 在《X》中的提问; without a game, the title and icon are cleared.
      titleView.setText(String.format("在《%s》中的提问", answer.getGame().getName()));
      iconView.loadImage(answer.getGame().getIcon().getUrl(),
          ImageDefaults.getPlaceholder());
    } else {
      titleView.setText("");
      iconView.setImage("");
    }

    timeView.setText(DateFormatter.format(answer.getQuestion().getTime() * 1000L));

    contentView.setText(answer.getQuestion().getContent());

  }
}
