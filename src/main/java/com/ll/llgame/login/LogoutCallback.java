/*
 * Receives the code AccountManager.onLogoutResult passes to each queued verification caller.
 */
package com.ll.llgame.login;

public interface LogoutCallback {
    void onResult(int errorCode);
}
