/*
 * Shared base for list items that carry one MessageProto.Message, which is set in the constructor
 * and can be replaced later with setData. d, f and e are fixed here to true, false and true, and
 * CommentItem, CommentReplyItem and NoticeItem add only their own g.
 */
package com.ll.llgame.module.message.item;

import com.app.model.MessageProto;
import com.chad.library.a.a.c.c_2;

public abstract class BaseMessageItem extends c_2 {

    private MessageProto.Message data;

    public BaseMessageItem(MessageProto.Message data) {
        this.data = data;
    }

    public final MessageProto.Message getData() {
        return this.data;
    }

    public final void setData(MessageProto.Message value) {
        this.data = value;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }
}
