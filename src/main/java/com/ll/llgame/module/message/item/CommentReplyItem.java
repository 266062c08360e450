/*
 * Message-backed item whose g returns 6; it inherits all data handling from BaseMessageItem.
 */
package com.ll.llgame.module.message.item;

import com.app.model.MessageProto;

public final class CommentReplyItem extends BaseMessageItem {
    public CommentReplyItem(MessageProto.Message data) {
        super(data);
    }

    @Override
    public int g() {
        return 6;
    }
}
