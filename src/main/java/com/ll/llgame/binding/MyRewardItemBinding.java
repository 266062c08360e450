/*
 * Binds the description, game name, icon, time and title views of a reward row whose root is a
 * ConstraintLayout. The caller passes an inflated row root to bind. bind resolves each child by id
 * in a fixed order and returns the holder only when all five are found. The first missing child
 * aborts the method with a NullPointerException naming its resource.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class MyRewardItemBinding {
  /**
   * Private root with no getter in this class.
   */
  private final ConstraintLayout rootView;

  public final TextView myRewardDesc;

  public final TextView myRewardGameName;

  public final CommonImageView myRewardIcon;

  public final TextView myRewardTime;

  public final TextView myRewardTitle;

  private MyRewardItemBinding(ConstraintLayout rootView, TextView myRewardDesc,
      TextView myRewardGameName, CommonImageView myRewardIcon, TextView myRewardTime,
      TextView myRewardTitle) {
    this.rootView = rootView;
    this.myRewardDesc = myRewardDesc;
    this.myRewardGameName = myRewardGameName;
    this.myRewardIcon = myRewardIcon;
    this.myRewardTime = myRewardTime;
    this.myRewardTitle = myRewardTitle;
  }

  /**
   * If more than one child is absent, only the earliest in lookup order is reported: a row lacking
   * both desc and title names my_reward_desc.
   */
  public static MyRewardItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.my_reward_desc;
      TextView myRewardDesc = rootView.findViewById(id);
      if (myRewardDesc == null) {
        break missingId;
      }

      id = R.id.my_reward_game_name;
      TextView myRewardGameName = rootView.findViewById(id);
      if (myRewardGameName == null) {
        break missingId;
      }

      id = R.id.my_reward_icon;
      CommonImageView myRewardIcon = rootView.findViewById(id);
      if (myRewardIcon == null) {
        break missingId;
      }

      id = R.id.my_reward_time;
      TextView myRewardTime = rootView.findViewById(id);
      if (myRewardTime == null) {
        break missingId;
      }

      id = R.id.my_reward_title;
      TextView myRewardTitle = rootView.findViewById(id);
      if (myRewardTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after the lookups, so a wrong root type surfaces
      // only once every child has been found.
      return new MyRewardItemBinding((ConstraintLayout) rootView, myRewardDesc, myRewardGameName,
          myRewardIcon, myRewardTime, myRewardTitle);
    }
    // id was set just before the failed lookup, so it matches the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
