package com.ll.llgame.common.util;

/**
 * Whether the message centre's interaction tab carries a red dot: set when new interaction
 * messages arrive, cleared once the user has opened that tab.
 */
public final class MessageRedDotManager {
    private static final MessageRedDotManager INSTANCE = new MessageRedDotManager();
    private volatile boolean interactRedDot;

    private MessageRedDotManager() {
    }

    public static MessageRedDotManager getInstance() {
        return INSTANCE;
    }

    public boolean hasInteractRedDot() {
        return interactRedDot;
    }

    public void setInteractRedDot(boolean show) {
        interactRedDot = show;
    }
}
