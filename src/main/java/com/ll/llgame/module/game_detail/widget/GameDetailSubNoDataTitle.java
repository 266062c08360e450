/*
 * Title bar for a game detail sub-section, inflated from its layout into this frame, with a title
 * text and a left entrance link. The constructor takes attributes so the view can be declared in
 * XML. setTitle sets the title text, and setLeftEntrance sets the entrance text and click listener
 * and makes the entrance visible.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameDetailSubNoDataTitle extends FrameLayout {

  private Context context;

  private TextView titleView;
  private TextView leftEntranceView;
  private TextView rightEntranceView;
  private View dividerView;

  public GameDetailSubNoDataTitle(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
    initView();
  }

  private void initView() {
    // Inflating with this frame as parent makes the layout's views its children, so the
    // findViewById calls below can reach them.
    LayoutInflater.from(context).inflate(R.layout.game_detail_sub_no_data_title, this);
    titleView = findViewById(R.id.game_detail_sub_no_data_title);
    leftEntranceView = findViewById(R.id.game_detail_sub_no_data_left_entrance);
    rightEntranceView = findViewById(R.id.game_detail_sub_no_data_right_entrance);
    dividerView = findViewById(R.id.game_detail_sub_no_data_divider);
  }

  public void setTitle(@NotNull CharSequence title) {
    titleView.setText(title);
  }

  public void setLeftEntrance(@NotNull CharSequence title, @NotNull OnClickListener listener) {
    leftEntranceView.setText(title);
    leftEntranceView.setOnClickListener(listener);
    // The entrance becomes visible only once it has both text and a listener.
    leftEntranceView.setVisibility(View.VISIBLE);
  }
}
