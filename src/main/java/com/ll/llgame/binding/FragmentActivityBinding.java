/*
 * Binds the activity fragment layout: a refresh image, a title, a web view and the FrameLayout
 * around it, under a LinearLayout root. inflate creates the tree and calls bind. bind checks all
 * four children in order and fails on the first one missing, naming its ID.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ExWebView;

/** This class holds references to views from an inflated layout. */
public final class FragmentActivityBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /** An {@link ImageView} instance. */
  public final ImageView refresh;

  /** A {@link TextView} instance. */
  public final TextView title;

  /** An {@link ExWebView} instance. */
  public final ExWebView webView;

  /** A {@link FrameLayout} instance. */
  public final FrameLayout webViewLayout;

  /**
   * Private; reached only from bind once all four views were found.
   */
  private FragmentActivityBinding(LinearLayout rootView, ImageView refresh,
      TextView title, ExWebView webView, FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.title = title;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent supplies only layout parameters. The explicit addView
   * attaches when requested and needs a non-null parent.
   */
  public static FragmentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the refresh image, the title, the web view and then its container. id is set before
   * each search, so the error path reports the view that was not found.
   */
  public static FragmentActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activity_fragment_refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.activity_fragment_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_fragment_webview;
      ExWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.activity_fragment_webview_layout;
      FrameLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentActivityBinding((LinearLayout) rootView, refresh, title, webView,
          webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
