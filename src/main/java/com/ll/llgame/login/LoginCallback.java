/*
 * Receives the error code AccountManager.onLoginResult hands to the stored login caller.
 */
package com.ll.llgame.login;

public interface LoginCallback {
    void onResult(int errorCode);
}
