/*
 * Binds the text-and-picture layout's content text, image and title bar. bind finds the three
 * views by ID and throws with the name of the first missing one. It also exposes the text and
 * image a second time under alias fields. The inflate overloads create the tree and pass its root
 * to bind.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class TextAndPictureBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /** The same views under the names TextAndPictureActivity reads them by. */
  public final TextView activityTextAndPicContent;
  /**
   * Final and assigned from imageView in the constructor, so it can never refer to a different
   * view than imageView does.
   */
  public final CommonImageView activityTextAndPicImage;

  private TextAndPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull CommonImageView imageView, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.imageView = imageView;
    this.titleBar = titleBar;
    // The aliases take the very same objects, not copies, so a change made through either name
    // shows through the other.
    this.activityTextAndPicContent = contentText;
    this.activityTextAndPicImage = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static TextAndPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the inflater still returns the layout root
   * because attaching is done manually.
   */
  @NonNull
  public static TextAndPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_and_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAndPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.activity_text_and_pic_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.activity_text_and_pic_image;
      CommonImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.activity_text_and_pic_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TextAndPictureBinding((LinearLayout) rootView, contentText, imageView, titleBar);
    }
    // Only reached through a break; resolves the ID to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
