/*
 * Reports one fixed statistics event through the shared StatManager reporter on every like click
 * delivered by a LikeButton, and keeps no state.
 */
package com.ll.llgame.module.game_board.view.holder;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.common.view.widget.LikeButton;

public final class LikeClickListener implements LikeButton.OnLikeClickListener {
    LikeClickListener() {
    }

    @Override // com.ll.llgame.module.common.view.widget.LikeButton.OnLikeClickListener
    public void onLikeClick() {
        StatManager.getInstance().getReporter().report(103106);
    }
}
