/*
 * Adds nothing to CommonGameListItemHolder: it only passes the item view up, so all binding is
 * done by the common holder.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.view.View;

import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;

/**
 * A game of the user on the my-games list (view type 12): the common game row (icon, name, info,
 * download button) over holder_common_game_list_item.
 */
public class GameListItemHolder extends CommonGameListItemHolder {
    public GameListItemHolder(View itemView) {
        super(itemView);
    }
}
