/*
 * Turns a viewType number into a holder for one row of the my-game list. Each of five numbers
 * inflates its own layout and wraps it in the matching holder class, and any other number throws
 * IllegalArgumentException. Case 16 is the number MyRightsGameItemData.g returns.
 */
package com.ll.llgame.module.my_game.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.my_game.adapter.holder.GameListItemHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTitleHolder;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTopTabHolder;
import com.ll.llgame.module.open.view.holder.GameOpenServerContentHolder;

public final class MyGameAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 12:
                View gameIcon = a(R.layout.holder_common_game_list_item, parent);
                return new GameListItemHolder(gameIcon);

            case 16:
                View ivGame = a(R.layout.holder_my_rights_game, parent);
                return new MyRightsGameHolder(ivGame);

            case 14:
                View tabTitle = a(R.layout.holder_my_rights_game_top_tab, parent);
                return new MyRightsGameTopTabHolder(tabTitle);

            // Type 15 uses the platform's two-line list row instead of an app layout, and
            // MyRightsGameTitleHolder finds its text1 and text2 and styles them itself.
            case 15:
                View ivHeader = a(android.R.layout.simple_list_item_2, parent);
                return new MyRightsGameTitleHolder(ivHeader);

            case 11:
                ivHeader = a(R.layout.holder_game_open_server_content, parent);
                return new GameOpenServerContentHolder(ivHeader);

            // An unknown number stops here with an exception, so no holder is built without a
            // layout.
            default:
                throw new IllegalArgumentException("wrong view type!!!");
        }
    }
}
