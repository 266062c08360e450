package com.ll.llgame.module.account.view.activity;

/**
 * Holds the callback of the login-state check (LoginManager.checkAuth).
 */
public final class AuthActivity {
    private AuthActivity() {
    }

    public interface AuthCallback {
        void onAuthSuccess();

        /** The login key was refused; the stored user was cleared. */
        void onAuthExpired();

        void onAuthFailure(String message);
    }
}
