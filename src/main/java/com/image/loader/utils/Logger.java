/*
 * A static-only error log under one fixed tag; the private constructor prevents instances.
 */
package com.image.loader.utils;

import android.util.Log;

/**
 * The image loader's log.
 */
public final class Logger {
	private static final String TAG = "ImageLoader";

	private Logger() {
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}
}
