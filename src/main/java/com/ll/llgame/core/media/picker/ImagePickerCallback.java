package com.ll.llgame.core.media.picker;

import java.util.List;

/** The result of an image pick: code 0 with the local file paths, else no images. */
public interface ImagePickerCallback {
    void onResult(int code, List<String> paths);
}
