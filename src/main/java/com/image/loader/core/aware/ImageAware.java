/*
 * A loader-facing view contract: size and scale type describe the target area, the id and wrapped
 * view identify it, and the setters report whether the image was set.
 */
package com.image.loader.core.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.image.loader.core.assist.ScaleType;

/**
 * A view that an image is loaded into, with the size and scale type the loader needs.
 */
public interface ImageAware {
	int getWidth();

	int getHeight();

	ScaleType getScaleType();

	View getWrappedView();

	boolean isCollected();

	int getViewId();

	boolean setImageDrawable(Drawable drawable);

	boolean setImageBitmap(Bitmap bitmap);
}
