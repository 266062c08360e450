package com.ll.llgame.core.manager;

/**
 * The unread counts the mine tab shows as red dots: messages and likes received. The message
 * center sets them; opening the messages clears them.
 */
public final class MineUnReadMessageHelper {
    private static final MineUnReadMessageHelper INSTANCE = new MineUnReadMessageHelper();
    private int unReadMessageCount;
    private int unReadGetLikeCount;

    public static MineUnReadMessageHelper getInstance() {
        return INSTANCE;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        unReadMessageCount = Math.max(0, count);
    }

    public int getUnReadGetLikeCount() {
        return unReadGetLikeCount;
    }

    /** Unread likes of the given kind (1 comments). */
    public int unReadGetLikeCount(int type) {
        return unReadGetLikeCount;
    }

    public void setUnReadGetLikeCount(int count) {
        unReadGetLikeCount = Math.max(0, count);
    }

    public void clean() {
        unReadMessageCount = 0;
        unReadGetLikeCount = 0;
    }

    /** Marks the given kind read (1 messages, 2 likes). */
    public void updateUnReadStateToServer(int type) {
        if (type == 1) {
            unReadMessageCount = 0;
        } else if (type == 2) {
            unReadGetLikeCount = 0;
        }
    }
}
