package com.ll.llgame.helper.backsdk

import com.ll.llgame.core.manager.MessageReadState

/**
 * What the message screens read of the back-to-SDK state: the unread counts of the message
 * centre by slot (0 comments, 1 likes, 2 replies, 3 notices), from MessageReadState.
 */
class BackSdkHelper private constructor() {

    /** Unread messages of one slot (0 when none or an unknown slot). */
    fun getUnreadCount(slot: Int): Int = MessageReadState.instance().getTip(slot)

    companion object {
        val instance: BackSdkHelper = BackSdkHelper()
    }
}
