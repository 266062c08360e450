package com.image.loader.core.aware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.core.assist.ScaleType;
import com.image.loader.utils.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * {@link ImageAware Image aware view} wraps a {@link View}
 */
public abstract class ViewAware implements ImageAware {

	/**
	 * Held weakly so this wrapper never keeps the view alive; once it is collected, sizes read as
	 * 0 and setters return false.
	 */
	protected Reference<View> viewRef;
	protected boolean checkActualSize;

	/**
	 * Constructor <br />
	 * <b>Note:</b> View is considered to be <b>collected by GC</b> if hard reference
	 * to it doesn't exist more.
	 * 
	 * @param view
	 *            {@link View} to work with
	 */
	public ViewAware(View view) {
		this(view, true);
	}

	/**
	 * Constructor <br />
	 * <br />
	 * <b>Note:</b> View is considered to be <b>collected by GC</b> if hard reference
	 * to it doesn't exist more.
	 * 
	 * @param view
	 *            {@link View} to work with
	 * @param checkActualSize
	 *            <i>true</i> - use the view's actual size unless the dimension in
	 *            {@link android.view.ViewGroup.LayoutParams} is set as <i>wrap_content</i>, falling back to the
	 *            layout parameter. <i>false</i> - use only the layout parameters.
	 */
	public ViewAware(View view, boolean checkActualSize) {
		if (view == null) throw new IllegalArgumentException("view must not be null");

		this.viewRef = new WeakReference<View>(view);
		this.checkActualSize = checkActualSize;
	}

	@Override
	public int getWidth() {
		View view = viewRef.get();
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			int width = 0;
			// The measured size is used only when requested and the dimension is not wrap_content;
			// before layout it is 0, so the next line falls back.
			if (checkActualSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
				width = view.getWidth(); // Get actual image width
			}
			// The fallback may be negative, e.g. MATCH_PARENT gives -1; callers treat any value of
			// 0 or less as unknown.
			if (width <= 0 && params != null) width = params.width; // Get layout width parameter
			return width;
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		View view = viewRef.get();
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			int height = 0;
			if (checkActualSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				height = view.getHeight(); // Get actual image height
			}
			if (height <= 0 && params != null) height = params.height; // Get layout height parameter
			return height;
		} else {
			return 0;
		}
	}

	@Override
	public ScaleType getScaleType() {
		return ScaleType.CROP;
	}

	@Override
	public View getWrappedView() {
		return viewRef.get();
	}

	@Override
	public boolean isCollected() {
		return viewRef.get() == null;
	}

	@Override
	public int getViewId() {
		View view = viewRef.get();
		// After collection the id falls back to this wrapper's own hash, so it changes from the
		// one the live view gave.
		return view == null ? super.hashCode() : view.hashCode();
	}

	@Override
	public boolean setImageDrawable(Drawable drawable) {
		// Views may only be touched on the main thread; any other thread gets a log line and
		// false, and the view is left unchanged.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			View view = viewRef.get();
			if (view != null) {
				setImageDrawableInto(drawable, view);
				return true;
			}
		} else {
			Logger.error("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
		}
		return false;
	}

	/**
	 * Called only on the main thread, with a view that is not null.
	 */
	protected abstract void setImageDrawableInto(Drawable drawable, View view);

	@Override
	public boolean setImageBitmap(Bitmap bitmap) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			View view = viewRef.get();
			if (view != null) {
				setImageBitmapInto(bitmap, view);
				return true;
			}
		} else {
			Logger.error("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
		}
		return false;
	}

	protected abstract void setImageBitmapInto(Bitmap bitmap, View view);
}
