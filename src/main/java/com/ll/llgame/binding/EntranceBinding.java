/*
 * Binds two FrameLayout entrance containers under a LinearLayout root. bind finds the exchange
 * entrance, then the report entrance, and returns a holder only when both exist. Otherwise it
 * throws a NullPointerException naming the first one absent.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.R;

public final class EntranceBinding {
  private final LinearLayout rootView;

  public final FrameLayout entranceOfExchange;

  public final FrameLayout entranceOfReport;

  private EntranceBinding(LinearLayout rootView, FrameLayout entranceOfExchange,
      FrameLayout entranceOfReport) {
    this.rootView = rootView;
    this.entranceOfExchange = entranceOfExchange;
    this.entranceOfReport = entranceOfReport;
  }

  /**
   * The view passed in must be a LinearLayout; once both children are found, the final cast throws
   * ClassCastException for any other type.
   */
  public static EntranceBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.entrance_of_exchange;
      FrameLayout entranceOfExchange = rootView.findViewById(id);
      if (entranceOfExchange == null) {
        break missingId;
      }

      id = R.id.entrance_of_report;
      FrameLayout entranceOfReport = rootView.findViewById(id);
      if (entranceOfReport == null) {
        break missingId;
      }

      return new EntranceBinding((LinearLayout) rootView, entranceOfExchange, entranceOfReport);
    }
    // id still holds the failed lookup's id, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
