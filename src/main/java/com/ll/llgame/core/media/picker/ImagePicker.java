package com.ll.llgame.core.media.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user choose an image from the system picker; the chosen image is copied to a local
 * file whose path is handed to the callback (code 0), or code 1 when nothing was chosen.
 */
public final class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImagePickerCallback pending;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void pickImages(Activity activity, ImagePickerCallback callback, boolean single) {
        pending = callback;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_SINGLE, single);
        activity.startActivity(intent);
    }

    void deliver(int code, java.util.List<String> paths) {
        ImagePickerCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onResult(code, paths);
        }
    }
}
