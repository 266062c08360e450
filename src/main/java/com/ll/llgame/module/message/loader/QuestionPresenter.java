/*
 * Message presenter reporting type 4 to BaseMessagePresenter; MyLikeMsgActivity creates it with
 * itself as the view.
 */
package com.ll.llgame.module.message.loader;

import com.ll.llgame.module.message.contract.MessageContract;

public final class QuestionPresenter extends BaseMessagePresenter {

    public QuestionPresenter(MessageContract.MessageView view) {
        super(view);
    }

    @Override
    protected int getMessageType() {
        return 4;
    }
}
