/*
 * Shows one user game row by copying the bound item's game info and click listener into a new
 * UserGameListItemData and passing it to the UserGameListItem view from the holder_user_game
 * binding.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderUserGameBinding;
import com.ll.llgame.module.my_game.data.UserGameItemData;
import com.ll.llgame.module.my_game.data.UserGameListItemData;
import com.ll.llgame.module.my_game.view.UserGameListItem;

public final class UserGameHolder extends d_2<UserGameItemData> {
    private final HolderUserGameBinding binding;

    public UserGameHolder(View itemView) {
        super(itemView);
        HolderUserGameBinding bindDesc = HolderUserGameBinding.bind(itemView);
        this.binding = bindDesc;
    }

    @Override
    public void a(UserGameItemData data) {
        super.a(data);
        UserGameListItem userGameListItem = binding.listItem;
        // setGameInfo reads fields from the game info at once, so an item whose game info is null
        // fails at this call.
        UserGameListItemData userGameListItemData = new UserGameListItemData()
                .setGameInfo(data.getGameInfo())
                .setClickListener(data.getItemClickListener());
        userGameListItem.setData(userGameListItemData);
    }
}
