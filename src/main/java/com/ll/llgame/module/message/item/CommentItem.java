/*
 * Message-backed item whose g returns 1; it inherits all data handling from BaseMessageItem.
 */
package com.ll.llgame.module.message.item;

import com.app.model.MessageProto;

public final class CommentItem extends BaseMessageItem {

    public CommentItem(MessageProto.Message data) {
        super(data);
    }

    @Override
    public int g() {
        return 1;
    }
}
