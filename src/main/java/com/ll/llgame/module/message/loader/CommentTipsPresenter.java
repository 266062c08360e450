/*
 * Message presenter that passes its view up to BaseMessagePresenter and supplies 3 as the message
 * type.
 */
package com.ll.llgame.module.message.loader;

import com.ll.llgame.module.message.contract.MessageContract;

public final class CommentTipsPresenter extends BaseMessagePresenter {

    public CommentTipsPresenter(MessageContract.MessageView view) {
        super(view);
    }

    @Override
    protected int getMessageType() {
        return 3;
    }
}
