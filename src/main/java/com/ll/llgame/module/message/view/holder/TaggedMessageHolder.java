/*
 * Shows a notification row with tag text, title, optional content and time, and marks unread
 * messages with a small circular drawable to the right of the title. The drawable is created once
 * in the constructor and reused by each call of a(data), which adds or removes it according to the
 * read flag. The tag is written as given, even when empty, and its visibility is never changed
 * here. Every bound field is also logged.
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
 * 带标签的通知消息
 */
public final class TaggedMessageHolder extends com.chad.library.a.a.d_2<BaseMessageItem> {

  private final String TAG = "MyNotificationMessageHolder";
  private final HolderCommonMessageBinding binding;

  private Drawable tagDrawable;

  public TaggedMessageHolder(View itemView) {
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
   * Builds a filled 6dp circle. Bounds are set because setCompoundDrawables draws at the
   * drawable's bounds, not at its intrinsic size.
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

    // The mark is removed for read messages because the same views serve every call, so a mark
    // from an earlier unread message would otherwise stay.
    if (data.getData().getIsRead()) {
      binding.messageTitle.setCompoundDrawables(null, null, null, null);
    } else {
      binding.messageTitle
          .setCompoundDrawables(null, null, tagDrawable,
              null);
    }

    String title;
    String titleTips;
    String content;
    String time;

    title = data.getData().getTitle();
    titleTips = data.getData().getTag();
    content = data.getData().getContent();
    // The 1000L literal keeps the multiplication in long arithmetic, so large times do not
    // overflow int.
    time = DateFormatter.format(data.getData().getTime() * 1000L);

    Logger.log(TAG, "title : " + title);
    Logger.log(TAG, "titleTips : " + titleTips);
    Logger.log(TAG, "content : " + content);
    Logger.log(TAG, "time : " + time);
    Logger.log(TAG, "isRead : " + data.getData().getIsRead());

    TextView tagView = binding.messageTag;
    tagView.setText(titleTips);

    TextView titleView = binding.messageTitle;
    titleView.setText(title);

    // Content is hidden when empty and made visible otherwise, undoing a GONE left by an earlier
    // message.
    if (TextUtils.isEmpty(content)) {
      TextView contentView = binding.messageContent;
      contentView.setVisibility(View.GONE);
    } else {
      TextView contentView = binding.messageContent;
      contentView.setVisibility(View.VISIBLE);
      TextView contentTextView = binding.messageContent;
      contentTextView.setText(content);
    }

    TextView timeView = binding.messageTime;
    timeView.setText(time);
  }
}
