/*
 * Shows a notification row with title, optional content, time and optional tag, plus a small
 * circular mark to the right of the title while the message is unread. The mark drawable is built
 * once in the constructor and reused on every call of a(data), which switches it on or off from
 * the read flag. Each bound field is also written to the log.
 */
package com.ll.llgame.module.message.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderCommonMessageBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.message.item.BaseMessageItem;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.log.Logger;

/**
 * 通知消息，未读时在标题右侧显示标记
 */
public final class SystemMessageHolder extends com.chad.library.a.a.d_2<BaseMessageItem> {

  private final String TAG = "MyNoticationMessageHolder";
  private final HolderCommonMessageBinding binding;

  private Drawable tagDrawable;

  public SystemMessageHolder(View itemView) {
    super(itemView);
    HolderCommonMessageBinding viewBinding;
    viewBinding = HolderCommonMessageBinding.bind(itemView);
    this.binding = viewBinding;
    TextView titleView = binding.messageTitle;
    // An 8dp gap separates the title text from the unread mark.
    titleView.setCompoundDrawablePadding(DensityUtils.dp2Px(itemView.getContext(), 8.0f));
    tagDrawable = createTagDrawable();
    c(R.id.my_message_and_activity_root);
  }

  /**
   * Builds a filled 6dp by 6dp circle, sized in pixels. Explicit bounds are required because
   * setCompoundDrawables draws a drawable at its set bounds rather than at its intrinsic size.
   */
  private final Drawable createTagDrawable() {
    View itemView;
    itemView = this.a_5;
    Context context;
    context = itemView.getContext();
    TagDrawable tagDrawable;
    tagDrawable = new TagDrawable(context);
    int size;
    View itemView2;
    View itemView3;
    itemView2 = this.a_5;
    size = DensityUtils.dp2Px(itemView2.getContext(), 6.0f);
    itemView3 = this.a_5;
    tagDrawable.setBounds(0, 0, size,
        DensityUtils.dp2Px(itemView3.getContext(), 6.0f));
    tagDrawable.setCircle(true).setFill(true);
    tagDrawable.setColor(Color.parseColor("#ff4d52"));
    return tagDrawable;
  }

  @Override
  public void a(BaseMessageItem data) {
    super.a(data);

    // Clearing the mark for read messages matters because every call reuses the same views, so a
    // mark left from an earlier unread message would otherwise stay.
    if (data.getData().getIsRead()) {
      binding.messageTitle.setCompoundDrawables(null, null, null, null);
    } else {
      binding.messageTitle
          .setCompoundDrawables(null, null, tagDrawable,
              null);
    }

    String title;
    String message;
    String time;

    title = data.getData().getTitle();
    message = data.getData().getContent();
    // The 1000L literal makes the product a long, so 1,700,000,000 becomes 1,700,000,000,000 with
    // no int overflow.
    time = DateFormatter.format(data.getData().getTime() * 1000L);

    Logger.log(TAG, "title : " + title);
    Logger.log(TAG, "content : " + message);
    Logger.log(TAG, "time : " + time);
    Logger.log(TAG, "isRead : " + data.getData().getIsRead());

    TextView titleView = binding.messageTitle;
    titleView.setText(title);

    // An empty message hides the content view; a non-empty one makes it visible again before
    // setting the text.
    if (TextUtils.isEmpty(message)) {
      TextView contentView = binding.messageContent;
      contentView.setVisibility(View.GONE);
    } else {
      TextView contentView = binding.messageContent;
      contentView.setVisibility(View.VISIBLE);
      TextView contentTextView = binding.messageContent;
      contentTextView.setText(message);
    }

    TextView timeView = binding.messageTime;
    timeView.setText(time);

    String tag = data.getData().getTag();
    // An empty tag hides the tag view; a non-empty one makes it visible again and sets the text.
    if (TextUtils.isEmpty(tag)) {
      TextView tagView = binding.messageTag;
      tagView.setVisibility(View.GONE);
    } else {
      TextView tagView = binding.messageTag;
      tagView.setVisibility(View.VISIBLE);
      TextView tagTextView = binding.messageTag;
      tagTextView.setText(tag);
    }
  }
}
