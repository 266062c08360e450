/*
 * Binds the server-and-help layout's views to final fields in one pass. The inflate overloads
 * create the tree and hand its root to bind. bind resolves seven views by ID and throws with the
 * name of the first absent one. rootLayout is not looked up at all: it is the root itself, so it
 * and getRoot always return the same LinearLayout.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ServerAndHelpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * The same object as rootView, made by a cast in bind; it can never be reported missing because
   * no ID lookup produces it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout llGameServiceSmallShadowView;

  @NonNull
  public final TextView serverAndHelpCustomServer;

  /**
   * Typed as a plain View, so any view class carrying this ID in the layout satisfies the binding.
   */
  @NonNull
  public final View serverAndHelpDivider;

  @NonNull
  public final ExpandableListView serverAndHelpExpandableListView;

  @NonNull
  public final TextView serverAndHelpFeedback;

  @NonNull
  public final GPGameTitleBar serverAndHelpTitleBar;

  private ServerAndHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout llGameServiceSmallShadowView,
      @NonNull TextView serverAndHelpCustomServer, @NonNull View serverAndHelpDivider,
      @NonNull ExpandableListView serverAndHelpExpandableListView,
      @NonNull TextView serverAndHelpFeedback, @NonNull GPGameTitleBar serverAndHelpTitleBar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.llGameServiceSmallShadowView = llGameServiceSmallShadowView;
    this.serverAndHelpCustomServer = serverAndHelpCustomServer;
    this.serverAndHelpDivider = serverAndHelpDivider;
    this.serverAndHelpExpandableListView = serverAndHelpExpandableListView;
    this.serverAndHelpFeedback = serverAndHelpFeedback;
    this.serverAndHelpTitleBar = serverAndHelpTitleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching; the root comes back detached.
   */
  @NonNull
  public static ServerAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so that it can build LayoutParams, and attaching is done by
   * hand so the layout's root is returned. A true attachToParent with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ServerAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_and_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerAndHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException only once layout_content has been found, and before the remaining IDs
      // are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_game_service_small_shadow_view;
      ConstraintLayout llGameServiceSmallShadowView = rootView.findViewById(id);
      if (llGameServiceSmallShadowView == null) {
        break missingId;
      }

      id = R.id.server_and_help_custom_server;
      TextView serverAndHelpCustomServer = rootView.findViewById(id);
      if (serverAndHelpCustomServer == null) {
        break missingId;
      }

      id = R.id.server_and_help_divider;
      View serverAndHelpDivider = rootView.findViewById(id);
      if (serverAndHelpDivider == null) {
        break missingId;
      }

      id = R.id.server_and_help_expandable_list_view;
      ExpandableListView serverAndHelpExpandableListView = rootView.findViewById(id);
      if (serverAndHelpExpandableListView == null) {
        break missingId;
      }

      id = R.id.server_and_help_feedback;
      TextView serverAndHelpFeedback = rootView.findViewById(id);
      if (serverAndHelpFeedback == null) {
        break missingId;
      }

      id = R.id.server_and_help_title_bar;
      GPGameTitleBar serverAndHelpTitleBar = rootView.findViewById(id);
      if (serverAndHelpTitleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView and rootLayout go in as the same
      // instance.
      return new ServerAndHelpBinding((LinearLayout) rootView, layoutContent, rootLayout,
          llGameServiceSmallShadowView, serverAndHelpCustomServer, serverAndHelpDivider,
          serverAndHelpExpandableListView, serverAndHelpFeedback, serverAndHelpTitleBar);
    }
    // Runs only after a break and turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
