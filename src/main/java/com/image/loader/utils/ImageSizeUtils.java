package com.image.loader.utils;

import android.opengl.GLES10;

import com.image.loader.core.assist.ImageSize;
import com.image.loader.core.assist.ScaleType;
import com.image.loader.core.aware.ImageAware;

/**
 * Utility for {@link ImageSize}
 */
public final class ImageSizeUtils {

	/**
	 * Computed once at class load and shared by every sample-size calculation.
	 */
	private static ImageSize maxBitmapSize;
	
	static {
		int[] maxTextureSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		// The limit is never below 2048, even when the query yields 0 or a smaller texture size.
		int maxBitmapDimension = Math.max(maxTextureSize[0], 2048);
		maxBitmapSize = new ImageSize(maxBitmapDimension, maxBitmapDimension);
	}

	/**
	 * Define appropriate image size for {@link ImageAware} which is used for
	 * display/loading.
	 * 
	 * @param imageAware
	 *            {@link ImageAware} for which image size is defined
	 * @param maxImageSize
	 *            Size used for a dimension the image aware doesn't know (zero or less).
	 * 
	 * @return Appropriate image size
	 */
	public static ImageSize computeImageSize(ImageAware imageAware, ImageSize maxImageSize) {
		// Any non-positive dimension, e.g. -1 from MATCH_PARENT, is replaced: width -1 with max
		// 480x800 gives 480.
		int width = imageAware.getWidth();
		if (width <= 0) width = maxImageSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0) height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}

	/**
	 * Computes minimal sample size for downscaling image so result image size won't exceed max acceptable OpenGL texture
	 * size.<br />
	 * We can't create Bitmap in memory with size exceeding max texture size (at least 2048x2048 is assumed) so this method
	 * calculate minimal sample size which should be applied to image to fit into these limits.
	 * 
	 * @param srcSize
	 *            Original image size
	 * @return Minimal sample size
	 */
	public static int computeMinSampleSize(ImageSize srcSize) {
		int width = srcSize.getWidth();
		int height = srcSize.getHeight();
		int targetWidth = maxBitmapSize.getWidth();
		int targetHeight = maxBitmapSize.getHeight();

		// With a 2048 limit, 5000x3000 gives ceil(2.44)=3 and ceil(1.46)=2, so 3.
		int widthScale = (int) Math.ceil((float) width / targetWidth);
		int heightScale = (int) Math.ceil((float) height / targetHeight);

		return Math.max(widthScale, heightScale); // max
	}

	/**
	 * Computes sample size for downscaling image size so result image size will be less or equal to the target (max)
	 * image size.<br />
	 * Deduces a sample size that is a power of 2 if <b>powerOf2Scale</b> is <b>true</b>.
	 * 
	 * @param srcSize
	 *            Original (image) size
	 * @param targetSize
	 *            Target (max) size to which the image should be scaled
	 * @param viewScaleType
	 *            {@link ScaleType} to define size computing algorithm
	 * @param powerOf2Scale
	 *            <i>true</i> - if sample size be a power of 2 (1, 2, 4, 8, ...)
	 * @return Sample size
	 */
	public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ScaleType viewScaleType, boolean powerOf2Scale) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (viewScaleType) {
			case FIT_INSIDE:
				if (powerOf2Scale) {
					// This doubles while either half side is above target, so the result stays at
					// least as large as target. 4000x3000 into 1000x1000 gives 2, decoding
					// 2000x1500.
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
						scale *= 2;
					}
				} else {
					// Integer division truncates, e.g. 2500/1000 = 2.
					scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
				}
				break;
			case CROP:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// This doubles only while both half sides exceed target, so both decoded sides
					// still cover the target for cropping.
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
						scale *= 2;
					}
				} else {
					scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
				}
				break;
		}

		// Non-power-of-2 division gives 0 when the source is smaller than the target, e.g.
		// 500/1000.
		if (scale < 1) {
			scale = 1;
		}
		// This may raise the scale further so the decoded bitmap fits the max bitmap size.
		scale = computeMaxSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

		return scale;
	}

	private static int computeMaxSampleSize(int srcWidth,
			int srcHeight,
			int scale,
			boolean powerOf2Scale) {
		int maxWidth = maxBitmapSize.getWidth();
		int maxHeight = maxBitmapSize.getHeight();
		// The scale grows on every pass, by doubling or by one step, so the loop ends.
		while ((srcWidth / scale) > maxWidth || (srcHeight / scale) > maxHeight) {
			if (powerOf2Scale) {
				scale *= 2;
			} else {
				scale++;
			}
		}
		return scale;
	}

	/**
	 * Computes scale of image. Picks down scale if original image is larger than target image. Picks up scale when
	 * original image is less than target image and <b>stretch</b> is <b>true</b>.
	 * 
	 * @param srcSize
	 *            Original image size
	 * @param targetSize
	 *            Target image size
	 * @param viewScaleType
	 *            {@link ScaleType} to define size computing algorithm
	 * @param stretch
	 *            Whether the image may be scaled up
	 * @return Computed scale
	 */
	public static float computeImageScale(ImageSize srcSize, ImageSize targetSize, ScaleType viewScaleType, boolean stretch) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		final float widthScale = (float) srcWidth / targetWidth;
		final float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		// FIT_INSIDE matches the side with the larger ratio and CROP the smaller. With 2000x1000
		// into 500x500 (ratios 4 and 2), FIT_INSIDE gives 500x250 and CROP gives 1000x500.
		if ((viewScaleType == ScaleType.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == ScaleType.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, scale only when both sides shrink; with stretch, scale when both sides
		// change. For 2000x1000 into 500x250 the scale is 500/2000 = 0.25.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) || (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}

		return scale;
	}
}
