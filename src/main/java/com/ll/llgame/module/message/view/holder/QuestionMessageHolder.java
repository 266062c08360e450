/*
 * Shows a reply tied to a question: the title is the question's text, while the time and content
 * come from the item's own info. Every row shows the same fixed question icon. Tapping opens the
 * first operate URL of type 3 as the question-and-answer page when the question exists and its
 * status is not 1; otherwise a toast is shown.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;
import android.widget.TextView;

import com.game.proto.GameProto;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.message.item.QuestionItem;
import com.xxlib.utils.ToastUtils;

/**
 * 问答消息，点击打开问答详情
 */
public class QuestionMessageHolder extends com.chad.library.a.a.d_2<QuestionItem> {

  private TextView titleView;
  private TextView contentView;
  private TextView timeView;
  private CommonImageView iconView;

  public QuestionMessageHolder(View view) {
    super(view);

    titleView = view.findViewById(R.id.tv_title);
    contentView = view.findViewById(R.id.tv_content);
    timeView = view.findViewById(R.id.tv_time);
    iconView = view.findViewById(R.id.iv_icon);

    iconView.setImageResource(R.drawable.ic_question);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click also guards against a null answer, so a missing answer or question goes to the
        // toast branch.
        if (t_3.getAnswer() != null && t_3.getAnswer().getQuestion() != null
            && t_3.getAnswer().getQuestion().getStatus() != 1) {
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
  public void a(QuestionItem data) {
    super.a(data);

    // A missing answer or question leaves an empty title instead of throwing.
    if (data.getAnswer() != null && data.getAnswer().getQuestion() != null) {
      titleView.setText(data.getAnswer().getQuestion().getContent());
    } else {
      titleView.setText("");
    }

    // The 1000L literal makes the product a long, so 1,700,000,000 becomes 1,700,000,000,000 with
    // no int overflow.
    timeView.setText(DateFormatter.format(data.getInfo().getTime() * 1000L));

    contentView.setText(data.getInfo().getContent());

  }
}
