/*
 * Binds the icon, money, state, time and title views of a withdrawal record row whose root is a
 * ConstraintLayout. The caller inflates the row elsewhere and passes its root to bind. bind looks
 * each child up by id in that order and builds the holder only when all five exist. On the first
 * missing child it stops and throws a NullPointerException carrying that child's resource name.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class WithdrawRecordItemBinding {
  /**
   * Private root with no getter in this class.
   */
  private final ConstraintLayout rootView;

  public final CommonImageView withdrawRecordIcon;

  public final TextView withdrawRecordMoney;

  public final TextView withdrawRecordState;

  public final TextView withdrawRecordTime;

  public final TextView withdrawRecordTitle;

  private WithdrawRecordItemBinding(ConstraintLayout rootView, CommonImageView withdrawRecordIcon,
      TextView withdrawRecordMoney, TextView withdrawRecordState, TextView withdrawRecordTime,
      TextView withdrawRecordTitle) {
    this.rootView = rootView;
    this.withdrawRecordIcon = withdrawRecordIcon;
    this.withdrawRecordMoney = withdrawRecordMoney;
    this.withdrawRecordState = withdrawRecordState;
    this.withdrawRecordTime = withdrawRecordTime;
    this.withdrawRecordTitle = withdrawRecordTitle;
  }

  /**
   * findViewById searches the root and its descendants, so the children may be nested at any depth
   * under the ConstraintLayout.
   */
  public static WithdrawRecordItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.withdraw_record_icon;
      CommonImageView withdrawRecordIcon = rootView.findViewById(id);
      if (withdrawRecordIcon == null) {
        break missingId;
      }

      id = R.id.withdraw_record_money;
      TextView withdrawRecordMoney = rootView.findViewById(id);
      if (withdrawRecordMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_record_state;
      TextView withdrawRecordState = rootView.findViewById(id);
      if (withdrawRecordState == null) {
        break missingId;
      }

      id = R.id.withdraw_record_time;
      TextView withdrawRecordTime = rootView.findViewById(id);
      if (withdrawRecordTime == null) {
        break missingId;
      }

      id = R.id.withdraw_record_title;
      TextView withdrawRecordTitle = rootView.findViewById(id);
      if (withdrawRecordTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a wrong root type with every child present
      // throws ClassCastException here.
      return new WithdrawRecordItemBinding((ConstraintLayout) rootView, withdrawRecordIcon,
          withdrawRecordMoney, withdrawRecordState, withdrawRecordTime, withdrawRecordTitle);
    }
    // Example: if icon and money are found but state is not, id holds R.id.withdraw_record_state
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
