/*
 * Holds typed references to the nine child views of an award row whose root is a ConstraintLayout.
 * These include a Barrier and a plain divider View. Only bind is offered, so the row must be
 * inflated elsewhere and its root passed in. bind looks up every child by id in a fixed order and
 * returns a holder only when all are found. The first absent child stops the lookups, and the
 * method throws a NullPointerException naming it.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class AwardItemBinding {
  /**
   * Private root with no getter in this class, so callers keep their own reference to the view
   * they passed to bind.
   */
  private final ConstraintLayout rootView;

  public final TextView award;

  /**
   * The Barrier is a ConstraintLayout helper, not a visible widget, yet it is still required; a
   * layout without it fails to bind.
   */
  public final Barrier barrier;

  public final View divider;

  public final CommonImageView image;

  public final TextView name;

  public final LinearLayout nameAndTime;

  public final TextView tag;

  public final TextView time;

  public final TextView title;

  private AwardItemBinding(ConstraintLayout rootView, TextView award, Barrier barrier, View divider,
      CommonImageView image, TextView name, LinearLayout nameAndTime, TextView tag, TextView time,
      TextView title) {
    this.rootView = rootView;
    this.award = award;
    this.barrier = barrier;
    this.divider = divider;
    this.image = image;
    this.name = name;
    this.nameAndTime = nameAndTime;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  public static AwardItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.award;
      TextView award = rootView.findViewById(id);
      if (award == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      CommonImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_and_time;
      LinearLayout nameAndTime = rootView.findViewById(id);
      if (nameAndTime == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine lookups. A root of another type that has
      // every child therefore throws ClassCastException, not the missing-view error.
      return new AwardItemBinding((ConstraintLayout) rootView, award, barrier, divider, image, name,
          nameAndTime, tag, time, title);
    }
    // Example: if award and barrier exist but divider does not, id still holds R.id.divider when
    // the block breaks, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
