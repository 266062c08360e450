/*
 * Gives typed access to a top bar rooted at a LinearLayout, which holds a search text and a
 * download area with an icon and a red-dot image. Its only inflate overload takes a parent and
 * hands the inflated root to bind. bind looks up the four children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

public final class MainDiscoverTopBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView downloadRedDot;

  private MainDiscoverTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout downloadLayout, @NonNull TextView searchText,
      @NonNull ImageView downloadIcon, @NonNull ImageView downloadRedDot) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.searchText = searchText;
    this.downloadIcon = downloadIcon;
    this.downloadRedDot = downloadRedDot;
  }

  @NonNull
  public static MainDiscoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params. The addView below attaches
    // the root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_discover_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDiscoverTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.discover_top_bar_download_layout;
      FrameLayout downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.discover_top_bar_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.main_top_bar_download_icon;
      ImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.main_top_bar_download_red_dot;
      ImageView downloadRedDot = rootView.findViewById(id);
      if (downloadRedDot == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new MainDiscoverTopBarBinding((LinearLayout) rootView, downloadLayout, searchText,
          downloadIcon, downloadRedDot);
    }
    // For example, a layout lacking the red-dot image reports a name ending in
    // ":id/main_top_bar_download_red_dot" after the three other lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
