/*
 * Binds a report table row whose root is a FrameLayout, exposing its status, coin, content, remark
 * and time texts and the two layouts around them. bind is the only entry point: it takes an
 * already inflated row and looks up the seven children by ID in a fixed order. It either returns a
 * binding with all fields set or throws a NullPointerException naming the first ID that found no
 * view.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public final class MyReportTableItemBinding {
  private final FrameLayout rootView;

  /**
   * Looked up under the ID my_report_soloved, spelled that way in the resource reference, so
   * search for that ID rather than for the field name.
   */
  public final TextView solved;

  public final TextView coin;

  public final TextView content;

  public final RelativeLayout itemLayout;

  public final TextView remark;

  public final LinearLayout rightLayout;

  public final TextView time;

  private MyReportTableItemBinding(FrameLayout rootView, TextView solved, TextView coin,
      TextView content, RelativeLayout itemLayout, TextView remark, LinearLayout rightLayout,
      TextView time) {
    this.rootView = rootView;
    this.solved = solved;
    this.coin = coin;
    this.content = content;
    this.itemLayout = itemLayout;
    this.remark = remark;
    this.rightLayout = rightLayout;
    this.time = time;
  }

  public static MyReportTableItemBinding bind(View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id naming the failed view.
    // Example: if only time is missing, the first six checks pass and the message carries time's
    // resource name.
    missingId: {
      id = R.id.my_report_soloved;
      TextView solved = rootView.findViewById(id);
      if (solved == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_layout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // A row whose root is not a FrameLayout fails here with ClassCastException, after all seven
      // lookups have succeeded.
      return new MyReportTableItemBinding((FrameLayout) rootView, solved, coin, content, itemLayout,
          remark, rightLayout, time);
    }
    // Reached only through a break; getResourceName converts the stored int ID into readable text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
