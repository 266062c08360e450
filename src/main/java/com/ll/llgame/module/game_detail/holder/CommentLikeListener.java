/*
 * Reports a statistics event with the comment item's app and package names each time the like
 * button is clicked; it changes no like state itself.
 */
package com.ll.llgame.module.game_detail.holder;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.game_detail.model.CommentItem;

public final class CommentLikeListener implements LikeButton.OnLikeClickListener {
    final CommentItem item;

    /**
     * A holder creates one of these per bind, so the captured item is the comment shown.
     */
    CommentLikeListener(CommentItem item) {
        this.item = item;
    }
    @Override
    public void onLikeClick() {

        StatManager.getInstance().createEvent()
                .put("appName", item.getAppName())
                .put("pkgName", item.getPkgName())
                .report(101733);
    }
}
