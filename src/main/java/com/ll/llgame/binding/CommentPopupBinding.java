/*
 * Binds the comment popup layout: a LinearLayout root holding three text views, for sending a
 * comment, a question and a strategy. The one-argument inflate produces a detached tree, and the
 * three-argument one can also attach it to a parent. Both delegate to bind, which either returns a
 * binding with all three views or throws.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * A ViewBinding for [com.ll.llgame]'s XML file `res/layout/comment_popup_view.xml`.
 */
public final class CommentPopupBinding {
  private final LinearLayout rootView;

  public final TextView sendCommentText;

  public final TextView sendQaText;

  public final TextView sendStrategyText;

  private CommentPopupBinding(LinearLayout rootView, TextView sendCommentText,
      TextView sendQaText, TextView sendStrategyText) {
    this.rootView = rootView;
    this.sendCommentText = sendCommentText;
    this.sendQaText = sendQaText;
    this.sendStrategyText = sendStrategyText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static CommentPopupBinding inflate(LayoutInflater inflater) {
    // A null parent means the root has no parent to supply layout params. attachToParent has to
    // stay false here, because addView would otherwise be called on null.
    return inflate(inflater, null, false);
  }

  public static CommentPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not the parent, reaches bind.
    // Attaching happens only through the explicit add below.
    View root = inflater.inflate(R.layout.comment_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentPopupBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookups run in the order send_comment, send_qa, send_strategy. The first one missing
    // ends the block and is the one named below.
    missingId: {
      id = R.id.send_comment;
      TextView sendCommentText = rootView.findViewById(id);
      if (sendCommentText == null) {
        break missingId;
      }

      id = R.id.send_qa;
      TextView sendQaText = rootView.findViewById(id);
      if (sendQaText == null) {
        break missingId;
      }

      id = R.id.send_strategy;
      TextView sendStrategyText = rootView.findViewById(id);
      if (sendStrategyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // IDs are present.
      return new CommentPopupBinding((LinearLayout) rootView, sendCommentText, sendQaText,
          sendStrategyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
