/*
 * Receives the code AccountManager.onPhoneBindResult passes to the latest bind caller.
 */
package com.ll.llgame.login;

public interface PhoneBindCallback {
    void onResult(int errorCode);
}
