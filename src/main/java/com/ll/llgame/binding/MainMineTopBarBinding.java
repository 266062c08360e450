/*
 * Wraps a top-bar layout rooted in a LinearLayout, giving typed access to its icon, its name text
 * and its settings controls, including a red-dot image. inflate creates the layout and hands the
 * new root to bind. bind looks up each child by ID in order and either returns a binding with
 * every field set or throws a NullPointerException naming the first ID that was not found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class MainMineTopBarBinding {
  private final LinearLayout rootView;

  public final CommonImageView icon;

  public final TextView name;

  public final ImageView settingIcon;

  public final FrameLayout settingLayout;

  public final ImageView settingRedDot;

  private MainMineTopBarBinding(LinearLayout rootView, CommonImageView icon, TextView name,
      ImageView settingIcon, FrameLayout settingLayout, ImageView settingRedDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.settingIcon = settingIcon;
    this.settingLayout = settingLayout;
    this.settingRedDot = settingRedDot;
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout's own root rather than
   * parent, which is what bind needs; parent still supplies layout params. When attachToParent is
   * true the root is added afterwards, so parent must then be non-null.
   */
  public static MainMineTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineTopBarBinding bind(View rootView) {
    int id;
    // A break from this block skips the return and reaches the error path with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.mine_top_bar_icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.mine_top_bar_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.mine_top_bar_setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }
      id = R.id.mine_top_bar_setting_layout;
      FrameLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }
      id = R.id.mine_top_bar_setting_red_dot;
      ImageView settingRedDot = rootView.findViewById(id);
      if (settingRedDot == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all five child lookups have passed.
      return new MainMineTopBarBinding((LinearLayout) rootView, icon, name, settingIcon,
          settingLayout, settingRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
