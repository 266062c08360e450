package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Views of widget_reservation_label: the reservation count label. */
public final class ReservationLabelBinding {
  private final LinearLayout rootView;

  public final TextView reservationCount;

  private ReservationLabelBinding(LinearLayout rootView, TextView reservationCount) {
    this.rootView = rootView;
    this.reservationCount = reservationCount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReservationLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_reservation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static ReservationLabelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reservation_label_count;
      TextView reservationCount = rootView.findViewById(id);
      if (reservationCount == null) {
        break missingId;
      }
      return new ReservationLabelBinding((LinearLayout) rootView, reservationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
