/*
 * Binds the arrow, icon, money, time and title views of an income record row whose root is a
 * ConstraintLayout. The caller inflates the row elsewhere and passes its root to bind. bind looks
 * each child up by id in that order and constructs the holder only if all five are found. A
 * missing child ends the lookups at once, so later children are not checked. It surfaces as a
 * NullPointerException carrying that child's resource name.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class IncomeRecordItemBinding {
  /**
   * Private root with no getter here; the holder exposes only the five children.
   */
  private final ConstraintLayout rootView;

  public final ImageView incomeRecordArrow;

  public final CommonImageView incomeRecordIcon;

  public final TextView incomeRecordMoney;

  public final TextView incomeRecordTime;

  public final TextView incomeRecordTitle;

  private IncomeRecordItemBinding(ConstraintLayout rootView, ImageView incomeRecordArrow,
      CommonImageView incomeRecordIcon, TextView incomeRecordMoney, TextView incomeRecordTime,
      TextView incomeRecordTitle) {
    this.rootView = rootView;
    this.incomeRecordArrow = incomeRecordArrow;
    this.incomeRecordIcon = incomeRecordIcon;
    this.incomeRecordMoney = incomeRecordMoney;
    this.incomeRecordTime = incomeRecordTime;
    this.incomeRecordTitle = incomeRecordTitle;
  }

  /**
   * findViewById searches the given view and its descendants. The view passed in must also be a
   * ConstraintLayout, or the final cast fails.
   */
  public static IncomeRecordItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.income_record_arrow;
      ImageView incomeRecordArrow = rootView.findViewById(id);
      if (incomeRecordArrow == null) {
        break missingId;
      }

      id = R.id.income_record_icon;
      CommonImageView incomeRecordIcon = rootView.findViewById(id);
      if (incomeRecordIcon == null) {
        break missingId;
      }

      id = R.id.income_record_money;
      TextView incomeRecordMoney = rootView.findViewById(id);
      if (incomeRecordMoney == null) {
        break missingId;
      }

      id = R.id.income_record_time;
      TextView incomeRecordTime = rootView.findViewById(id);
      if (incomeRecordTime == null) {
        break missingId;
      }

      id = R.id.income_record_title;
      TextView incomeRecordTitle = rootView.findViewById(id);
      if (incomeRecordTitle == null) {
        break missingId;
      }

      // All fields are final and set once here, so the holder keeps these exact views for its
      // lifetime.
      return new IncomeRecordItemBinding((ConstraintLayout) rootView, incomeRecordArrow,
          incomeRecordIcon, incomeRecordMoney, incomeRecordTime, incomeRecordTitle);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
