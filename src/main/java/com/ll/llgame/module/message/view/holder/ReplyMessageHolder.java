/*
 * Shows a comment: the sender's name and avatar, the time, and collapsible content. The item's
 * liked flag carries the expand state across rebinds. Expanding sets the flag to true, and a(data)
 * passes its inverse to the expandable text view.
 */
package com.ll.llgame.module.message.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.protocol.pb.CommentProto;
import com.veltevio.basic_lib.util.ImageDefaults;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.R;
import com.ll.llgame.util.DateFormatter;
import com.ll.llgame.module.message.item.LikeItem;
import com.xxlib.utils.DensityUtils;

/**
 * 消息列表中内容可展开的消息
 */
public class ReplyMessageHolder extends com.chad.library.a.a.d_2<LikeItem> {

  private TextView titleView;
  private ExpandableTextView contentView;
  private TextView timeView;
  private CommonImageView iconView;

  public ReplyMessageHolder(View view) {
    super(view);

    titleView = view.findViewById(R.id.tv_title);
    contentView = view.findViewById(R.id.tv_content);
    timeView = view.findViewById(R.id.tv_time);
    iconView = view.findViewById(R.id.iv_icon);
    iconView.setCornerRadius(DensityUtils.dp2Float(s_4, 3.0F));
    // Expanding writes true into t_3's liked flag, and this listener is the only place the class
    // sets it.
    contentView.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
      @Override
      public void onExpand() {
        t_3.setLiked(true);
      }
    });
  }

  @Override
  public void a(LikeItem data) {
    super.a(data);

    boolean isLiked = data.getLiked();
    CommentProto.Comment info = data.getInfo();
    if (info.getSender() != null) {
      String title = info.getSender().getName();
      // Type 1 comments get a suffix, so a sender named abc shows as abc(好友点评).
      if (info.getType() == 1) {
        title = String.format("%s(好友点评)", title);
      }


      titleView.setText(title);
      iconView.loadImage(info.getSender().getIcon().getUrl(),
          ImageDefaults.getPlaceholder());
    } else {
      titleView.setText("");
      iconView.setImage("");
    }

    timeView.setText(DateFormatter.format(info.getTime() * 1000L));

    // The one-entry array is keyed 0 with the value !isLiked, so an item that was never expanded
    // passes true, and after onExpand it passes false.
    SparseBooleanArray expandState = new SparseBooleanArray(1);
    expandState.append(0, !isLiked);
    contentView.setCollapsibleText(info.getContent(), expandState, 0);

  }
}
