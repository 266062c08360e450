/*
 * Message-backed item whose g returns 8; it inherits storage from BaseMessageItem.
 */
package com.ll.llgame.module.message.item;

import com.app.model.MessageProto;

public final class NoticeItem extends BaseMessageItem {

    public NoticeItem(MessageProto.Message data) {
        super(data);
    }

    @Override
    public int g() {
        return 8;
    }
}
