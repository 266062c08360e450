/*
 * Binds holder_featured_countdown, a LinearLayout holding a titled countdown with separate day,
 * hour, minute and second texts plus tips. inflate creates the root under a parent and optionally
 * attaches it before calling bind. bind walks the eight ids inside a labeled block: each lookup
 * first records its id, and the first null breaks out so the code after the block turns that id
 * into a resource name and throws. Only a full pass reaches the return inside the block.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Views of holder_featured_countdown: the weekly selection countdown. */
public final class HolderFeaturedCountdownBinding {
  private final LinearLayout rootView;

  public final LinearLayout featuredView;
  public final TextView featuredTitle;
  public final TextView featuredDesc;
  public final TextView featuredDay;
  public final TextView featuredHour;
  public final TextView featuredMinute;
  public final TextView featuredSecond;
  public final TextView featuredTips;

  private HolderFeaturedCountdownBinding(LinearLayout rootView, LinearLayout featuredView, TextView featuredTitle, TextView featuredDesc, TextView featuredDay, TextView featuredHour, TextView featuredMinute, TextView featuredSecond, TextView featuredTips) {
    this.rootView = rootView;
    this.featuredView = featuredView;
    this.featuredTitle = featuredTitle;
    this.featuredDesc = featuredDesc;
    this.featuredDay = featuredDay;
    this.featuredHour = featuredHour;
    this.featuredMinute = featuredMinute;
    this.featuredSecond = featuredSecond;
    this.featuredTips = featuredTips;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFeaturedCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_featured_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static HolderFeaturedCountdownBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the code below reports.
    int id;
    // Leaving this block by break is the failure path; the only way out without throwing is the
    // return at its end.
    missingId: {
      id = R.id.holder_featured_countdown_view;
      LinearLayout featuredView = rootView.findViewById(id);
      if (featuredView == null) {
        // For example, if the view, title and desc are present but the day text is absent, id
        // still equals holder_featured_countdown_day when this break runs.
        break missingId;
      }
      id = R.id.holder_featured_countdown_title;
      TextView featuredTitle = rootView.findViewById(id);
      if (featuredTitle == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_desc;
      TextView featuredDesc = rootView.findViewById(id);
      if (featuredDesc == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_day;
      TextView featuredDay = rootView.findViewById(id);
      if (featuredDay == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_hour;
      TextView featuredHour = rootView.findViewById(id);
      if (featuredHour == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_minute;
      TextView featuredMinute = rootView.findViewById(id);
      if (featuredMinute == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_second;
      TextView featuredSecond = rootView.findViewById(id);
      if (featuredSecond == null) {
        break missingId;
      }
      id = R.id.holder_featured_countdown_tips;
      TextView featuredTips = rootView.findViewById(id);
      if (featuredTips == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new HolderFeaturedCountdownBinding((LinearLayout) rootView, featuredView, featuredTitle, featuredDesc, featuredDay, featuredHour, featuredMinute, featuredSecond, featuredTips);
    }
    // Looks up the name only on failure, so the success path makes no resource-table call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
