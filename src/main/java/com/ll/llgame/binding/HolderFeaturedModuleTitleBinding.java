/*
 * Wraps the holder_featured_module_title layout. inflate builds the view tree and hands it to
 * bind. bind finds the title and desc TextViews and returns a binding that holds them together
 * with the LinearLayout root.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.R;

/** Views of holder_featured_module_title: a title with an optional subtitle. */
public final class HolderFeaturedModuleTitleBinding {
  private final LinearLayout rootView;

  public final TextView title;
  public final TextView desc;

  private HolderFeaturedModuleTitleBinding(LinearLayout rootView, TextView title, TextView desc) {
    this.rootView = rootView;
    this.title = title;
    this.desc = desc;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent so that its layout params apply, but attaches the view only when
   * asked. If attachToParent is true and parent is null, the call fails at addView.
   */
  public static HolderFeaturedModuleTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_featured_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws with the resource name of the first required view that is missing. */
  public static HolderFeaturedModuleTitleBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. Leaving the block by break therefore keeps the id of
    // the first view not found, and that id names the view in the message below.
    missingId: {
      id = R.id.holder_featured_module_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.holder_featured_module_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HolderFeaturedModuleTitleBinding((LinearLayout) rootView, title, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
