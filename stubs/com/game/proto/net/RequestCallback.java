// Stand-in for the app's network library (not served by any registry): a request's callback.
package com.game.proto.net;

/** Called on the main thread when a request ends. */
public interface RequestCallback {
    /** Callers name the success callback onSuccess, onResponse or onResult; each hears it. */
    default void onSuccess(ApiResponse response) {
        onResponse(response);
        onResult(response);
    }

    /** Callers name the failure callback onFailure or onError. */
    default void onFailure(ApiResponse response) {
        onError(response);
    }

    default void onResponse(ApiResponse response) {
    }

    default void onResult(ApiResponse response) {
    }

    default void onError(ApiResponse response) {
    }

    /** Failure as a code and sub-code, for callers that take it so. */
    default void onError(int code, int subCode) {
    }

    default void onProgress(int current, int total) {
    }

    /** Called when a retried request gets a new task id. */
    default void onTaskIdChanged(int oldTaskId, int newTaskId) {
    }

    /** Called when the request's connection state changes (code, message id). */
    default void onStatusChanged(int code, int msg) {
    }
}
