/*
 * Shows a page with a title bar, optional text and an optional image, all taken from string extras
 * of the launching Intent. onCreate sets the view binding as content, then parseIntent copies the
 * extras into fields, and only after that does setupViews read those fields to fill the title bar,
 * the text view and the image view. The image loads asynchronously through ImageLoader2, and its
 * callback either hides the image view or sizes it to the bitmap's aspect ratio across the padded
 * screen width.
 */
package com.ll.llgame.module.message.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.util.ResourceUtils;
import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.binding.TextAndPictureBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.xxlib.utils.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextAndPictureActivity extends BaseActivity {

  public static final Companion Companion = new Companion(null);
  /**
   * Stays null when its extra is absent; bindContent treats null like an empty string.
   */
  private String content;
  private String imageUrl;
  private TextAndPictureBinding binding;
  private String title;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The binding must exist before setupViews runs, because every view access below goes through
    // it.
    binding = TextAndPictureBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNull(binding);
    super.setContentView(binding.getRoot());
    // Must run before setupViews, or the title, text and image URL would all still be null when
    // the views are filled.
    parseIntent();
    setupViews();
  }

  /**
   * Each field is assigned only when its key is present, so a missing key leaves that field null.
   * The returned Unit is ignored by onCreate.
   */
  private final Unit parseIntent() {
    Intent intent = getIntent();
    if (intent.hasExtra("INTENT_KEY_OF_TITLE")) {
      title = intent.getStringExtra("INTENT_KEY_OF_TITLE");
    }
    if (intent.hasExtra("INTENT_KEY_OF_CONTENT")) {
      content = intent.getStringExtra("INTENT_KEY_OF_CONTENT");
    }
    if (intent.hasExtra("INTENT_KEY_OF_IMAGE_URL")) {
      imageUrl = intent.getStringExtra("INTENT_KEY_OF_IMAGE_URL");
    }
    return Unit.INSTANCE;
  }

  private final void setupViews() {
    initToolbar();
    bindContent();
  }

  private final void initToolbar() {
    Intrinsics.checkNotNull(binding);
    // The title may be null here when the Intent carried no title extra.
    binding.titleBar.setTitle(title);
    Intrinsics.checkNotNull(binding);
    binding.titleBar.setLeftImgOnClickListener(
        new View.OnClickListener() {

          @Override
          public final void onClick(View view) {
            finish();
          }
        });
  }

  private final void bindContent() {
    // TextUtils.isEmpty is true for both null and "", so a missing or empty content hides the text
    // view with GONE, which also frees its space in the layout.
    if (!TextUtils.isEmpty(content)) {
      Intrinsics.checkNotNull(binding);
      TextView textView = binding.activityTextAndPicContent;
      Intrinsics.checkNotNullExpressionValue(textView, "binding!!.activityTextAndPicContent");
      textView.setText(content);
    } else {
      Intrinsics.checkNotNull(binding);
      TextView textView2 = binding.activityTextAndPicContent;
      Intrinsics.checkNotNullExpressionValue(textView2,
          "binding!!.activityTextAndPicContent");
      textView2.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(imageUrl)) {
      Intrinsics.checkNotNull(binding);
      // The default background is shown as a placeholder while the image is still loading.
      binding.activityTextAndPicImage.setBackgroundResource(
          ResourceUtils.getDefaultBgResId());
      // The callback runs after loading finishes, so it reads the binding at that later time
      // rather than capturing it now.
      ImageLoader2.getInstance().load(imageUrl, new LoadCallback() {

        @Override
        public final void onFinish(Bitmap bitmap) {
          // A null bitmap means no image arrived, so the view is hidden instead of keeping the
          // placeholder.
          if (bitmap == null) {
            Intrinsics.checkNotNull(binding);
            CommonImageView commonImageView = binding.activityTextAndPicImage;
            Intrinsics.checkNotNullExpressionValue(commonImageView,
                "binding!!.activityTextAndPicImage");
            commonImageView.setVisibility(View.GONE);
            return;
          }
          Intrinsics.checkNotNull(binding);
          CommonImageView commonImageView = binding.activityTextAndPicImage;
          Intrinsics.checkNotNullExpressionValue(commonImageView,
              "binding!!.activityTextAndPicImage");
          commonImageView.setVisibility(View.VISIBLE);
          // Target width is the screen width minus common_padding on both sides, e.g. 1080 - 2 *
          // 48 = 984 px.
          int width = DensityUtils.getScreenWidth() - (getResources().getDimensionPixelSize(
              R.dimen.common_padding) * 2);
          // Height-to-width ratio of the bitmap, e.g. a 600 x 400 bitmap gives 400 / 600 ≈ 0.667.
          float height = (((float) bitmap.getHeight()) * 1.0f) / ((float) bitmap.getWidth());
          Intrinsics.checkNotNull(binding);
          CommonImageView commonImageView2 = binding.activityTextAndPicImage;
          Intrinsics.checkNotNullExpressionValue(commonImageView2,
              "binding!!.activityTextAndPicImage");
          // View height = width * ratio, truncated by the int cast, e.g. 984 * 0.667 → 656 px.
          commonImageView2.getLayoutParams().height = (int) ((((float) width) * 1.0f) * height);
          Intrinsics.checkNotNull(binding);
          // Writing the LayoutParams field directly does not trigger a remeasure, so the layout is
          // requested explicitly.
          binding.activityTextAndPicImage.requestLayout();
          Intrinsics.checkNotNull(binding);
          binding.activityTextAndPicImage.setImageBitmap(bitmap);
        }
      });
      // Returns early so the hide step below runs only when there is no image URL.
      return;
    }
    Intrinsics.checkNotNull(binding);
    CommonImageView commonImageView = binding.activityTextAndPicImage;
    Intrinsics.checkNotNullExpressionValue(commonImageView,
        "binding!!.activityTextAndPicImage");
    commonImageView.setVisibility(View.GONE);
  }

  public static final class Companion {

    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
