/*
 * Binds an already-inflated item view whose root is a LinearLayout, looking up its checkbox image
 * and content text by id, and fails with a NullPointerException naming the first missing id.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ll.llgame.R;

public final class CheckItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final TextView contentText;

  private CheckItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkboxImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.contentText = contentText;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.image_checkbox;
      ImageView checkboxImage = rootView.findViewById(id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type that has both children throws
      // ClassCastException rather than the missing-view message.
      return new CheckItemBinding((LinearLayout) rootView, checkboxImage, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
