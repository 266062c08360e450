/*
 * Message presenter that passes its view up to BaseMessagePresenter and supplies 0 as the message
 * type.
 */
package com.ll.llgame.module.message.loader;

import com.ll.llgame.module.message.contract.MessageContract;

public final class CommentPresenter extends BaseMessagePresenter {

    public CommentPresenter(MessageContract.MessageView view) {
        super(view);
    }

    @Override
    protected int getMessageType() {
        return 0;
    }
}
