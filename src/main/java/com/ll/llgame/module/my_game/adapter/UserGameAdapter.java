/*
 * Builds every row from holder_user_game and wraps it in a UserGameHolder whatever viewType is
 * passed, so this list has only one kind of row.
 */
package com.ll.llgame.module.my_game.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.my_game.adapter.holder.UserGameHolder;

public final class UserGameAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {
    @Override
    protected d_2<?> d(ViewGroup parent, int viewType) {
        View itemView = a(R.layout.holder_user_game, parent);
        return new UserGameHolder(itemView);
    }
}
