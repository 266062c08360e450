package com.ll.llgame.engine.user;

/**
 * The user center's channel: above zero when the app was opened for a partner channel, whose
 * number then goes into account requests.
 */
public final class UserCenterEngine {
    private static final UserCenterEngine INSTANCE = new UserCenterEngine();
    private int channel;

    public static UserCenterEngine getInstance() {
        return INSTANCE;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
