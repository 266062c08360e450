/*
 * Binds a reminder panel rooted in a FrameLayout, giving typed access to its close image, content
 * area, text input, game list container, loading progress bar, recommendation title, submit text,
 * success text and tips views. inflate builds the view tree without attaching it, adds it to
 * parent when asked, then hands the root to bind. bind checks the ten children in a fixed order
 * and throws a NullPointerException with the resource name of the first missing one, so any
 * binding it returns has no null field. getRoot returns the FrameLayout passed in.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.llgame.R;

public final class OpenServerRemindMeViewBinding {
  private final FrameLayout rootView;

  public final ImageView close;

  public final LinearLayout content;

  /**
   * Must be an EditText or a subclass under this ID, since bind casts the findViewById result on
   * assignment.
   */
  public final EditText edit;

  /**
   * Only the container is bound here; this class holds no fields for views placed inside it.
   */
  public final LinearLayout gameList;

  public final ProgressBar loadingProgress;

  public final TextView recommendTitle;

  /**
   * Declared as a TextView, so only TextView methods are available through this field, even though
   * it is named as a button.
   */
  public final TextView submitButton;

  public final TextView success;

  public final TextView tips;

  public final LinearLayout tipsLayout;

  private OpenServerRemindMeViewBinding(FrameLayout rootView, ImageView close,
      LinearLayout content, EditText edit, LinearLayout gameList, ProgressBar loadingProgress,
      TextView recommendTitle, TextView submitButton, TextView success, TextView tips,
      LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.edit = edit;
    this.gameList = gameList;
    this.loadingProgress = loadingProgress;
    this.recommendTitle = recommendTitle;
    this.submitButton = submitButton;
    this.success = success;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflate call passes false for attachToRoot so the returned view is this layout's own root.
   * Attaching happens separately, and only when attachToParent is true, which then needs a
   * non-null parent.
   */
  public static OpenServerRemindMeViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_server_remind_me_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenServerRemindMeViewBinding bind(View rootView) {
    int id;
    // The block is left by break at the first null lookup, with id still holding that lookup's ID.
    // For example, if loadingProgress is missing, the first four views were found and the error
    // names the loading progress ID.
    missingId: {
      id = R.id.open_server_remind_me_view_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_game_list;
      LinearLayout gameList = rootView.findViewById(id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_recommend_title;
      TextView recommendTitle = rootView.findViewById(id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_submit_btn;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_success;
      TextView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type throws
      // ClassCastException after all ten lookups.
      return new OpenServerRemindMeViewBinding((FrameLayout) rootView, close, content, edit, gameList, loadingProgress, recommendTitle, submitButton, success, tips, tipsLayout);
    }
    // Reached only via break; converts the failing int ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
