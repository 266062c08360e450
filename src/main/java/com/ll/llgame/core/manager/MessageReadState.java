package com.ll.llgame.core.manager;

/**
 * Unread counts of the message centre by slot (0 comments, 1 likes, 2 replies, 3 notices), as
 * the server last told them; marking a slot read clears it.
 */
public final class MessageReadState {
    private static final MessageReadState INSTANCE = new MessageReadState();
    private final int[] unread = new int[4];

    private MessageReadState() {
    }

    public static MessageReadState instance() {
        return INSTANCE;
    }

    public synchronized void setUnreadCount(int slot, int count) {
        if (slot >= 0 && slot < unread.length) {
            unread[slot] = Math.max(0, count);
        }
    }

    public synchronized void markRead(int slot) {
        setUnreadCount(slot, 0);
    }

    /** The unread count the tip at the top of a list tells of (0 when none). */
    public synchronized int getTip(int slot) {
        return slot >= 0 && slot < unread.length ? unread[slot] : 0;
    }
}
