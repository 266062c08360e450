// Stand-in for the app's network library (not served by any registry): a request's callback.
package com.game.proto.net;

/** Called on the main thread when a request ends. */
public interface RequestCallback {
    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);

    default void onProgress(int current, int total) {
    }

    /** Called when a retried request gets a new task id. */
    default void onTaskIdChanged(int oldTaskId, int newTaskId) {
    }
}
