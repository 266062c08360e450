package com.ll.llgame.module.account.login;

/**
 * Carrier one-tap login. The carrier's quick-login SDK is not available here, so one-tap login is
 * never offered: the entry stays hidden and a login attempt reports unsupported.
 */
public final class QuickLoginManager {
    private static final QuickLoginManager INSTANCE = new QuickLoginManager();

    public interface QuickLoginListener {
        void onUnsupported();

        void onSuccess();
    }

    public static QuickLoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isOnePassEnabled() {
        return false;
    }

    public void login(QuickLoginListener listener, boolean isLogin) {
        if (listener != null) {
            listener.onUnsupported();
        }
    }
}
