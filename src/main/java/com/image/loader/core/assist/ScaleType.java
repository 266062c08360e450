/*
 * Two plain constants, carrying no data, that callers switch on or compare.
 */
package com.image.loader.core.assist;

/**
 * How an image is scaled into its view: wholly inside it, or cropped to fill it.
 */
public enum ScaleType {
	FIT_INSIDE,
	CROP
}
