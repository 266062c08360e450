/*
 * Draws a circular download progress ring whose inner disc shows an app icon cropped to a circle.
 * setSoftData builds a DownloadProgressBarHelper from the game data, registers this view with the
 * DownloadManager under both the helper's main and backup task keys, and starts loading the
 * thumbnail. Download callbacks go through updateDownloadProgress, which turns downloaded bytes
 * into a 0 to 100 progress value, records the active task tag in preferences, and hides the view
 * when the task reaches state 3 or 6. onDraw fills a gray disc until the bitmap has arrived, then
 * builds a scaled, padding-offset shader from it once.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.veltevio.basic_lib.util.glide.LoadCallback;
import com.ll.llgame.R;
import com.ll.llgame.base.download.listener.DownloadProgressListener;
import com.ll.llgame.base.download.manager.DownloadManager;
import com.ll.llgame.base.download.model.DownloadTaskInfo;
import com.ll.llgame.view.widget.CircleProgress;
import com.ll.llgame.view.widget.download.DownloadProgressBarHelper;
import com.proto.data.SoftProto;
import com.game.proto.GameProto2;
import com.common.proto.AppInfoProto;
import com.proto.data.SoftProto;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.preference.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 悬浮窗圆形下载进度条
 */

public final class FloatCircleProgressBar extends CircleProgress implements DownloadProgressListener {
    /**
     * Set only by setSoftData; getMDownloadProgressBarHelper throws if it is read before that
     * call.
     */
    public DownloadProgressBarHelper downloadProgressBarHelper;

    private Bitmap bitmap;
    private final int borderWidth;
    public BitmapShader shader;
    /**
     * Starts true and is cleared after the first icon draw, so the shader is built at most once
     * per view.
     */
    private boolean needsShaderUpdate = true;
    private final Paint paint;

    /**
     * Static helper the image callback uses to store the loaded bitmap on the outer view.
     */
    public static final void assignBitmap(FloatCircleProgressBar bar, Bitmap bitmap) {
        bar.bitmap = bitmap;
    }

    public final BitmapShader getShader() {
        BitmapShader currentShader = this.shader;
        if (currentShader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shader");
        }

        return currentShader;
    }

    public final void setShader(BitmapShader value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.shader = value;
    }

    public final DownloadProgressBarHelper getMDownloadProgressBarHelper() {
        DownloadProgressBarHelper helper = this.downloadProgressBarHelper;
        if (this.downloadProgressBarHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadProgressBarHelper");
        }

        return helper;
    }

    public final void setMDownloadProgressBarHelper(DownloadProgressBarHelper value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.downloadProgressBarHelper = value;
    }

    /**
     * Each call creates a new helper and adds this view as a listener for both keys of that
     * helper; earlier registrations are not removed here.
     */
    public final void setSoftData(GameProto2.FuzzyData softData) {
        Intrinsics.checkNotNullParameter(softData, "softData");
        this.downloadProgressBarHelper = new DownloadProgressBarHelper(softData);
        DownloadManager downloadManager = DownloadManager.getInstance();

        DownloadProgressBarHelper helper = this.downloadProgressBarHelper;
        if (this.downloadProgressBarHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadProgressBarHelper");
        }

        String taskKey = helper.getTaskKey();
        DownloadProgressListener listener = (DownloadProgressListener) this;
        downloadManager.addListener(taskKey, listener);
        downloadManager = DownloadManager.getInstance();
        helper = this.downloadProgressBarHelper;
        if (this.downloadProgressBarHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadProgressBarHelper");
        }

        downloadManager.addListener(helper.getBackupTaskKey(), listener);
        SoftProto.SoftBase softBase = softData.getBase();
        Intrinsics.checkNotNullExpressionValue(softBase, "softData.base");
        AppInfoProto.IconInfo iconInfo = softBase.getThumbnail();
        Intrinsics.checkNotNullExpressionValue(iconInfo, "softData.base.thumbnail");
        String url = iconInfo.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "softData.base.thumbnail.url");
        this.loadBitmap(url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon path runs only on the first draw after the bitmap is present; it builds the
        // shader, draws, then clears the flag.
        if (this.bitmap != null && this.needsShaderUpdate) {
            Bitmap currentBitmap = this.bitmap;
            if (currentBitmap == null) {
                Intrinsics.throwNpe();
            }

            this.updateShader(currentBitmap);
            this.paint.setAntiAlias(true);
            this.paint.setShader((Shader) this.shader);
            if (canvas != null) {
                // The disc radius is the view radius minus the 3 dp border, so the icon stays
                // inside the progress ring drawn by the superclass.
                canvas.drawCircle((float) this.getCenterPoint().x * 1.0F, (float) this.getCenterPoint().y * 1.0F, (float) this.getRadius() - (float) this.borderWidth, this.paint);
            }

            this.needsShaderUpdate = false;
        } else {
            // Before any shader is set this fills a gray disc. Once the shader is set on the
            // shared paint it stays there, and Android paints a Paint that has a shader with the
            // shader rather than its color, so later draws keep showing the icon.
            this.paint.setColor(this.getResources().getColor(R.color.common_gray));
            if (canvas != null) {
                canvas.drawCircle((float) this.getCenterPoint().x * 1.0F, (float) this.getCenterPoint().y * 1.0F, (float) this.getRadius() - (float) this.borderWidth, this.paint);
            }
        }

    }

    private final void loadBitmap(String imgUrl) {
        if (!TextUtils.isEmpty((CharSequence) imgUrl) && this.bitmap == null) {
            ImageLoader2.getInstance().loadBitmap(imgUrl, (LoadCallback) (new LoadCallback() {
                @Override
                public final void onFinish(Bitmap result) {
                    // A null result is ignored, leaving the gray placeholder; nothing here
                    // requests a redraw, so the icon shows on the next onDraw.
                    if (result != null) {
                        FloatCircleProgressBar.assignBitmap(FloatCircleProgressBar.this, result);
                    }

                }
            }));
        }

    }

    private final void updateShader(Bitmap bitmap) {
        Bitmap scaledBitmap = this.scaleBitmapToFit(bitmap);
        // CLAMP repeats edge pixels beyond the bitmap, and the matrix shifts the image origin to
        // the padded top-left corner so it lines up with the content area.
        BitmapShader bitmapShader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.shader = bitmapShader;
        if (this.shader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shader");
        }

        Matrix matrix = new Matrix();
        matrix.postTranslate((float) this.getPaddingStart(), (float) this.getPaddingTop());
        bitmapShader.setLocalMatrix(matrix);
    }

    /**
     * Scales so the shorter side equals the circle's diameter while keeping the aspect ratio. With
     * radius 50 a 300x150 icon becomes 200x100, a 150x300 icon becomes 100x200, and a square goes
     * through the second branch to 100x100; the overflow lies to the right or bottom because the
     * shader anchors at the top-left.
     */
    private final Bitmap scaleBitmapToFit(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth;
        float newHeight;
        if (width > height) {
            newHeight = this.getRadius() * 2.0F;
            newWidth = (float) width * (this.getRadius() * 2.0F / (float) height);
        } else {
            newHeight = (float) height * (this.getRadius() * 2.0F / (float) width);
            newWidth = this.getRadius() * 2.0F;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "Bitmap.createScaledBitma\u2026newHeight.toInt(), false)");
        return scaledBitmap;
    }

    @Override
    public void updateDownloadProgress(DownloadTaskInfo taskInfo) {
        DownloadProgressBarHelper helper = this.downloadProgressBarHelper;
        if (this.downloadProgressBarHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadProgressBarHelper");
        }

        Intrinsics.checkNotNull(taskInfo);
        // matchTaskId maps the callback's download key to a tag; an empty tag means the update
        // belongs to another task and is ignored.
        String tag = helper.matchTaskId(taskInfo.getDownloadKey());
        if (!TextUtils.isEmpty((CharSequence) tag)) {
            switch (taskInfo.getState()) {
                case 2:
                case 4:
                    // The preference keeps only the first tag seen in state 2 or 4 while it is
                    // empty, so another task does not overwrite it.
                    if (Intrinsics.areEqual((Object) PreferenceHelper.getString("KEY_PURCHASE_AMOUNT_TASK_ID"), (Object) "")) {
                        PreferenceHelper.putString("KEY_PURCHASE_AMOUNT_TASK_ID", tag);
                    }

                    // Progress is a percentage: 30 of 120 bytes gives 25.0. The division is in
                    // float, so a total size of 0 gives Infinity or NaN rather than an exception.
                    this.setValue((float) taskInfo.getDownloadedSize() * 1.0F / (float) taskInfo.getTotalSize() * 100.0F);
                    break;
                case 3:
                case 6:
                    // States 3 and 6 clear the stored tag and hide the view with GONE (8).
                    PreferenceHelper.putString("KEY_PURCHASE_AMOUNT_TASK_ID", "");
                    this.setVisibility(8);
            }

        }
    }

    public FloatCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderWidth = DensityUtils.dp2px(context, 3.0F);
        this.paint = new Paint();
    }
}
