/*
 * Wraps the apply-new-game layout so callers can reach its six child views through final fields
 * instead of repeated lookups. inflate turns the layout resource into a view tree and hands the
 * root to bind. bind can also be used on a tree inflated elsewhere, as long as its root is a
 * FrameLayout that holds all six IDs. A binding is built only when every lookup succeeds.
 * Otherwise nothing is returned, and a NullPointerException names the first ID that was not found.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/apply_new_game_layout.xml`.
 */
public final class ApplyNewGameBinding {
  /**
   * Returned by getRoot. The cast in bind means this is always a FrameLayout.
   */
  private final FrameLayout rootView;

  public final EditText contactWayInput;

  public final EditText gameNameInput;

  public final ImageView closeView;

  public final LinearLayout tipsLayout;

  public final TextView submitButton;

  public final TextView titleText;

  private ApplyNewGameBinding(FrameLayout rootView,
      EditText contactWayInput, EditText gameNameInput,
      ImageView closeView, LinearLayout tipsLayout,
      TextView submitButton, TextView titleText) {
    this.rootView = rootView;
    this.contactWayInput = contactWayInput;
    this.gameNameInput = gameNameInput;
    this.closeView = closeView;
    this.tipsLayout = tipsLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ApplyNewGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the call returns the inflated view rather
    // than the parent, and bind receives the right root. parent is still used to build the root's
    // layout params. Because the add below is done by hand, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.apply_new_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyNewGameBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A failed lookup leaves this labeled block early and skips the constructor, so none of the
    // fields of a returned binding is ever null.
    missingId: {
      id = R.id.apply_new_game_input_contact_way;
      EditText contactWayInput = rootView.findViewById(id);
      if (contactWayInput == null) {
        break missingId;
      }

      id = R.id.apply_new_game_input_game_name;
      EditText gameNameInput = rootView.findViewById(id);
      if (gameNameInput == null) {
        break missingId;
      }

      id = R.id.apply_new_game_popup_close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.apply_new_game_popup_tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.apply_new_game_submit;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.apply_new_game_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ApplyNewGameBinding((FrameLayout) rootView, contactWayInput, gameNameInput,
          closeView, tipsLayout, submitButton, titleText);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. Lookups stop at the
    // first null: if both the game-name input and the title are missing, only
    // apply_new_game_input_game_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
