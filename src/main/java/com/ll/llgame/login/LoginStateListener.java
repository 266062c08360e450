/*
 * Gets AccountManager state codes on the main thread: 2 on logout, 3 after user info.
 */
package com.ll.llgame.login;

public interface LoginStateListener {
    void onStateChanged(int changed);
}
