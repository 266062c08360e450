// Stand-in for the app's network library (not served by any registry).
package com.game.proto.net;

import com.app.proto.net.ActivityHost;

/** Passes a request's outcome on, unless its host (screen) is no longer active. */
public class CallbackAdapter implements RequestCallback {
    private final RequestCallback callback;
    private final ActivityHost host;

    public CallbackAdapter(RequestCallback callback, ActivityHost host) {
        this.callback = callback;
        this.host = host;
    }

    public CallbackAdapter(RequestCallback callback) {
        this(callback, null);
    }

    private boolean alive() {
        return callback != null && (host == null || host.isActive());
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (alive()) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        if (alive()) {
            callback.onFailure(response);
        }
    }

    @Override
    public void onProgress(int current, int total) {
        if (alive()) {
            callback.onProgress(current, total);
        }
    }
}
