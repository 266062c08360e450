/*
 * Renders a message row with tag, title, optional content and formatted time, and routes a tap by
 * the message's action type. The constructor binds the shared message layout once and installs a
 * click listener, and a(data) refills those same bound views for each message it receives. Taps
 * with action type 29 or 30 open a text-and-picture page built from the message's own title,
 * content and first parameter. Every other type is wrapped into a banner item and handed to the
 * banner click handler.
 */
package com.ll.llgame.module.message.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.proto.BannerProto;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderCommonMessageBinding;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.message.item.BaseMessageItem;

import banner.BannerClickHandler;

/**
 * 点击后按消息动作跳转的消息
 */
public final class ActionMessageHolder extends com.chad.library.a.a.d_2<BaseMessageItem> {

  private final HolderCommonMessageBinding binding;

  public ActionMessageHolder(View itemView) {
    super(itemView);
    HolderCommonMessageBinding binding;
    binding = HolderCommonMessageBinding.bind(itemView);
    this.binding = binding;

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        BannerProto.Action action = ActionMessageHolder.this.t_3.getData().getAction();

        int type = action.getType();
        // Types 29 and 30 skip the banner path; the URL is the first entry of the param list, and
        // an empty list yields an empty string rather than an index error.
        if (type == 29 || type == 30) {
          String url;
          if (ActionMessageHolder.this.t_3.getData().getParamCount() > 0) {
            url = ActionMessageHolder.this.t_3.getData().getParam(0);
          } else {
            url = "";
          }
          ViewJumpManager.INSTANCE
              .openTextAndPicture(ActionMessageHolder.this.t_3.getData().getTitle(),
                  ActionMessageHolder.this.t_3.getData().getContent(), url);
        } else {
          BannerProto.BannerItem bannerItem;
          // The banner item has id 0, copies type, data id and URL from the action into its data
          // block, and takes the message-detail string resource as its title.
          bannerItem = BannerProto.BannerItem.newBuilder().setId(0L)
              .setAction(ActionMessageHolder.this.t_3.getData().getAction())
              .setData(BannerProto.BannerData.newBuilder().setDataType(action.getType()).setDataId(action.getDataId()).setUrl(action.getUrl()))
              .setTitle(ActionMessageHolder.this.e(R.string.msg_detail_title)).build();
          BannerClickHandler.onBannerClick(itemView.getContext(), bannerItem);
        }
      }
    });
  }

  @Override
  public void a(BaseMessageItem data) {
    super.a(data);

    String title;
    String tagTip;
    String content;
    String time;
    title = data.getData().getTitle();
    tagTip = data.getData().getTag();
    content = data.getData().getContent();
    time = DateFormatter.format(data.getData().getTime() * 1000L);

    TextView tagView = binding.messageTag;
    tagView.setText(tagTip);
    TextView titleView = binding.messageTitle;
    titleView.setText(title);

    // Content is hidden when empty and made visible otherwise, so content hidden by an earlier
    // call of a reappears.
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
